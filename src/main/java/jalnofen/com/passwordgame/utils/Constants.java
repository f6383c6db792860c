/*
 * Names the preference keys and defaults shared by the settings screen and its static helpers.
 */
package jalnofen.com.passwordgame.utils;

/**
 * Our class for shared preferences
 */
public interface Constants {
    public final static String PACKAGE = "jalnofen.com.passwordgame";
    public final static String PREF_NUMBER_OF_ROUNDS = "pref_rounds";
    public final static String PREF_SOUNDS = "pref_sounds";
    public final static String PREF_BACKGROUND_MUSIC = "pref_background_music";
    public final static String PREF_AUDIO_PATH = "pref_audio_path";
    public final static String PREF_DEFAULT_ROUNDS = "3";

    /**
     * Name for our preferences.
     */
    public static final String PREFS_NAME = PACKAGE + "_preferences";
}
