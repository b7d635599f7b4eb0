/*
 * A TextView that switches to the bundled RobotoBold.ttf font when it is created with XML
 * attributes; all four constructors pass through applyFont.
 */
package com.renlador.jcb.photoframe;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint({"AppCompatCustomView"})
public class PhotoMedia_JCB_Custom_txtView extends TextView {

    public PhotoMedia_JCB_Custom_txtView(Context context) {
        super(context);
        applyFont(null);
    }

    public PhotoMedia_JCB_Custom_txtView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(attrs);
    }

    public PhotoMedia_JCB_Custom_txtView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PhotoMedia_JCB_Custom_txtView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        applyFont(attrs);
    }

    private void applyFont(AttributeSet attrs) {
        // Only the constructors that receive attributes load the font, which covers inflation from
        // a layout; a view built in code with the single-argument constructor keeps the default
        // typeface.
        if (attrs != null) {
            try {
                Typeface customFont = Typeface.createFromAsset(getContext().getAssets(), "RobotoBold.ttf");
                setTypeface(customFont);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
