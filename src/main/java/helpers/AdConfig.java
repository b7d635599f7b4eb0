package helpers;

import android.content.Context;

import com.google.android.gms.ads.InterstitialAd;

/**
 * The ad unit ids: the app's own, or the secondary ones that the saved settings give when they
 * change the ids.
 */
public class AdConfig {

    public static String bannerId = "photoframe-banner";
    public static String interstitialId = "photoframe-interstitial";
    public static boolean useSecondaryIds = false;
    public static String secondaryBannerId = "";
    public static String secondaryInterstitialId = "";
    // The edit screen keeps its interstitial here so that one loaded earlier is reused
    public static InterstitialAd cachedInterstitial;

    public static boolean canLoadAds(Context context) {
        return AdManager.canShowAds(context);
    }
}
