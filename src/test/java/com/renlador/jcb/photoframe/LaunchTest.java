/*
 * Covers what the splash does at launch: the normal route to the start screen, the offline route,
 * online settings that turn the app off, and the denied paths of the permission dialog. Settings
 * come from a local HttpServer passed to AppSettings.loadOnlineSettings, whose callback routes on
 * the UI thread. Those settings, once saved to preferences, must steer a later offline launch as
 * well.
 */
package com.renlador.jcb.photoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.time.Duration;

import helpers.AppSettings;
import helpers.PhotoMedia_JCB_AutoSplashActivity;

public class LaunchTest extends AppCase {

    static void goOffline() {
        // With no active network, ConnectionChecker.isConnected returns false.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void launchOpensStartScreenWhoseButtonsOpenTheirScreens() {
        launch();
        assertEquals(".PhotoMedia_JCB_Start_Activity", nextScreen());
        Activity start = screen(PhotoMedia_JCB_Start_Activity.class);
        start.findViewById(R.id.btn_new_photo).performClick();
        assertEquals(".PhotoMedia_JCB_MainActivity", nextScreen());
        start.findViewById(R.id.btn_creations).performClick();
        assertEquals(".PhotoMedia_JCB_My_Creatrion_Activity", nextScreen());
    }

    @Test
    public void offlineWithNothingSavedOpensStartScreen() {
        goOffline();
        launch();
        assertEquals(".PhotoMedia_JCB_Start_Activity", nextScreen());
    }

    @Test
    public void onlineSettingsThatDisableTheAppOpenTheNewAppAndAreSavedForOffline() throws Exception {
        // Port 0 lets the system choose a free port, read back later through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // appStatus false turns the app off; the splash then shows sharingText as a toast and
            // opens newAppLink, as the assertions below expect.
            byte[] body = "{\"appStatus\": false, \"newAppLink\": \"market://new.app\", \"sharingText\": \"Moved\"}".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        Activity splash = launch();
        // The launch's own route starts a screen first; consuming it here keeps it apart from the
        // intent that the served settings cause.
        nextStarted();
        AppSettings.loadOnlineSettings((PhotoMedia_JCB_AutoSplashActivity) splash, "http://127.0.0.1:" + server.getAddress().getPort());
        assertEquals("market://new.app", nextStarted().getDataString());
        assertEquals("Moved", ShadowToast.getTextOfLatestToast());
        server.stop(0);

        // Offline the fetch fails, and the splash routes from what the first fetch saved, so the
        // disabled state holds.
        goOffline();
        launch();
        assertEquals("market://new.app", nextStarted().getDataString());
    }

    @Test
    public void deniedPermissionShowsToastAndAsksAgainAfterTwoSecondsUnlessDeniedForGood() {
        Activity splash = screen(PhotoMedia_JCB_AutoSplashActivity.class);
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        // A rationale that may be shown marks a plain denial, not one made with "don't ask again".
        shadowOf(app().getPackageManager()).setShouldShowRequestPermissionRationale(asked.requestedPermissions[1], true);
        // 0 is PERMISSION_GRANTED and -1 is PERMISSION_DENIED, so only the second permission is
        // refused.
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, -1, 0});
        assertEquals("Please Give Permission To Use Application", ShadowToast.getTextOfLatestToast());
        // The same request is still the last at 1.9 s and a new one exists by 2.1 s, which pins
        // the retry delay to about two seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertSame(asked, shadowOf(splash).getLastRequestedPermission());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertNotSame(asked, shadowOf(splash).getLastRequestedPermission());

        // Denied with "don't ask again": no rationale to show, no new request, the splash closes
        shadowOf(app().getPackageManager()).setShouldShowRequestPermissionRationale(asked.requestedPermissions[1], false);
        splash = screen(PhotoMedia_JCB_AutoSplashActivity.class);
        asked = shadowOf(splash).getLastRequestedPermission();
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, -1, 0});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertSame(asked, shadowOf(splash).getLastRequestedPermission());
        // Instead of asking again, the splash finishes itself.
        assertTrue(splash.isFinishing());
    }
}
