package helpers;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.renlador.jcb.photoframe.R;

/**
 * Whether ads run, as the settings say, and the banners of the main and edit screens, kept so that
 * those screens destroy them.
 */
public class AdManager {

    public static boolean adsEnabled = true;
    public static AdView mainScreenAd;
    public static AdView editScreenAd;

    public static boolean canShowAds(Context context) {
        return adsEnabled && new ConnectionChecker(context).isConnected();
    }

    public static void loadMainScreenAd(Activity activity) {
        mainScreenAd = addBanner(activity);
    }

    public static void loadEditScreenAd(Activity activity) {
        editScreenAd = addBanner(activity);
    }

    // Puts a banner in the screen's adView container
    private static AdView addBanner(Activity activity) {
        ViewGroup container = activity.findViewById(R.id.adView);
        container.setVisibility(ViewGroup.VISIBLE);
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(AdConfig.useSecondaryIds ? AdConfig.secondaryBannerId : AdConfig.bannerId);
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
        return adView;
    }
}
