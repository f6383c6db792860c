/*
 * Application subclass that stores its running instance in a static field when the process creates
 * it.
 */
package jalnofen.com.passwordgame;

import android.app.Application;
import android.content.SharedPreferences;

public class AppController extends Application {
    public static final String TAG = AppController.class.getSimpleName();
    private static AppController mInstance;
    private SharedPreferences prefs;  // Share Preferences


    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

}
