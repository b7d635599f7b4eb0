/*
 * Gives the Robolectric tests one way to build screens, launch the app through the splash, wait
 * for the screen it starts and edit the preferences the splash reads. The app passes state through
 * static fields, so resetSettings restores the ad and app switches after each test to keep one
 * test's settings out of the next.
 */
package com.renlador.jcb.photoframe;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Looper;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.locks.LockSupport;

import helpers.AdConfig;
import helpers.AdManager;
import helpers.AppSettings;
import helpers.PhotoMedia_JCB_AutoSplashActivity;

/** What the tests share: the app, its screens and the settings that a launch leaves behind. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static SharedPreferences.Editor savedSettings() {
        return app().getSharedPreferences("MyPREFERENCES", Activity.MODE_PRIVATE).edit();
    }

    @After
    public void resetSettings() {
        // Chained assignment: appStatus becomes true, then adsEnabled takes the same value.
        AdManager.adsEnabled = AppSettings.appStatus = true;
        AdConfig.useSecondaryIds = false;
    }

    static <T extends Activity> T screen(Class<T> type) {
        // setup runs create, start, resume and the first layout; idling the main looper then runs
        // whatever those steps posted.
        T activity = Robolectric.buildActivity(type).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    // As a user grants them at the dialog
    static void grantPermissions() {
        shadowOf(app()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
    }

    static Activity launch() {
        // Granting first spares the splash the permission request that the permission test below
        // answers by hand.
        grantPermissions();
        return screen(PhotoMedia_JCB_AutoSplashActivity.class);
    }

    // The next screen started, waiting for work off the UI thread such as the settings fetch
    static Intent nextStarted() {
        // Up to 100 polls with 50 ms pauses, about five seconds, because the settings fetch runs
        // on its own thread and posts back to the UI thread; null after that means nothing was
        // started.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(app()).getNextStartedActivity();
            if (intent != null)
                return intent;
            LockSupport.parkNanos(50_000_000);
        }
        return null;
    }

    static String nextScreen() {
        return nextStarted().getComponent().getShortClassName();
    }

    /**
     * Colour 0 is fully transparent black, used where only the size matters.
     */
    static Bitmap picture(int size, int color) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }
}
