// Stand-in for the loading indicator library, which no registry serves: an indeterminate ProgressBar.
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class AVLoadingIndicatorView extends ProgressBar {

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    /** Names an indicator style; this stand-in has one style, the spinner, whatever the name. */
    public void setIndicator(String indicatorName) {
    }
}
