package com.example.administrator.teagarden.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The spinner a station chart shows while its readings load.
 */
public class YFLoadingView extends ProgressBar {

    public YFLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
