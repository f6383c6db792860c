/*
 * Presents the game settings screen from the preferences resource and keeps three stored options
 * in step with it: the number of rounds, sound effects and background music. onResume reads each
 * value through the static getters, shows it on its preference, and installs change listeners that
 * write through the matching static setters. The music listener also starts or stops
 * BackgroundSoundService. The static getters and setters use the default shared preferences, so
 * other code can read the same values without this fragment.
 */
package jalnofen.com.passwordgame.settings;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.util.Log;

import jalnofen.com.passwordgame.R;
import jalnofen.com.passwordgame.service.BackgroundSoundService;
import jalnofen.com.passwordgame.utils.Constants;

public class SettingsFragment extends PreferenceFragment{

    private static final int PICK_AUDIO_REQUEST = 12;
    public static final String TAG = SettingsFragment.class.getSimpleName();
    Preference selectAudio;
    MediaMetadataRetriever metaRetriever;
    /**
     * This field is static, so it holds the preferences opened by the latest onCreate. It is
     * opened from the named file in Constants, not from the default preferences used by the static
     * helpers.
     */
    private static SharedPreferences prefs;
    Context activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
        // Kept so the listeners can build the service intent; it is the activity the fragment was
        // created in.
        activity = getActivity();
        prefs = activity.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Setup happens in onResume, so the shown values are refreshed from storage each time the
        // screen returns to the foreground.
        final ListPreference roundNumbers = (ListPreference) findPreference(Constants.PREF_NUMBER_OF_ROUNDS);
        if (roundNumbers != null) {
            // The stored value must be one of the list's entry values, and its position then picks
            // the summary text. For example, if "3" is at index 1 of the entry values, the summary
            // is item 1 of number_of_levels.
            int levelsNumberIndex = roundNumbers.findIndexOfValue(getNumberOfRounds(activity));
            String levelsNumberString = getResources().getStringArray(R.array.number_of_levels)[levelsNumberIndex];
            roundNumbers.setSummary(levelsNumberString);
            roundNumbers.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    int newIndex = roundNumbers.findIndexOfValue(newValue.toString());
                    String checklistString = getResources().getStringArray(R.array.number_of_levels)[newIndex];
                    roundNumbers.setSummary(checklistString);
                    setNumberOfRounds(getActivity(), newValue.toString());
                    roundNumbers.setValueIndex(newIndex);
                    Log.d("NUMB OF ROUNDS: ", getNumberOfRounds(getActivity()));
                    // Returning false stops the framework from applying newValue itself; the
                    // listener has already stored it and moved the selection.
                    return false;
                }
            });
        }

        final CheckBoxPreference sounds = (CheckBoxPreference) findPreference(Constants.PREF_SOUNDS);
        if (sounds != null){
            // The stored value defaults to true when nothing is saved, so a fresh install shows
            // sounds checked.
            if (isSounds(getActivity())) {
                sounds.setChecked(true);

            } else {
                sounds.setChecked(false);
            }
            sounds.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    if((boolean)newValue){
                        // The value is stored as given: true means sounds are on, as read back by
                        // isSounds.
                        muteSounds(getActivity(), true);

                    }
                    else{ muteSounds(getActivity(), false);}
                    sounds.setChecked((boolean)newValue);
                    return false;
                }
            });
        }

        final CheckBoxPreference backgroundMusic = (CheckBoxPreference) findPreference(Constants.PREF_BACKGROUND_MUSIC);
        if (backgroundMusic != null){
            if (isBackgroundMusic(activity)) {
                backgroundMusic.setChecked(true);

            } else {
                backgroundMusic.setChecked(false);
            }
            backgroundMusic.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    // Besides storing the choice, playback is switched right away by starting or
                    // stopping the service.
                    if((boolean)newValue){
                        muteBackgroundMusic(getActivity(), true);
                        Intent svc = new Intent(activity, BackgroundSoundService.class);
                        activity.startService(svc);
                        Log.d(TAG, "Start BackgroundSoundService");
                    }
                    else{
                        muteBackgroundMusic(getActivity(), false);
                        Intent svc = new Intent(activity, BackgroundSoundService.class);
                        activity.stopService(svc);
                        Log.d(TAG, "Stop BackgroundSoundService");
                    }
                    backgroundMusic.setChecked((boolean)newValue);
                    return false;
                }
            });
        }



    }




    public static void setNumberOfRounds(Context context, String number){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // apply writes to disk in the background, but the new value is readable at once from the
        // same SharedPreferences instance.
        sp.edit().putString(Constants.PREF_NUMBER_OF_ROUNDS, number).apply();
    }

    public static String getNumberOfRounds(Context context){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Rounds are stored as a string to match the list preference, and the default is
        // Constants.PREF_DEFAULT_ROUNDS.
        return sp.getString(Constants.PREF_NUMBER_OF_ROUNDS,
                Constants.PREF_DEFAULT_ROUNDS);
    }


    public static void muteSounds(@NonNull Context context, boolean value){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        sp.edit().putBoolean(Constants.PREF_SOUNDS, value).apply();
    }

    public static boolean isSounds(@NonNull Context context){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getBoolean(Constants.PREF_SOUNDS, true);
    }

    public static void muteBackgroundMusic(@NonNull Context context, boolean value){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        sp.edit().putBoolean(Constants.PREF_BACKGROUND_MUSIC, value).apply();
    }

    public static boolean isBackgroundMusic(@NonNull Context context){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Defaults to true, so music counts as enabled until it is turned off.
        return sp.getBoolean(Constants.PREF_BACKGROUND_MUSIC, true);
    }
}
