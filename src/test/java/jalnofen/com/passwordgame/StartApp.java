/*
 * Finds the launcher activity from the package's launch intent, brings it through its start-up
 * lifecycle and prints which class came up.
 */
package jalnofen.com.passwordgame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Not a test: starts the app in Robolectric, its host here, as Android would, and prints which
 * activity runs. Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The host's part: tell MediaPlayer what the bundled sounds are.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));

        Context context = RuntimeEnvironment.getApplication();
        // Resolved from the manifest's launcher entry, so changing the launcher needs no change
        // here.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, resume and visible, so any start-up code that throws fails
        // this run.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Running activity: " + activity.getClass().getName());
    }
}
