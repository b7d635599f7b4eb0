/*
 * Lets the user mirror the cropped picture horizontally or vertically, then moves on to the frame
 * screen, possibly after an interstitial ad. The picture comes in through
 * PhotoMedia_JCB_Crop_Activity.croppedBitmap, and the current result is kept in the static
 * editedBitmap. onCreate builds the ad request, and loadInterstitial fetches or reuses the
 * interstitial kept in AdConfig.cachedInterstitial. The Next button sets nextIntent before
 * showInterstitialThenNext either shows the ad and defers goToNext until it closes, or calls
 * goToNext at once.
 */
package com.renlador.jcb.photoframe;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import helpers.AdConfig;
import helpers.AdManager;

public class PhotoMedia_JCB_Edit_Activity extends AppCompatActivity {

    ImageView horizontalFlipButton;
    ImageView verticalFlipButton;
    ImageView nextButton;
    ImageView imageView;
    ImageView backButton;
    Intent nextIntent;
    /**
     * Holds the latest flipped image; each flip replaces it and the image view's content together.
     */
    static Bitmap editedBitmap;
    InterstitialAd interstitialAd;
    AdRequest adRequest = null;

    private Bitmap flipVertical(Bitmap image) {
        Matrix flip = new Matrix();
        // Scaling y by -1 mirrors top to bottom. createBitmap applies the matrix over the full
        // width and height, so the result keeps the input's size and its first row becomes its
        // last.
        flip.preScale(1, -1);
        return Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), flip, true);
    }

    private Bitmap flipHorizontal(Bitmap image) {
        Matrix flip = new Matrix();
        // Scaling x by -1 mirrors left to right, so the leftmost column becomes the rightmost.
        flip.preScale(-1, 1);
        return Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), flip, true);
    }


    public void initViews() {

        imageView = findViewById(R.id.crop_img);
        horizontalFlipButton = findViewById(R.id.horizontal_flip);
        verticalFlipButton = findViewById(R.id.vertical_flip);
        backButton = findViewById(R.id.btn_back);
        nextButton = findViewById(R.id.btn_next);
    }

    public void loadInterstitial() {
        try {
            // Without a built request no interstitial is fetched, and interstitialAd keeps
            // whatever onCreate assigned.
            if (null != adRequest) {
                // Reuse an interstitial that is already cached, otherwise create and cache a new one
                interstitialAd = AdConfig.cachedInterstitial;
                if (interstitialAd == null) {
                    interstitialAd = new InterstitialAd(PhotoMedia_JCB_Edit_Activity.this);
                    interstitialAd.setAdUnitId(AdConfig.useSecondaryIds ? AdConfig.secondaryInterstitialId : AdConfig.interstitialId);
                    interstitialAd.loadAd(adRequest);
                    AdConfig.cachedInterstitial = interstitialAd;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When the interstitial has loaded, shows it and leaves goToNext to the listener's onAdClosed.
     * Otherwise it goes on straight away. The cache slot is cleared in the first branch, so
     * loadInterstitial creates a new one next time.
     */
    public void showInterstitialThenNext() {
        try {
            if (interstitialAd.isLoaded() && interstitialAd != null) {
                interstitialAd.show();
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        goToNext();
                    }
                });
                AdConfig.cachedInterstitial = null;
            } else {
                goToNext();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void goToNext() {
        // Uses the intent the Next handler stored; it must be set before this runs, whether it is
        // called directly or from onAdClosed.
        startActivity(nextIntent);
    }

    @Override
    public void onBackPressed() {
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photomedia_jcb_activity_edit);

        initViews();
        editedBitmap = PhotoMedia_JCB_Crop_Activity.croppedBitmap;
        imageView.setImageBitmap(editedBitmap);


        // A fresh, unloaded interstitial is assigned first so showInterstitialThenNext has an
        // object to test even when ads are off; because that object never loads, Next then goes
        // straight on.
        interstitialAd = new InterstitialAd(PhotoMedia_JCB_Edit_Activity.this);
        if (AdManager.adsEnabled) {
            if (AdConfig.canLoadAds(PhotoMedia_JCB_Edit_Activity.this)) {
                try {
                    adRequest = new AdRequest.Builder().build();
                } catch (Exception e) {
                }
                loadInterstitial();
            }
        }


        verticalFlipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The source is the bitmap currently shown, not the cropped original, so flips
                // stack. A horizontal flip followed by a vertical one turns the picture by 180
                // degrees, and two flips on the same axis restore it.
                editedBitmap = flipVertical(((BitmapDrawable) imageView.getDrawable()).getBitmap());
                imageView.setImageBitmap(editedBitmap);
            }
        });


        horizontalFlipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editedBitmap = flipHorizontal(((BitmapDrawable) imageView.getDrawable()).getBitmap());
                imageView.setImageBitmap(editedBitmap);
            }
        });



        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // nextIntent is assigned before showInterstitialThenNext because goToNext starts
                // it, either right away or when the ad closes.
                nextIntent = new Intent(PhotoMedia_JCB_Edit_Activity.this, PhotoMedia_JCB_Frame_Activity.class);
                imageView.setImageBitmap(editedBitmap);
                showInterstitialThenNext();
                finish();
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        if (AdManager.canShowAds(PhotoMedia_JCB_Edit_Activity.this)) {
            try {
                AdManager.loadEditScreenAd(PhotoMedia_JCB_Edit_Activity.this);
            } catch (Exception e) {
            }
        }

    }

    @Override
    public void onDestroy() {
        // Releases the edit-screen ad held in the shared AdManager field and clears the field;
        // this does nothing when no ad was loaded.
        if (AdManager.editScreenAd != null) {
            AdManager.editScreenAd.destroy();
            AdManager.editScreenAd = null;
        }
        super.onDestroy();
    }
}
