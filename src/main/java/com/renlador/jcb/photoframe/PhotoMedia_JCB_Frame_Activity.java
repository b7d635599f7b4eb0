/*
 * Shows the edited picture from PhotoMedia_JCB_Edit_Activity.editedBitmap under a frame overlay
 * and lets the user swap that overlay by tapping a row of thumbnails built from the frames array.
 * On next it captures the container holding both views as one bitmap and stores it in the static
 * framedBitmap. The filter screen reads that field after this activity starts it and finishes.
 * editedBitmap must therefore be set before onCreate runs.
 */
package com.renlador.jcb.photoframe;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Fourth step: puts a frame that the user picks over the edited image and passes the result on to
 * the filter screen through framedBitmap.
 */
public class PhotoMedia_JCB_Frame_Activity extends AppCompatActivity {

    /**
     * Static so the next screen can read it after this activity finishes; it keeps the last
     * capture until the next press of next overwrites it.
     */
    static Bitmap framedBitmap;
    /**
     * The first entry is the frame shown on opening, and this order is also the order of the
     * thumbnails, so child 1 of the list is frame_blue.
     */
    int[] frames = new int[]{R.drawable.frame_red, R.drawable.frame_blue, R.drawable.frame_gold};
    View frameContainer;
    ImageView frameOverlay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photomedia_jcb_activity_frame);

        frameContainer = findViewById(R.id.frame_container);
        frameOverlay = findViewById(R.id.frame_overlay);
        ((ImageView) findViewById(R.id.frame_photo)).setImageBitmap(PhotoMedia_JCB_Edit_Activity.editedBitmap);
        frameOverlay.setImageResource(frames[0]);

        // One thumbnail per frame; a tap puts that frame over the picture
        LinearLayout frameList = findViewById(R.id.frame_list);
        // 72 dp in pixels, truncated: at a density of 2.0 each thumbnail is 144 by 144 pixels.
        int size = (int) (72 * getResources().getDisplayMetrics().density);
        // Each listener captures its own final loop variable, so a tap shows the frame of that
        // thumbnail and not the last one in the array.
        for (final int frame : frames) {
            ImageView thumbnail = new ImageView(this);
            thumbnail.setImageResource(frame);
            thumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    frameOverlay.setImageResource(frame);
                }
            });
            frameList.addView(thumbnail, size, size);
        }

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picture as shown, with its frame
                frameContainer.setDrawingCacheEnabled(true);
                // The drawing cache belongs to the view and is released when caching is turned
                // off, so it is copied with createBitmap before the next line disables it.
                framedBitmap = Bitmap.createBitmap(frameContainer.getDrawingCache());
                frameContainer.setDrawingCacheEnabled(false);
                startActivity(new Intent(PhotoMedia_JCB_Frame_Activity.this, PhotoMedia_JCB_Filter_Activity.class));
                // Finishing takes this screen off the back stack, so back from the filter screen
                // skips it.
                finish();
            }
        });
    }
}
