/*
 * Sets up a menu with two buttons: one starts PhotoMedia_JCB_MainActivity to begin a new picture,
 * the other starts PhotoMedia_JCB_My_Creatrion_Activity to browse saved ones. Neither listener
 * finishes this activity, so it stays under the opened screen and back returns to it.
 */
package com.renlador.jcb.photoframe;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * The start screen that the splash opens: a new photo, or the saved ones.
 */
public class PhotoMedia_JCB_Start_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photomedia_jcb_activity_start);

        findViewById(R.id.btn_new_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PhotoMedia_JCB_Start_Activity.this, PhotoMedia_JCB_MainActivity.class));
            }
        });

        findViewById(R.id.btn_creations).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PhotoMedia_JCB_Start_Activity.this, PhotoMedia_JCB_My_Creatrion_Activity.class));
            }
        });
    }
}
