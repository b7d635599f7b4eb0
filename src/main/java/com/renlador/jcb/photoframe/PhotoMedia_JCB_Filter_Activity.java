/*
 * Shows the framed picture, lets the user pick one of thirteen filters from a horizontal list, and
 * on Next saves what the image view draws as a JPEG before opening the share screen. The picture
 * comes in through PhotoMedia_JCB_Frame_Activity.framedBitmap. applyFilter maps a list position to
 * an ImageFilters call on filterImageView. saveImage captures the view through its drawing cache,
 * writes it into a folder named after the app, and reloads the file into the static
 * filteredBitmap. A banner ad is added under the same checks as the other screens.
 */
package com.renlador.jcb.photoframe;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.renlador.jcb.photoframe.adapters.FilterAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

import helpers.AdConfig;
import helpers.AdManager;

public class PhotoMedia_JCB_Filter_Activity extends AppCompatActivity {

    /**
     * After a successful save, holds the bitmap decoded back from the written file, so it matches
     * what was stored, JPEG compression included.
     */
    static Bitmap filteredBitmap;
    ImageView filterImageView;
    ImageView backButton;
    ImageView nextButton;
    AdRequest adRequest = null;

    RecyclerView filterRecycler;

    // Renders the view into a JPEG in the app's folder on external storage and reloads it
    private void saveImage(final View view) {
        Date now = new Date();
        CharSequence stamp = DateFormat.format("yyyy-MM-dd_kk-mm-ss", now);
        FileOutputStream fOutputStream;
        try {
            File root = new File(Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name));
            // mkdirs also creates any missing parent folders and does nothing if the folder
            // already exists; if the folder cannot be made, opening the stream below throws and
            // the catch handles it.
            root.mkdirs();
            // The file name is the date and time to the second, with no colons or spaces, which
            // storage may reject. Two saves in the same second write to the same file, and the
            // later one overwrites the earlier.
            String fname = root + "/" + stamp + ".jpeg";

            // The drawing cache holds the view as it is drawn on screen, so the saved image is
            // what the user sees in filterImageView, not only its source bitmap. createBitmap is
            // called while the cache is still enabled, before it is turned off again.
            view.setDrawingCacheEnabled(true);
            Bitmap cacheBitmap = view.getDrawingCache();
            filteredBitmap = Bitmap.createBitmap(cacheBitmap);
            view.setDrawingCacheEnabled(false);

            File file = new File(fname);
            fOutputStream = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting, so the file stays as close to the captured
            // bitmap as JPEG allows.
            filteredBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOutputStream);
            fOutputStream.flush();
            fOutputStream.close();

            filteredBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * Positions 0 to 12 each pick one ImageFilters call, with 0 resetting the view; any other
     * position falls to default and leaves the image unchanged.
     */
    public void applyFilter(int position) {
        switch (position) {
            case 0:
                ImageFilters.resetFilter(filterImageView);
                break;

            case 1:
                ImageFilters.applyGrayscale(filterImageView);
                break;

            case 2:
                ImageFilters.applySepia(filterImageView);
                break;

            case 3:
                ImageFilters.highContrast(filterImageView);
                break;

            case 4:
                ImageFilters.contrast(filterImageView);
                break;

            case 5:
                ImageFilters.tint(filterImageView);
                break;

            case 6:
                ImageFilters.cool(filterImageView);
                break;

            case 7:
                ImageFilters.overlay(filterImageView);
                break;

            case 8:
                ImageFilters.retro(filterImageView);
                break;

            case 9:
                ImageFilters.vintage(filterImageView);
                break;

            case 10:
                ImageFilters.warm(filterImageView);
                break;

            case 11:
                ImageFilters.fade(filterImageView);
                break;

            case 12:
                ImageFilters.sunset(filterImageView);
                break;

            default:
                break;

        }
    }

    public void initViews() {
        filterImageView = findViewById(R.id.filter_img);
        backButton = findViewById(R.id.btn_back);
        nextButton = findViewById(R.id.btn_next);
        filterRecycler = findViewById(R.id.filter_recycler);
    }

    public void loadAd() {
        try {
            RelativeLayout adContainer = findViewById(R.id.adView);
            adContainer.setVisibility(View.VISIBLE);
            AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.BANNER);
            mAdView.setAdUnitId(AdConfig.useSecondaryIds ? AdConfig.secondaryBannerId : AdConfig.bannerId);

            adContainer.addView(mAdView);
            mAdView.loadAd(adRequest);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photomedia_jcb_activity_filter);

        initViews();

        filterImageView.setImageBitmap(PhotoMedia_JCB_Frame_Activity.framedBitmap);

        // Thirteen thumbnail entries, one for each case 0 to 12 of applyFilter, all using the same
        // drawable; the adapter receives this array together with the activity.
        int[] filter = new int[]{R.drawable.photomedia_filter_img,
                R.drawable.photomedia_filter_img,
                R.drawable.photomedia_filter_img,
                R.drawable.photomedia_filter_img,
                R.drawable.photomedia_filter_img,
                R.drawable.photomedia_filter_img,
                R.drawable.photomedia_filter_img,
                R.drawable.photomedia_filter_img,
                R.drawable.photomedia_filter_img,
                R.drawable.photomedia_filter_img,
                R.drawable.photomedia_filter_img,
                R.drawable.photomedia_filter_img,
                R.drawable.photomedia_filter_img};

        if (AdManager.adsEnabled) {
            if (AdManager.canShowAds(PhotoMedia_JCB_Filter_Activity.this)) {
                try {
                    adRequest = new AdRequest.Builder().build();
                } catch (Exception e) {

                }
                loadAd();
            }
        }


        // Horizontal and not reversed, so entry 0 sits at the left edge.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        filterRecycler.setLayoutManager(layoutManager);
        FilterAdapter adapter = new FilterAdapter(PhotoMedia_JCB_Filter_Activity.this, filter);
        filterRecycler.setAdapter(adapter);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PhotoMedia_JCB_Filter_Activity.this, PhotoMedia_JCB_Share_Activity.class);
                Toast.makeText(PhotoMedia_JCB_Filter_Activity.this, "Image Save Successfully", Toast.LENGTH_SHORT).show();
                // The save runs synchronously here, before startActivity and finish, so the file
                // is written or has failed by the time the share screen is launched.
                saveImage(filterImageView);
                startActivity(intent);
                finish();

            }
        });

    }


}
