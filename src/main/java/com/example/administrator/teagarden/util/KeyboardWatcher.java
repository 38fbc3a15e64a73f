/*
 * Watches an activity's visible window area and reports changes in its size, such as those from
 * the soft keyboard opening or closing. A global layout listener on the content root calls
 * onLayoutChanged. That method measures the visible display frame and compares it with the size
 * stored from the previous layout.
 */
package com.example.administrator.teagarden.util;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 键盘高度监听器
 * */
public class KeyboardWatcher {
    private Point lastSize =null;
    private View rootView;
    private KeyboardListener listener = null;
    public KeyboardWatcher(Activity activity,KeyboardListener listener) {
        this.listener = listener;
        // Expects the content frame to have a first child; the layout listener is registered on it
        // and never removed.
        this.rootView = ((FrameLayout)activity.findViewById(android.R.id.content)).getChildAt(0);
        this.rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                onLayoutChanged();
            }
        });
    }

    private void onLayoutChanged() {
        Point size = this.measureVisibleSize();
        // The first layout only records a baseline; later layouts report new and old size when
        // either dimension differs, e.g. a height drop from 1800 to 1100 calls
        // onKeyboardChanged(w, 1100, w, 1800).
        if(this.lastSize ==null) {
            this.lastSize =size;
        } else {
            if(size.x != this.lastSize.x || size.y != this.lastSize.y) {
                if(this.listener !=null) {
                    this.listener.onKeyboardChanged(size.x, size.y, this.lastSize.x, this.lastSize.y);
                }
                this.lastSize =size;
            }
        }
    }

    private Point measureVisibleSize() {
        Point size =new Point();
        Rect rect =new Rect();
        this.rootView.getWindowVisibleDisplayFrame(rect);
        size.x =rect.width();
        size.y =rect.height();
        return size;
    }

    public interface KeyboardListener {
        void onKeyboardChanged(int width, int height, int oldWidth, int oldHeight);
    }
}
