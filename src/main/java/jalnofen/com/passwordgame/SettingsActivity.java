/*
 * Hosts SettingsFragment as the whole screen of an otherwise empty activity, so the settings list
 * and its dialogs all belong to the fragment.
 */
package jalnofen.com.passwordgame;

import android.app.Activity;
import android.os.Bundle;

import jalnofen.com.passwordgame.settings.SettingsFragment;

/**
 * Shows the settings of SettingsFragment.
 */
public class SettingsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added once; a recreated screen gets the fragment back from its fragment manager.
        if (savedInstanceState == null) {
            // Replacing android.R.id.content, the activity's root view, means this screen needs no
            // layout file of its own.
            getFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new SettingsFragment())
                    .commit();
        }
    }
}
