package helpers;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.Iterator;
import java.util.Scanner;

/**
 * The app's settings: fetched online at launch, saved in the "MyPREFERENCES" preferences and read
 * back from them by the splash.
 */
public class AppSettings {

    public static String sharingText = "";
    public static boolean adsStatus = true;
    public static boolean appStatus = true;
    public static String newAppLink = "";
    public static String bannerAds = "";
    public static String fullAds = "";
    public static String nativeAds = "";
    public static String accountIdAds = "";

    /**
     * Off the UI thread, saves the JSON object found at the address under its own keys, then routes
     * from the saved preferences on the UI thread, whether the fetch worked or not.
     */
    public static void loadOnlineSettings(final PhotoMedia_JCB_AutoSplashActivity activity, final String address) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = new URL(address).openStream()) {
                    JSONObject settings = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
                    SharedPreferences.Editor editor = activity.getSharedPreferences("MyPREFERENCES", Activity.MODE_PRIVATE).edit();
                    for (Iterator<String> keys = settings.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        Object value = settings.get(key);
                        if (value instanceof Boolean)
                            editor.putBoolean(key, (Boolean) value);
                        else
                            editor.putString(key, value.toString());
                    }
                    editor.commit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.applySavedSettings();
                    }
                });
            }
        }).start();
    }

    // The disabled-app path: shows the text, if any, and opens the link to the new app
    public static void openLink(Activity activity, String text, String link) {
        if (!TextUtils.isEmpty(text))
            Toast.makeText(activity, text, Toast.LENGTH_LONG).show();
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
}
