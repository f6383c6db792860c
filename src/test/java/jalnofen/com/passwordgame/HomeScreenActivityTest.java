/*
 * Checks the menu screen. It should start the menu music unless music is off, and stop in-game
 * music that is still running. Each button should open its own screen with a click sound, and
 * quitting should ask first.
 */
package jalnofen.com.passwordgame;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import jalnofen.com.passwordgame.service.BackgroundSoundDuringGameService;
import jalnofen.com.passwordgame.service.BackgroundSoundService;
import jalnofen.com.passwordgame.settings.SettingsFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeScreenActivityTest extends AppTestCase {

    @Test
    public void menuShowsUpStartsMusicAndEachButtonOpensItsScreen() {
        HomeScreenActivity activity = Robolectric.setupActivity(HomeScreenActivity.class);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.parent_layout).getVisibility());
        // With fresh settings, music counts as on, so setup starts BackgroundSoundService.
        assertEquals(BackgroundSoundService.class.getName(), className(shadowOf(activity).getNextStartedService()));
        int[] buttons = {R.id.start_new_game, R.id.show_history, R.id.setting};
        Class<?>[] screens = {SetupTeamOneActivity.class, HistoryListActivity.class, SettingsActivity.class};
        // Buttons and screens pair by index: the nth click must start the nth screen, read in
        // launch order by getNextStartedActivity.
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), className(shadowOf(activity).getNextStartedActivity()));
        }
        // One MediaPlayer per click, each made from R.raw.buttons.
        assertEquals(Arrays.asList(R.raw.buttons, R.raw.buttons, R.raw.buttons), sounds());
    }

    @Test
    public void menuMusicStaysOffWhenMusicIsOff() {
        // Called with false, after which the menu must start no service at all.
        SettingsFragment.muteBackgroundMusic(context(), false);

        HomeScreenActivity activity = Robolectric.setupActivity(HomeScreenActivity.class);

        assertNull(shadowOf(activity).getNextStartedService());
    }

    @Test
    public void backToTheMenuStopsTheInGameMusic() {
        // Makes the in-game music service look running, which the menu must stop as it is set up.
        setRunningService(BackgroundSoundDuringGameService.class);

        HomeScreenActivity activity = Robolectric.setupActivity(HomeScreenActivity.class);

        assertEquals(BackgroundSoundDuringGameService.class.getName(),
                className(shadowOf(activity).getNextStoppedService()));
    }

    @Test
    public void quitAsksFirstCancelStaysAndOkStopsTheMusicAndCloses() {
        HomeScreenActivity activity = Robolectric.setupActivity(HomeScreenActivity.class);

        activity.findViewById(R.id.quit).performClick();
        Dialog dialog = showingDialog();
        assertEquals("Really Quit?", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        // Cancel only closes the dialog; the menu keeps running.
        dialog.findViewById(R.id.dialog_cancel_button).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // Back brings up the same question; OK then finishes the menu and stops its music.
        activity.onBackPressed();
        showingDialog().findViewById(R.id.dialog_ok_button).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(BackgroundSoundService.class.getName(),
                className(shadowOf(activity).getNextStoppedService()));
    }

    static Dialog showingDialog() {
        // Idles first, since showing the dialog may be posted, then takes the latest dialog and
        // requires it to be on screen.
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }
}
