/*
 * Base for the Robolectric tests. Before each test it gives ShadowMediaPlayer media info for every
 * sound and records each MediaPlayer that gets created. Its static helpers idle the main looper,
 * fake a running service, pass intents through a Parcel, and read view texts and class names.
 */
package jalnofen.com.passwordgame;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Parcel;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Does the host's part for MediaPlayer in every test and records the sounds that are created.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    /**
     * JUnit builds a new instance for each test, so this list starts empty every time.
     */
    protected final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void setUpMedia() {
        // Every data source gets a 1000 ms duration and no preparation delay, so whatever sound
        // the app loads can be created and played in the shadow.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    /** The raw resources of the players created so far, in order. */
    protected List<Integer> sounds() {
        List<Integer> sounds = new ArrayList<>();
        for (MediaPlayer player : players) {
            // Three button clicks, for example, give three entries of R.raw.buttons.
            sounds.add(shadowOf(player).getSourceResId());
        }
        return sounds;
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    protected static void idle() {
        // Runs the tasks posted to the main looper, which a click alone leaves waiting in the
        // queue.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Makes ActivityManager list the given service as running. */
    protected static void setRunningService(Class<?> service) {
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(context(), service);
        ActivityManager manager = (ActivityManager) context().getSystemService(Context.ACTIVITY_SERVICE);
        // The whole list is replaced, so this one service is the only one shown as running.
        shadowOf(manager).setServices(Collections.singletonList(info));
    }

    /** The intent as the started activity gets it: through a Parcel, as between processes. */
    protected static Intent delivered(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Rewinds to the start, since reading from the write position would find nothing.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String className(Intent intent) {
        // Null when nothing was started or stopped, so a test can compare the name directly or
        // assert null.
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
