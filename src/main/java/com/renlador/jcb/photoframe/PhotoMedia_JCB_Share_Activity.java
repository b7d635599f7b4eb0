package com.renlador.jcb.photoframe;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

/**
 * Last step: shows the saved picture and shares it.
 */
public class PhotoMedia_JCB_Share_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photomedia_jcb_activity_share);

        // The filter screen saved the picture and left it decoded in filteredBitmap.
        ((ImageView) findViewById(R.id.share_img)).setImageBitmap(PhotoMedia_JCB_Filter_Activity.filteredBitmap);

        findViewById(R.id.btn_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Other apps get the picture through a content Uri, not a file path
                String path = MediaStore.Images.Media.insertImage(getContentResolver(),
                        PhotoMedia_JCB_Filter_Activity.filteredBitmap, getString(R.string.app_name), null);
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/jpeg");
                share.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
                startActivity(Intent.createChooser(share, "Share Image"));
            }
        });

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
