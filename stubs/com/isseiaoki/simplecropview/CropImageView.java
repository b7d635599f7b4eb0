// Stand-in for the crop view library, which no registry serves: an ImageView whose crop frame is the
// whole picture until a drag across the view sets it.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class CropImageView extends ImageView {
    // In bitmap pixels; empty means the whole picture
    private final RectF frame = new RectF();
    private float startX, startY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        frame.setEmpty();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            startX = event.getX();
            startY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // View points to bitmap pixels through the inverse of the image matrix
            float[] points = {startX - getPaddingLeft(), startY - getPaddingTop(),
                    event.getX() - getPaddingLeft(), event.getY() - getPaddingTop()};
            Matrix inverse = new Matrix();
            getImageMatrix().invert(inverse);
            inverse.mapPoints(points);
            frame.set(Math.min(points[0], points[2]), Math.min(points[1], points[3]),
                    Math.max(points[0], points[2]), Math.max(points[1], points[3]));
        }
        return true;
    }

    public Bitmap getCroppedBitmap() {
        Bitmap bitmap = ((BitmapDrawable) getDrawable()).getBitmap();
        Rect crop = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        Rect dragged = new Rect();
        frame.round(dragged);
        if (!dragged.isEmpty())
            crop.intersect(dragged);
        return Bitmap.createBitmap(bitmap, crop.left, crop.top, crop.width(), crop.height());
    }
}
