/*
 * Entry screen where the user either picks an image from the gallery or takes one with the camera.
 * Both buttons animate with the shared interpolator and start an activity for a result.
 * onActivityResult turns that result into the static selectedBitmap and, when a bitmap was
 * obtained, opens the crop screen, which reads that field. A main-screen ad is loaded through
 * AdManager in onCreate and released in onDestroy.
 */
package com.renlador.jcb.photoframe;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import java.io.IOException;

import helpers.AdManager;

public class PhotoMedia_JCB_MainActivity extends AppCompatActivity {

    /**
     * Shared with the crop screen, which shows it in its crop view; it is reset to null at the
     * start of each result.
     */
    static Bitmap selectedBitmap;
    Button galleryButton;
    Button cameraButton;
    ImageView backButton;
    Intent intent;
    Uri imageUri;

    public void initViews() {
        galleryButton = findViewById(R.id.gallery);
        cameraButton = findViewById(R.id.camera);
        backButton = findViewById(R.id.btn_back);
    }

    DampedCosineInterpolator interpolator = new DampedCosineInterpolator(0.2, 20.0);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 123: picked from the gallery, 12: captured with the camera. Any other result leaves
        // selectedBitmap null.
        selectedBitmap = null;
        if (requestCode == 123 && resultCode == RESULT_OK && null != data && null != data.getData()) {
            imageUri = data.getData();
            try {
                // On IOException, selectedBitmap stays null.
                selectedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
            } catch (IOException e) {
                e.printStackTrace();
            }

        } else if (requestCode == 12 && resultCode == RESULT_OK && null != data && null != data.getExtras()) {
            // With no output location given, the camera app returns a small thumbnail bitmap under
            // the "data" extra, so camera pictures are lower in resolution than full gallery
            // images.
            selectedBitmap = (Bitmap) data.getExtras().get("data");
        }

        // Only a gallery or camera result that gave a bitmap opens the crop screen.
        if (selectedBitmap != null) {
            intent = new Intent(PhotoMedia_JCB_MainActivity.this, PhotoMedia_JCB_Crop_Activity.class);
            startActivity(intent);
        }

    }


    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photomedia_jcb_activity_main);

        initViews();

        Typeface typeface = Typeface.createFromAsset(getAssets(), "txt3.otf");
        galleryButton.setTypeface(typeface);
        cameraButton.setTypeface(typeface);

        galleryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animation = AnimationUtils.loadAnimation(PhotoMedia_JCB_MainActivity.this, R.anim.button_effect);
                // The animation is loaded anew for each click, but the interpolator is the single
                // field instance shared by both buttons.
                animation.setInterpolator(interpolator);
                galleryButton.startAnimation(animation);
                intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(intent, 123);
            }

        });


        cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animation = AnimationUtils.loadAnimation(PhotoMedia_JCB_MainActivity.this, R.anim.button_effect);
                animation.setInterpolator(interpolator);
                cameraButton.startAnimation(animation);

                intent = new Intent();
                // No output file is set on the intent, so the picture comes back as a bitmap extra
                // rather than a saved file.
                intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(intent, 12);

            }
        });


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Errors while loading the ad are swallowed, so the screen still works without it.
        if (AdManager.canShowAds(this)) {
            try {
                AdManager.loadMainScreenAd(this);
            } catch (Exception e) {
            }
        }

    }

    @Override
    public void onDestroy() {
        // Destroys the ad kept in AdManager.mainScreenAd and clears the field; the null check
        // makes this a no-op when no ad was loaded.
        if (AdManager.mainScreenAd != null) {
            AdManager.mainScreenAd.destroy();
            AdManager.mainScreenAd = null;
        }
        super.onDestroy();
    }
}
