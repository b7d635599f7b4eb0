/*
 * Checks the banners that launching places in the adView container of the main, crop, edit and
 * filter screens. Under default settings each carries the app's banner id. Saved settings can
 * switch them to a secondary id or turn ads off, leaving the containers empty. Each test writes
 * its settings before launching, so the splash reads them, and AppCase resets the static ad
 * switches afterwards.
 */
package com.renlador.jcb.photoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import org.junit.Test;

import helpers.AdConfig;
import helpers.AdManager;

public class AdsTest extends AppCase {

    // Launches the app, then opens the main, crop, edit and filter screens
    static ViewGroup[] adContainersAfterLaunch() {
        // Launching and waiting for the splash's next screen puts its settings in place before any
        // screen builds a banner.
        launch();
        nextStarted();
        // Each screen reads its input from the previous screen's static bitmap; one small
        // transparent picture lets all four screens be built directly.
        PhotoMedia_JCB_MainActivity.selectedBitmap = PhotoMedia_JCB_Crop_Activity.croppedBitmap = PhotoMedia_JCB_Frame_Activity.framedBitmap = picture(20, 0);
        Activity[] screens = {screen(PhotoMedia_JCB_MainActivity.class), screen(PhotoMedia_JCB_Crop_Activity.class),
                screen(PhotoMedia_JCB_Edit_Activity.class), screen(PhotoMedia_JCB_Filter_Activity.class)};
        ViewGroup[] containers = new ViewGroup[4];
        for (int i = 0; i < 4; i++)
            containers[i] = screens[i].findViewById(R.id.adView);
        return containers;
    }

    @Test
    public void eachScreenHoldsABannerWithTheAppsIdAndEditNextStillOpensFrame() {
        ViewGroup[] containers = adContainersAfterLaunch();
        for (ViewGroup container : containers)
            assertEquals(AdConfig.bannerId, ((AdView) container.getChildAt(0)).getAdUnitId());
        // The manager must hold the very views placed in the main and edit containers, since those
        // are the ones the screens destroy.
        assertSame(AdManager.mainScreenAd, containers[0].getChildAt(0));
        assertSame(AdManager.editScreenAd, containers[2].getChildAt(0));
        ((PhotoMedia_JCB_Edit_Activity) containers[2].getContext()).nextButton.performClick();
        assertEquals(".PhotoMedia_JCB_Frame_Activity", nextScreen());
    }

    @Test
    public void savedSettingsThatChangeTheIdsSwitchTheBannersToThem() {
        // changeAdsStatus selects the secondary ids and bannerAds supplies the secondary banner
        // id.
        savedSettings().putBoolean("changeAdsStatus", true).putString("bannerAds", "settings-banner").commit();
        for (ViewGroup container : adContainersAfterLaunch())
            assertEquals("settings-banner", ((AdView) container.getChildAt(0)).getAdUnitId());
    }

    @Test
    public void settingsThatTurnAdsOffLeaveEveryScreenWithoutAds() {
        savedSettings().putBoolean("adsStatus", false).commit();
        for (ViewGroup container : adContainersAfterLaunch())
            assertEquals(0, container.getChildCount());
    }
}
