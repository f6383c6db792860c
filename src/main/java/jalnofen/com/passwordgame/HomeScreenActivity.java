/*
 * Main menu screen with four image buttons that open team setup, game history, settings or a quit
 * confirmation. Each button press first plays a short click sound when sounds are enabled in
 * settings. Whenever the screen resumes, it stops the in-game music service if it is running, then
 * starts the menu music service if background music is enabled and that service is not already
 * running. Leaving goes through the quit dialog: the back key opens the same dialog, and only its
 * OK callback stops the menu music and finishes the activity.
 */
package jalnofen.com.passwordgame;

import android.animation.Animator;
import android.app.ActivityManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import jalnofen.com.passwordgame.fragment.DialogQuitAlert;
import jalnofen.com.passwordgame.service.BackgroundSoundDuringGameService;
import jalnofen.com.passwordgame.service.BackgroundSoundService;
import jalnofen.com.passwordgame.settings.SettingsFragment;

public class HomeScreenActivity extends FragmentActivity implements View.OnClickListener, DialogQuitAlert.QuitGameListener {

    ImageButton startNewGame;
    ImageButton showHistory;
    ImageButton settings;
    ImageButton quitGame;

    LinearLayout parentLayout;

    public static final String TAG = HomeScreenActivity.class.getSimpleName();

    private SharedPreferences prefs;  // Share Preferences

    Intent sound;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so the inflated layout is
        // styled with it.
        this.setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_screen);

        parentLayout = (LinearLayout) findViewById(R.id.parent_layout);

        startNewGame = (ImageButton) findViewById(R.id.start_new_game);
        showHistory = (ImageButton) findViewById(R.id.show_history);
        settings = (ImageButton) findViewById(R.id.setting);
        quitGame = (ImageButton) findViewById(R.id.quit);

        startNewGame.setOnClickListener(this);
        showHistory.setOnClickListener(this);
        settings.setOnClickListener(this);
        quitGame.setOnClickListener(this);

        // Zoom-in lasting 500 ms with repeat(1); the onStart callback makes the parent layout
        // visible as the animation begins.
        YoYo.with(Techniques.ZoomIn)
                .duration(500)
                .repeat(1)
                .onStart(new YoYo.AnimatorCallback() {
                    @Override
                    public void call(Animator animator) {
                        parentLayout.setVisibility(View.VISIBLE);
                    }
                }).playOn(findViewById(R.id.parent_layout));


    }

    @Override
    protected void onResume() {
        super.onResume();

        // STOP BackgroundSoundDuringGameService
        if (isBackgroundSoundServiceRunning(BackgroundSoundDuringGameService.class)) {
            // stopService needs an Intent naming the same service class that was started.
            Intent backgroundMusicDuringTheGame = new Intent(this, BackgroundSoundDuringGameService.class);
            stopService(backgroundMusicDuringTheGame);
            Log.d(TAG, "Stop BackgroundSoundDuringGameService");
        }

        // START BackgroundSoundService
        // Start background music
        if (SettingsFragment.isBackgroundMusic(this) && !isBackgroundSoundServiceRunning(BackgroundSoundService.class)) {
            // The running check above keeps a resume from starting the menu music a second time
            // while it is already playing.
            Intent svc = new Intent(this, BackgroundSoundService.class);
            startService(svc);
            Log.d(TAG, "Start BackgroundSoundService");
        }

    }




    @Override
    public void onClick(View v) {
        // Every branch plays the click sound before acting; a view id that matches no case does
        // nothing.
        switch (v.getId()) {
          case R.id.start_new_game:
                startSoundEffect(R.raw.buttons);
                // Opens the first team setup step of a new game.
                Intent intentStartGame = new Intent(this, SetupTeamOneActivity.class);
                startActivity(intentStartGame);
                break;

            case R.id.show_history:
                startSoundEffect(R.raw.buttons);
                Intent intentShowHistory = new Intent(this, HistoryListActivity.class);
                startActivity(intentShowHistory);
                break;

            case R.id.setting:
                startSoundEffect(R.raw.buttons);
                Intent intentSettings = new Intent(this, SettingsActivity.class);
                startActivity(intentSettings);
                break;
            case R.id.quit:
                startSoundEffect(R.raw.buttons);
                // The dialog receives its text through the "message" argument and is shown under
                // DIALOG_TAG; onBackPressed builds it the same way.
                DialogQuitAlert dialogQuitAlert = new DialogQuitAlert();
                Bundle bundle = new Bundle();
                bundle.putString("message", "Really Quit?");
                dialogQuitAlert.setArguments(bundle);
                dialogQuitAlert.show(getSupportFragmentManager(), DialogQuitAlert.DIALOG_TAG);
                break;
        }

    }

    // This method will start sound effect
    private void startSoundEffect(int target) {
        // Plays only when sounds are enabled; each call creates its own player for the raw
        // resource, released when the sound ends.
        if (SettingsFragment.isSounds(this)) {
            // Start music from raw resource
            MediaPlayer mediaPlayer = MediaPlayer.create(this, target);
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            mediaPlayer.start();
        }
    }

    /**
     * Back never finishes the activity by itself; it only opens the quit dialog, and leaving
     * depends on the user confirming in onOkButtonPressed.
     */
    @Override
    public void onBackPressed() {
        DialogQuitAlert dialogQuitAlert = new DialogQuitAlert();
        Bundle bundle = new Bundle();
        bundle.putString("message", "Really Quit?");
        dialogQuitAlert.setArguments(bundle);
        dialogQuitAlert.show(getSupportFragmentManager(), DialogQuitAlert.DIALOG_TAG);
    }

    // Callback when clicked YES to Quit the game
    @Override
    public void onOkButtonPressed() {
        // The menu music is stopped before finish, since a started service keeps running after its
        // activity closes until it is stopped.
        Intent svc = new Intent(this, BackgroundSoundService.class);
        stopService(svc);
        Log.d(TAG, "Stop BackgroundSoundService");
        finish();
    }

    // Help method for check if the given service is running at the moment
    private boolean isBackgroundSoundServiceRunning(Class<?> serviceClass) {
        // Asks the system for its running services with no cap on the list length and compares
        // each one's class name with the given class, returning true on the first match and false
        // when none match.
        ActivityManager manager = (ActivityManager) this.getSystemService(this.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }


}
