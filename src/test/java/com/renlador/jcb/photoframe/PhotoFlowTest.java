/*
 * Walks the photo flow one screen at a time: picking from gallery or camera, cropping by a drag,
 * flipping, and framing. Each screen reads its input from the previous screen's static bitmap, so
 * each test sets that field, builds the screen under test and checks the static bitmap it passes
 * on and the screen it starts. The quarters picture turns each step's geometry into colours at
 * known pixels.
 */
package com.renlador.jcb.photoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.TextView;

import org.junit.Test;

public class PhotoFlowTest extends AppCase {

    // A picture whose quarters are red, green (top right), blue (bottom left) and white
    static Bitmap quarters(int size) {
        // The index is 0 or 1 for the left or right half, plus 2 for the lower half: at size 10,
        // pixel (7, 2) takes colours[1], green.
        Bitmap bitmap = picture(size, 0);
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE, Color.WHITE};
        for (int x = 0; x < size; x++)
            for (int y = 0; y < size; y++)
                bitmap.setPixel(x, y, colors[(x < size / 2 ? 0 : 1) + (y < size / 2 ? 0 : 2)]);
        return bitmap;
    }

    @Test
    public void galleryAndCameraResultsOpenCropWithThePictureAndCancelOpensNothing() {
        PhotoMedia_JCB_MainActivity main = screen(PhotoMedia_JCB_MainActivity.class);
        main.galleryButton.performClick();
        // Request code 123 is the gallery pick; the camera result below uses 12, and other codes
        // are ignored.
        assertEquals(123, shadowOf(main).getNextStartedActivityForResult().requestCode);
        // The button effect bounces past full size and settles there
        Interpolator bounce = main.galleryButton.getAnimation().getInterpolator();
        // Zero at the start, above 1.05 early on and close to 1 at the end: the overshoot and
        // settling of a damped bounce.
        assertTrue(bounce.getInterpolation(0) == 0 && bounce.getInterpolation(0.15f) > 1.05f);
        assertEquals(1, bounce.getInterpolation(1), 0.01);
        nextStarted();
        // The title is the second child of the back button's parent; a typeface other than the
        // default shows a custom font was set.
        TextView title = (TextView) ((ViewGroup) main.backButton.getParent()).getChildAt(1);
        assertNotSame(Typeface.DEFAULT, title.getTypeface());

        main.onActivityResult(123, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        assertEquals(".PhotoMedia_JCB_Crop_Activity", nextScreen());
        // Robolectric stands in for MediaStore's decoding with a blank bitmap: only its arrival shows
        assertNotNull(PhotoMedia_JCB_MainActivity.selectedBitmap);
        // A camera result carries the picture itself in the data extra, not a Uri.
        main.onActivityResult(12, Activity.RESULT_OK, new Intent().putExtra("data", picture(8, 0)));
        assertEquals(".PhotoMedia_JCB_Crop_Activity", nextScreen());
        // Width 8 shows the camera's bitmap is passed on as it came.
        assertEquals(8, PhotoMedia_JCB_MainActivity.selectedBitmap.getWidth());

        // A cancelled result and an unknown request code both start nothing.
        main.onActivityResult(12, Activity.RESULT_CANCELED, null);
        main.onActivityResult(7, Activity.RESULT_OK, new Intent().putExtra("data", picture(8, 0)));
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void dragCropsToTheDraggedPartAndNoDragKeepsTheWholePicture() {
        PhotoMedia_JCB_MainActivity.selectedBitmap = quarters(100);
        PhotoMedia_JCB_Crop_Activity crop = screen(PhotoMedia_JCB_Crop_Activity.class);
        // With no drag the crop covers the whole picture, 100 pixels wide.
        assertEquals(100, crop.cropView.getCroppedBitmap().getWidth());

        // From the bitmap's pixel (52, 2) to (98, 48), inside the green quarter
        float[] drag = {52, 2, 98, 48};
        // mapPoints turns bitmap pixels into view coordinates through the view's image matrix,
        // which is what the touch events need.
        crop.cropView.getImageMatrix().mapPoints(drag);
        crop.cropView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, drag[0], drag[1], 0));
        crop.cropView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, drag[2], drag[3], 0));
        crop.nextButton.performClick();
        Bitmap cropped = PhotoMedia_JCB_Crop_Activity.croppedBitmap;
        // 98 − 52 = 46 and 48 − 2 = 46; the tolerance of 1 allows for rounding in the mapped
        // coordinates.
        assertEquals(46, cropped.getWidth(), 1);
        assertEquals(46, cropped.getHeight(), 1);
        // Both opposite corners are green, so the crop stayed inside the top right quarter.
        assertEquals(Color.GREEN, cropped.getPixel(0, 0));
        assertEquals(Color.GREEN, cropped.getPixel(cropped.getWidth() - 1, cropped.getHeight() - 1));
        assertEquals(".PhotoMedia_JCB_Edit_Activity", nextScreen());
    }

    @Test
    public void flipsMirrorAndStackThenNextOpensFrameScreen() {
        PhotoMedia_JCB_Crop_Activity.croppedBitmap = quarters(10);
        PhotoMedia_JCB_Edit_Activity edit = screen(PhotoMedia_JCB_Edit_Activity.class);
        edit.horizontalFlipButton.performClick();
        // A horizontal flip moves the green top right quarter to the top left.
        assertEquals(Color.GREEN, PhotoMedia_JCB_Edit_Activity.editedBitmap.getPixel(0, 0));
        edit.verticalFlipButton.performClick();
        // The vertical flip brings the white bottom right quarter to (0, 0), so each flip acts on
        // the current bitmap and not the cropped original.
        assertEquals(Color.WHITE, PhotoMedia_JCB_Edit_Activity.editedBitmap.getPixel(0, 0));
        edit.horizontalFlipButton.performClick();
        edit.verticalFlipButton.performClick();
        // Two more flips undo the first two, so the bottom left pixel (0, 9) is blue again.
        assertEquals(Color.BLUE, PhotoMedia_JCB_Edit_Activity.editedBitmap.getPixel(0, 9));
        edit.nextButton.performClick();
        assertEquals(".PhotoMedia_JCB_Frame_Activity", nextScreen());
    }

    @Test
    public void pickedFrameStandsOverThePictureWhenTheFilterScreenOpens() {
        PhotoMedia_JCB_Edit_Activity.editedBitmap = picture(100, Color.WHITE);
        PhotoMedia_JCB_Frame_Activity frame = screen(PhotoMedia_JCB_Frame_Activity.class);
        ((ViewGroup) frame.findViewById(R.id.frame_list)).getChildAt(1).performClick();
        frame.findViewById(R.id.btn_next).performClick();
        Bitmap framed = PhotoMedia_JCB_Frame_Activity.framedBitmap;
        // Pixel (1, 1) lies on the frame's border and shows its colour; (50, 50) is the white
        // picture in the middle.
        assertEquals(Color.rgb(0x19, 0x76, 0xD2), framed.getPixel(1, 1));
        assertEquals(Color.WHITE, framed.getPixel(50, 50));
        assertEquals(".PhotoMedia_JCB_Filter_Activity", nextScreen());
    }
}
