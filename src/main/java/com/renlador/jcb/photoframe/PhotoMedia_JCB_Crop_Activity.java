/*
 * Shows the image picked on the main screen in a crop view, with an optional banner ad below it.
 * The picture arrives through the static PhotoMedia_JCB_MainActivity.selectedBitmap. On Next, the
 * cropped result is left in the static croppedBitmap before the edit screen starts, so static
 * fields rather than intent extras carry the image between screens.
 */
package com.renlador.jcb.photoframe;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.isseiaoki.simplecropview.CropImageView;

import helpers.AdConfig;
import helpers.AdManager;

public class PhotoMedia_JCB_Crop_Activity extends AppCompatActivity {

    CropImageView cropView;
    ImageView nextButton;
    ImageView backButton;
    /**
     * Written only by the Next handler and read by the edit screen's onCreate; it stays null until
     * Next is pressed.
     */
    public static Bitmap croppedBitmap;
    Intent nextIntent;

    public void initViews() {
        cropView = findViewById(R.id.cropimg);
        nextButton = findViewById(R.id.btn_next);
        backButton = findViewById(R.id.btn_back);
    }

    DampedCosineInterpolator interpolator = new DampedCosineInterpolator(0.2, 20.0);
    /**
     * Stays null unless ads are enabled and allowed in onCreate; loadAd sends whatever value it
     * holds.
     */
    AdRequest adRequest = null;

    @Override
    public void onBackPressed() {
        finish();
    }

    public void loadAd() {
        try {
            RelativeLayout adContainer = findViewById(R.id.adView);
            adContainer.setVisibility(View.VISIBLE);
            AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.BANNER);
            // The flag picks which of the two configured banner unit ids is used
            mAdView.setAdUnitId(AdConfig.useSecondaryIds ? AdConfig.secondaryBannerId : AdConfig.bannerId);

            adContainer.addView(mAdView);
            mAdView.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photomedia_jcb_activity_crop);

        initViews();
        cropView.setImageBitmap(PhotoMedia_JCB_MainActivity.selectedBitmap);

        if (AdManager.adsEnabled) {
            if (AdManager.canShowAds(PhotoMedia_JCB_Crop_Activity.this)) {
                try {
                    adRequest = new AdRequest.Builder().build();
                } catch (Exception e) {
                }
                loadAd();
            }
        }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextIntent = new Intent(PhotoMedia_JCB_Crop_Activity.this, PhotoMedia_JCB_Edit_Activity.class);
                // The crop is stored before startActivity, so the field is already set when the
                // edit screen reads it in its onCreate.
                croppedBitmap = cropView.getCroppedBitmap();
                startActivity(nextIntent);
                // Finishing removes the crop screen from the back stack, so Back on the edit
                // screen skips past it.
                finish();
            }
        });

    }
}
