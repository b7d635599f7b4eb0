/*
 * Splash screen that animates the logo and app name, shows a loading indicator named by an intent
 * extra, then decides where to go once the storage and camera permissions are settled. With a
 * connection it hands off to AppSettings.loadOnlineSettings. Offline, it copies saved preferences
 * into static fields of AppSettings, AdManager and AdConfig, and then either opens a link or
 * starts the start activity. Permission results drive a retry loop that ends when all three
 * permissions are granted or when a denial can no longer be asked again.
 */
package helpers;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.renlador.jcb.photoframe.PhotoMedia_JCB_Start_Activity;
import com.renlador.jcb.photoframe.R;
import com.wang.avi.AVLoadingIndicatorView;

@SuppressLint("NewApi")
public class PhotoMedia_JCB_AutoSplashActivity extends Activity {

    ImageView logoView;
    TextView appNameView;
    AVLoadingIndicatorView loadingIndicator;
    ConnectionChecker connectionChecker;
    /**
     * requestPermissions is passed this array, so grantResults positions 0, 1 and 2 line up with
     * read storage, write storage and camera.
     */
    public String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};

    /**
     * Connectivity is the only thing that picks the branch; on the online branch this class does
     * not call applySavedSettings.
     */
    void proceedToNextScreen() {
        if (connectionChecker.isConnected())
            AppSettings.loadOnlineSettings(this, "");
        else
            applySavedSettings();
    }

    // Offline, or after the online settings were fetched and saved: routes by the saved settings
    void applySavedSettings() {
        // On first run, or for keys never written, the defaults apply: ads and app enabled, with
        // an empty sharing text and link.
        SharedPreferences preferences = getSharedPreferences("MyPREFERENCES", MODE_PRIVATE);
        AppSettings.sharingText = preferences.getString("sharingText", "");
        // The chained assignment gives AdManager.adsEnabled and AppSettings.adsStatus the same
        // saved value.
        AdManager.adsEnabled = AppSettings.adsStatus = preferences.getBoolean("adsStatus", true);
        AppSettings.appStatus = preferences.getBoolean("appStatus", true);
        AppSettings.newAppLink = preferences.getString("newAppLink", "");
        // Saved ad IDs replace the current AppSettings values, and the screens switch to them, only
        // when changeAdsStatus was saved as true.
        AdConfig.useSecondaryIds = preferences.getBoolean("changeAdsStatus", false);
        if (AdConfig.useSecondaryIds) {
            AdConfig.secondaryBannerId = AppSettings.bannerAds = preferences.getString("bannerAds", "");
            AdConfig.secondaryInterstitialId = AppSettings.fullAds = preferences.getString("fullAds", "");
            AppSettings.nativeAds = preferences.getString("nativeAds", "");
            AppSettings.accountIdAds = preferences.getString("accountIdAds", "");
        }
        // On this branch the splash is not finished, so it stays in the back stack.
        if (!AppSettings.appStatus)
            AppSettings.openLink(this, AppSettings.sharingText, AppSettings.newAppLink);
        else {
            // Finishing removes the splash, so pressing back from the start screen does not return
            // here.
            startActivity(new Intent(getApplicationContext(), PhotoMedia_JCB_Start_Activity.class));
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photomedia_jcb_activity_splash);
        connectionChecker = new ConnectionChecker(getApplicationContext());
        logoView = findViewById(R.id.logo);
        Animation animLogo = AnimationUtils.loadAnimation(this, R.anim.splash_logo_animation);
        logoView.setAnimation(animLogo);

        appNameView = findViewById(R.id.app_name);
        Animation animApp = AnimationUtils.loadAnimation(this, R.anim.splash_app_name_animation);
        appNameView.setAnimation(animApp);
        appNameView.setText(R.string.app_name);
        // When the launching intent has no "indicator" extra, getStringExtra returns null and that
        // null is passed to setIndicator.
        String indicatorStr = getIntent().getStringExtra("indicator");
        loadingIndicator = findViewById(R.id.loader);
        loadingIndicator.setIndicator(indicatorStr);

        connectionChecker = new ConnectionChecker(getApplicationContext());
        // Below Android 6.0 (API 23), permissions are granted at install time, so the check is
        // skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // If any one of the three is missing, all three are requested together with request
            // code 1.
            if ((checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                    || (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                    || (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED))
                requestPermissions(permissions, 1);
            else
                proceedToNextScreen();
        } else
            proceedToNextScreen();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, int[] grantResults) {
        // An empty or short result array, as after an interrupted request, counts as a denial.
        boolean gotpermission = grantResults.length >= 3 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED;
        if (gotpermission) {// Permission granted
            proceedToNextScreen();
        } else {
            // The toast appears on every denied round, including the one that then closes the
            // screen.
            Toast.makeText(getApplicationContext(), "Please Give Permission To Use Application", Toast.LENGTH_SHORT).show();
            // A permission denied with "don't ask again" would be refused at once on every request,
            // so the splash closes instead of asking forever.
            for (int i = 0; i < grantResults.length; i++)
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED && !shouldShowRequestPermissionRationale(permissions[i])) {
                    finish();
                    return;
                }
            // Any other denial asks again after 2000 ms with the same permissions and request code,
            // so this repeats until all three are granted.
            new Handler().postDelayed(new Runnable() {
                @SuppressLint("NewApi")
                @Override
                public void run() {
                    // The retry uses the final parameters captured from this callback, not the
                    // field of the same name.
                    requestPermissions(permissions, requestCode);
                }
            }, 2000);
        }
    }
}
