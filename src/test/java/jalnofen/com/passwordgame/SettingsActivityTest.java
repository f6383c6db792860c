/*
 * Opens SettingsActivity and taps its list rows to change the number of rounds, the sound effects
 * and the music. Each choice is then checked where it takes effect: in a game, on the menu, or on
 * the music service.
 */
package jalnofen.com.passwordgame;

import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;

import jalnofen.com.passwordgame.model.Game;
import jalnofen.com.passwordgame.service.BackgroundSoundService;
import jalnofen.com.passwordgame.settings.SettingsFragment;
import jalnofen.com.passwordgame.utils.Constants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsActivityTest extends AppTestCase {

    static SettingsFragment openSettings() {
        SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
        // SettingsActivity places the fragment in android.R.id.content, so it is looked up there.
        return (SettingsFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
    }

    // Taps the setting in the given row of the settings list.
    static void tap(SettingsFragment fragment, int row) {
        ListView list = (ListView) fragment.getView().findViewById(android.R.id.list);
        // Rows follow the order the tests rely on: 0 for rounds, 1 for sounds, 2 for music. A null
        // view is enough for the list to dispatch the click.
        list.performItemClick(null, row, 0);
        idle();
    }

    @Test
    public void chosenRoundsShowInTheSummaryAndEndTheGame() {
        SettingsFragment fragment = openSettings();
        Preference rounds = fragment.findPreference(Constants.PREF_NUMBER_OF_ROUNDS);
        // Before any choice is made, the summary shows 3 Rounds.
        assertEquals("3 Rounds", rounds.getSummary());

        tap(fragment, 0);
        // Picks the second entry of the rounds dialog, which the summary then shows as 5 Rounds.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idle();
        assertEquals("5 Rounds", rounds.getSummary());

        ActivityController<MainActivity> controller = MainActivityTest.buildGame(new Game());
        // Rounds 1 to 4 each end with a correct guess and the game goes on; the fifth guess
        // finishes it.
        for (int round = 1; round < 5; round++) {
            MainActivityTest.guessRight(controller.get());
        }
        assertFalse(controller.get().isFinishing());
        MainActivityTest.guessRight(controller.get());
        assertTrue(controller.get().isFinishing());
        // Destroyed so the game's turn timer does not carry over into the next test.
        controller.destroy();
    }

    @Test
    public void soundsOffSilencesTheEffects() {
        SettingsFragment fragment = openSettings();
        // One tap turns sounds off, since they start out on.
        tap(fragment, 1);
        assertFalse(((CheckBoxPreference) fragment.findPreference(Constants.PREF_SOUNDS)).isChecked());

        HomeScreenActivity menu = Robolectric.setupActivity(HomeScreenActivity.class);
        menu.findViewById(R.id.show_history).performClick();
        // With sounds off, the menu click creates no MediaPlayer at all.
        assertEquals(Collections.emptyList(), sounds());
    }

    @Test
    public void musicOffStopsTheMenuMusicAndOnStartsIt() {
        SettingsFragment fragment = openSettings();

        // Each tap flips the music setting: off stops the menu music service, and on starts it
        // again.
        tap(fragment, 2);
        assertFalse(SettingsFragment.isBackgroundMusic(context()));
        assertEquals(BackgroundSoundService.class.getName(),
                className(shadowOf(fragment.getActivity()).getNextStoppedService()));
        tap(fragment, 2);
        assertTrue(SettingsFragment.isBackgroundMusic(context()));
        assertEquals(BackgroundSoundService.class.getName(),
                className(shadowOf(fragment.getActivity()).getNextStartedService()));
    }
}
