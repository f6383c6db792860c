/*
 * Creates a looping MediaPlayer for getTrack's resource when the service is created, starts it on
 * every start request, and stops and releases it when the service is destroyed.
 */
package jalnofen.com.passwordgame.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import jalnofen.com.passwordgame.R;

/**
 * Plays the menu music in a loop while it runs. Whether music is on is decided by its callers.
 */
public class BackgroundSoundService extends Service {
    private MediaPlayer player;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getTrack is called here, so a subclass override chooses the track before the player
        // exists.
        player = MediaPlayer.create(this, getTrack());
        player.setLooping(true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        player.start();
        // START_STICKY asks the system to recreate the service after killing it; start() needs
        // nothing from the intent, which may then be null.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        player.stop();
        player.release();
        super.onDestroy();
    }

    /**
     * The raw resource this service plays.
     */
    protected int getTrack() {
        return R.raw.menu_music;
    }
}
