/*
 * Stand-in for com.wang.avi.AVLoadingIndicatorView, which no registry here serves: an
 * indeterminate spinner (the platform's ProgressBar) with the show() and hide() calls that the
 * screens make.
 */
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class AVLoadingIndicatorView extends ProgressBar {

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
