/*
 * Lists the files in the app-named folder on external storage, the same folder the filter screen
 * saves into. It shows them in a single-column grid through CreationAdapter, which also receives
 * the folder path. An empty or unreadable folder shows a toast, and the list stays empty.
 */
package com.renlador.jcb.photoframe;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.renlador.jcb.photoframe.adapters.CreationAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoMedia_JCB_My_Creatrion_Activity extends AppCompatActivity {

    RecyclerView recyclerView;
    ImageView backButton;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photomedia_jcb_activity_my_creatrion);

        recyclerView = findViewById(R.id.recycler);
        backButton = findViewById(R.id.btn_back);

        File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getResources().getString(R.string.app_name));
        // mkdir creates only the last folder level and does nothing if the folder already exists;
        // the listing below still copes if the folder is absent.
        folder.mkdir();
        Log.e("dir", "===" + folder);

        List alImage = new ArrayList();
        // list() returns null when the folder is missing or unreadable, and an empty array for an
        // empty folder. Both show the toast.
        String[] files = folder.list();

        ArrayList<String> fileNames = new ArrayList<>();

        if (files == null || files.length == 0) {
            Toast.makeText(this, "No Creation are found", Toast.LENGTH_SHORT).show();
        } else {
            // Names keep the order File.list returns, which is not guaranteed to be sorted.
            for (String d : files) {
                fileNames.add(d);
            }
        }

        Log.e("hiii", "------------- ? " + folder.canRead());
        for (int i = 0; i < 20; i++) {
            alImage.add(i);
        }

        CreationAdapter adapter = new CreationAdapter(this, fileNames, folder.getAbsolutePath());
        // A span count of 1 puts one item on each row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
