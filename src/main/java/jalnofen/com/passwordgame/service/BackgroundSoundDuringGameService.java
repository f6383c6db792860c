/*
 * Plays the game music instead of the menu track; all starting, looping and stopping stays in
 * BackgroundSoundService.
 */
package jalnofen.com.passwordgame.service;

import jalnofen.com.passwordgame.R;

/**
 * Plays the in-game music in a loop while it runs, the same way the menu music service does.
 */
public class BackgroundSoundDuringGameService extends BackgroundSoundService {

    @Override
    protected int getTrack() {
        return R.raw.game_music;
    }
}
