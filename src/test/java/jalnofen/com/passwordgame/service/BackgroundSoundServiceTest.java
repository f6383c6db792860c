/*
 * Checks that each background music service, once created and started, plays its own raw track on
 * a looping MediaPlayer and releases that player when destroyed. Both services run through one
 * helper that reads players from the list inherited from AppTestCase.
 */
package jalnofen.com.passwordgame.service;

import android.app.Service;
import android.media.MediaPlayer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

import jalnofen.com.passwordgame.AppTestCase;
import jalnofen.com.passwordgame.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BackgroundSoundServiceTest extends AppTestCase {

    void assertPlaysInALoopUntilDestroyed(Class<? extends Service> service, int track) {
        // Cleared first so that, when the helper runs twice, the single-player check counts only
        // players made for this service.
        players.clear();
        ServiceController<? extends Service> controller = Robolectric.buildService(service).create().startCommand(0, 1);

        assertEquals(1, players.size());
        MediaPlayer mediaPlayer = players.get(0);
        assertEquals(track, shadowOf(mediaPlayer).getSourceResId());
        assertTrue(mediaPlayer.isLooping());
        assertTrue(mediaPlayer.isPlaying());
        controller.destroy();
        // ShadowMediaPlayer reaches END only after release, so destroying the service must release
        // the player, not merely stop it.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(mediaPlayer).getState());
    }

    @Test
    public void eachServicePlaysItsOwnTrackInALoopAndReleasesIt() {
        assertPlaysInALoopUntilDestroyed(BackgroundSoundService.class, R.raw.menu_music);
        assertPlaysInALoopUntilDestroyed(BackgroundSoundDuringGameService.class, R.raw.game_music);
    }
}
