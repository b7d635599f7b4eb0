/*
 * Walks the app under Robolectric from its launcher activity through each screen it starts.
 * Permissions are granted first. Each activity is built and set up from an intent, its visible
 * texts are printed by a recursive walk of the view tree, and AppCase.nextStarted() supplies the
 * next intent. The walk ends on null, or on an intent with no component, which is printed instead
 * of started.
 */
package com.renlador.jcb.photoframe;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's host, not a test: starts the launcher activity that the manifest names, with the
 * permissions granted as a user would at the dialog, and prints each screen that it reaches.
 * Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppCase.grantPermissions();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Takes the first matching activity; an empty match list throws here.
        ResolveInfo launcher = app.getPackageManager().queryIntentActivities(launch, 0).get(0);
        Intent intent = launch.setClassName(app, launcher.activityInfo.name);
        while (intent != null) {
            // Class.forName needs an explicit component, and setup() runs the activity through
            // create, start and resume before its views are read.
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            System.out.println("Screen: " + activity.getClass().getName());
            printTexts(activity.getWindow().getDecorView());
            intent = AppCase.nextStarted();
            // An intent with no component names no class to build, so it is only printed and the
            // walk stops.
            if (intent != null && intent.getComponent() == null) {
                System.out.println("Opens: " + intent);
                intent = null;
            }
        }
    }

    private static void printTexts(View view) {
        // Skipping a view that is not VISIBLE also skips its whole subtree.
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println("  " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                printTexts(((ViewGroup) view).getChildAt(i));
    }
}
