// Stand-in for Ezviz UIKit's EZUIPlayer: written from this app's calls, not the SDK's code.
// A camera stream (Ezviz's cloud, its decoder) is not rebuilt: the view takes the address, the
// app key and the token (EZUIKit), shows the address and its state where the picture would be,
// and reports the states to the callback: setUrl -> onPrepared; startPlay -> onPlaySuccess,
// onVideoSizeChange, onPlayTime; stopPlay -> onPlayFinish. Without app key or token, or an
// address, it reports onPlayFail instead.
package com.ezvizuikit.open;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Calendar;

public class EZUIPlayer extends FrameLayout {
    private static final int IDLE = 0, PREPARED = 1, PLAYING = 2, STOPPED = 3;
    private static final String[] STATES = {"未播放", "准备就绪", "正在播放", "已停止"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private View loadingView;
    private EZUIPlayerCallBack callBack;
    private String url;
    private int state = IDLE;
    private int surfaceWidth, surfaceHeight;

    public EZUIPlayer(Context context) {
        this(context, null);
    }

    public EZUIPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(Color.BLACK);
        paint.setColor(Color.WHITE);
        paint.setTextSize(14 * getResources().getDisplayMetrics().density);
    }

    /** Shown while the stream isn't playing. */
    public void setLoadingView(View view) {
        if (loadingView != null) {
            removeView(loadingView);
        }
        loadingView = view;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setCallBack(EZUIPlayerCallBack callBack) {
        this.callBack = callBack;
    }

    /** Takes the stream's address and prepares it: onPrepared, or onPlayFail if it can't. */
    public void setUrl(String url) {
        this.url = url;
        post(() -> {
            if (callBack == null) {
                return;
            }
            if (EZUIKit.appKey == null || EZUIKit.accessToken == null) {
                callBack.onPlayFail(new EZUIError("UIKit is not initialised with an app key and an access token"));
            } else if (this.url == null || this.url.isEmpty()) {
                callBack.onPlayFail(new EZUIError("no stream address"));
            } else {
                setState(PREPARED);
                callBack.onPrepared();
            }
        });
    }

    /** the size of the picture */
    public void setSurfaceSize(int width, int height) {
        surfaceWidth = width;
        surfaceHeight = height;
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.width = width;
            params.height = height;
            setLayoutParams(params);
        }
    }

    public void startPlay() {
        if (state != PREPARED && state != STOPPED) {
            return;
        }
        setState(PLAYING);
        if (callBack != null) {
            callBack.onPlaySuccess();
            callBack.onVideoSizeChange(surfaceWidth, surfaceHeight);
            callBack.onPlayTime(Calendar.getInstance());
        }
    }

    public void stopPlay() {
        if (state != PLAYING) {
            return;
        }
        setState(STOPPED);
        if (callBack != null) {
            callBack.onPlayFinish();
        }
    }

    public void releasePlayer() {
        stopPlay();
        callBack = null;
        url = null;
        setState(IDLE);
    }

    private void setState(int state) {
        this.state = state;
        setContentDescription(STATES[state] + (url != null ? " " + url : "")); // what a screen reader tells
        if (loadingView != null) {
            loadingView.setVisibility(state == PLAYING ? GONE : VISIBLE);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float line = paint.getFontSpacing();
        canvas.drawText(STATES[state], line, line * 2, paint);
        if (url != null) {
            canvas.drawText(url, line, line * 3, paint);
        }
    }

    /** What the player reports, on the main thread. */
    public interface EZUIPlayerCallBack {
        void onPlaySuccess();

        /** the caller starts playing */
        void onPrepared();

        void onPlayFinish();

        void onPlayFail(EZUIError error);

        /** the time of the picture shown */
        void onPlayTime(Calendar calendar);

        /** the picture's size */
        void onVideoSizeChange(int width, int height);
    }
}
