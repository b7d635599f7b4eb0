/*
 * Drives the last screens with a 60 by 60 bluish picture: every filter on the filter screen,
 * saving and sharing, and the My Creations list read from the app's folder on external storage.
 * Colours are checked by drawing the ImageView into a new bitmap, because a filter is a colour
 * filter applied as the view draws and does not change the bitmap it holds. The creations test
 * writes its own JPEG files into that folder and expects it to start empty.
 */
package com.renlador.jcb.photoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.Set;

public class FilterShareTest extends AppCase {

    /**
     * Red 60, green 120, blue 200: unequal channels, so grey, sepia, cool and warm each move it in
     * a visible direction.
     */
    static final int BLUISH = Color.rgb(60, 120, 200);

    static PhotoMedia_JCB_Filter_Activity filterScreen() {
        // The filter screen reads its input from the frame screen's static field, so the field is
        // set before the screen is built.
        PhotoMedia_JCB_Frame_Activity.framedBitmap = picture(60, BLUISH);
        return screen(PhotoMedia_JCB_Filter_Activity.class);
    }

    static File appFolder() {
        return new File(Environment.getExternalStorageDirectory(), app().getString(R.string.app_name));
    }

    // The colour in the middle of what the view shows
    static int shown(View view) {
        // Drawing the view includes the colour filter it applies; reading its bitmap would not.
        Bitmap shown = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shown));
        return shown.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    @Test
    public void eachFilterChangesTheShownPixelsAsNamedAndZeroGivesTheOriginalBack() {
        PhotoMedia_JCB_Filter_Activity filter = filterScreen();
        // Thirteen thumbnails: position 0 for the original and twelve filters.
        assertEquals(13, filter.filterRecycler.getAdapter().getItemCount());
        // A real tap on position 1 checks the adapter's wiring; the later positions call
        // applyFilter directly.
        filter.filterRecycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        int[] colors = new int[13];
        Set<Integer> distinct = new HashSet<>();
        distinct.add(BLUISH);
        for (int position = 1; position < 13; position++) {
            if (position > 1)
                filter.applyFilter(position);
            colors[position] = shown(filter.filterImageView);
            // Set.add returns false on a repeat, so each filter must give a colour unlike the
            // original and unlike every earlier filter.
            assertTrue("filter " + position, distinct.add(colors[position]));
        }
        int grey = colors[1], sepia = colors[2], cool = colors[6], warm = colors[10];
        assertTrue(Color.red(grey) == Color.green(grey) && Color.green(grey) == Color.blue(grey));
        // Sepia desaturates first: grey is about 0.213 × 60 + 0.715 × 120 + 0.072 × 200 ≈ 113,
        // then the factors 1.07, 0.74 and 0.43 give about 121, 84 and 49, in falling order.
        assertTrue(Color.red(sepia) > Color.green(sepia) && Color.green(sepia) > Color.blue(sepia));
        // Cool gives blue 1.2 × 200 + 20 = 260, clamped to 255, above 200; warm gives red 1.2 × 60
        // + 20 = 92, above 60.
        assertTrue(Color.blue(cool) > Color.blue(BLUISH) && Color.red(warm) > Color.red(BLUISH));
        filter.applyFilter(0);
        // Filter 0 clears the colour filter, so the exact original colour returns.
        assertEquals(BLUISH, shown(filter.filterImageView));
    }

    @Test
    public void nextSavesTheFilteredJpegAndShareSendsItAsContentUri() {
        PhotoMedia_JCB_Filter_Activity filter = filterScreen();
        filter.applyFilter(1);
        filter.nextButton.performClick();
        String[] saved = appFolder().list();
        // Exactly one file, named only with digits, underscores or dashes and ending in .jpeg.
        assertTrue(saved.length == 1 && saved[0].matches("[0-9_-]+\\.jpeg"));
        Bitmap jpeg = BitmapFactory.decodeFile(new File(appFolder(), saved[0]).getPath());
        int middle = jpeg.getPixel(jpeg.getWidth() / 2, jpeg.getHeight() / 2);
        // Grey keeps red and blue equal; the 3 allows for JPEG rounding.
        assertEquals(Color.red(middle), Color.blue(middle), 3);
        assertEquals(".PhotoMedia_JCB_Share_Activity", nextScreen());

        PhotoMedia_JCB_Share_Activity share = screen(PhotoMedia_JCB_Share_Activity.class);
        ImageView shownPicture = share.findViewById(R.id.share_img);
        // The share screen must show the same bitmap object the filter screen left in
        // filteredBitmap.
        assertSame(PhotoMedia_JCB_Filter_Activity.filteredBitmap, ((BitmapDrawable) shownPicture.getDrawable()).getBitmap());
        share.findViewById(R.id.btn_share).performClick();
        Intent chooser = nextStarted();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Concatenated so one assertion checks the chooser action, the wrapped send action and its
        // MIME type.
        assertEquals(Intent.ACTION_CHOOSER + Intent.ACTION_SEND + "image/jpeg", chooser.getAction() + send.getAction() + send.getType());
        // A content scheme shows the stream is the MediaStore entry that insertImage created, not
        // a file path.
        assertEquals("content", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
    }

    @Test
    public void myCreationsListsTheSavedFilesAndToastsForAnEmptyFolder() throws Exception {
        screen(PhotoMedia_JCB_My_Creatrion_Activity.class);
        // Built before any file is written, the screen finds no creations and shows this toast.
        assertEquals("No Creation are found", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        for (String name : new String[]{"one.jpeg", "two.jpeg"})
            try (FileOutputStream out = new FileOutputStream(new File(appFolder(), name))) {
                picture(60, BLUISH).compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
        PhotoMedia_JCB_My_Creatrion_Activity list = screen(PhotoMedia_JCB_My_Creatrion_Activity.class);
        // After the reset, no toast means the screen found the two files.
        assertNull(ShadowToast.getLatestToast());
        assertEquals(2, list.recyclerView.getAdapter().getItemCount());
        ImageView first = (ImageView) list.recyclerView.getChildAt(0);
        // Width 60 shows the row holds the decoded file at its full size.
        assertEquals(60, ((BitmapDrawable) first.getDrawable()).getBitmap().getWidth());
    }
}
