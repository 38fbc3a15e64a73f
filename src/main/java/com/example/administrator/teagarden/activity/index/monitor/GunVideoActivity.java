/*
 * Plays one camera stream full screen with the EZUIKit player, using the url, app key and access
 * token from the launching intent, and finishes with a toast when any of the three is missing.
 * onCreate sets up the kit, registers this activity as the player callback and sets the url.
 * Playback starts only when the player calls onPrepared. The surface size depends on
 * OrientationListener's landscape check and is recomputed on each keyboard change. onStop stops
 * playback, onDestroy releases the player, and the orientation listener is enabled only from
 * onResume until onStop.
 */
package com.example.administrator.teagarden.activity.index.monitor;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.util.KeyboardWatcher;
import com.example.administrator.teagarden.util.ToastUtils;
import com.ezvizuikit.open.EZUIPlayer;
import com.ezvizuikit.open.EZUIError;
import com.ezvizuikit.open.EZUIKit;

import java.util.Calendar;

public class GunVideoActivity extends AppCompatActivity implements KeyboardWatcher.KeyboardListener, EZUIPlayer.EZUIPlayerCallBack {
    @BindView(R.id.player_ui)
    EZUIPlayer ezuiPlayer;
    @BindView(R.id.gunvideo_break)
    ImageView gunvideo_break;
    /**
     * Must be created in onCreate before updatePlayerSize runs, because that method asks it
     * whether the display is landscape.
     */
    private OrientationListener orientationListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gun_video);
        // ezuiPlayer and gunvideo_break stay null until this call, so it must come before any use
        // of either.
        ButterKnife.bind(this);
        // 强制为全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        orientationListener = new OrientationListener(this);
        new KeyboardWatcher(this, this);
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        String appkey = intent.getStringExtra("appkey");
        String token = intent.getStringExtra("token");
        intent.getStringExtra("sno");
        intent.getStringExtra("type");
        // A null in any extra takes the toast-and-finish branch. Otherwise the kit gets the app
        // key and token before setUrl, and the callback is registered before the url so onPrepared
        // reaches this activity.
        if (url != null && appkey != null && token != null) {
            ezuiPlayer.setLoadingView(createLoadingView());
            EZUIKit.initWithAppKey(getApplication(), appkey);
            EZUIKit.setAccessToken(token);
            ezuiPlayer.setCallBack(this);
            ezuiPlayer.setUrl(url);
        } else {
            ToastUtils.showLong(this, "播放异常");
            finish();
        }
        updatePlayerSize();
    }

    @OnClick({R.id.gunvideo_break})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.gunvideo_break:
                finish();
                break;
        }
    }

    /**
     * Portrait keeps the display width but fixes the height at 720 pixels, while landscape fills
     * the display; a 1080x1920 portrait screen gives a 1080x720 surface, and the same screen at
     * 1920x1080 gives 1920x1080.
     */
    private void updatePlayerSize() {
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        if (!orientationListener.isLandscape()) {
            ezuiPlayer.setSurfaceSize(outMetrics.widthPixels, 720);
        } else {
            ezuiPlayer.setSurfaceSize(outMetrics.widthPixels, outMetrics.heightPixels);
        }
    }

    /**
     * Black loading view with a centered progress bar.
     */
    private View createLoadingView() {
        RelativeLayout relativeLayout = new RelativeLayout(this);
        relativeLayout.setBackgroundColor(Color.parseColor("#000000"));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        relativeLayout.setLayoutParams(layoutParams);

        // The ProgressBar wraps its content and sits centered in the MATCH_PARENT container,
        // spinning with the R.drawable.progress image.
        RelativeLayout.LayoutParams loadingParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        loadingParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        ProgressBar progressBar = new ProgressBar(this);
        progressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progress));
        relativeLayout.addView(progressBar, loadingParams);
        return relativeLayout;
    }

    /**
     * The keyboard height, show flag and screen size passed in are ignored; the size is recomputed
     * from the display, and the null check guards against a call before binding has filled
     * ezuiPlayer.
     */
    @Override
    public void onKeyboardChanged(int keyboardHeight, int show, int screenWidth, int screenHeight) {
        if (ezuiPlayer != null) {
            updatePlayerSize();
        }
    }

    @Override
    public void onPrepared() {
        // The player calls this once the url set in onCreate is ready; it is the only place
        // playback starts.
        ezuiPlayer.startPlay();
    }

    @Override
    protected void onResume() {
        super.onResume();
        orientationListener.enable();
    }

    @Override
    protected void onStop() {
        super.onStop();
        orientationListener.disable();
        ezuiPlayer.stopPlay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ezuiPlayer.releasePlayer();
    }

    @Override
    public void onPlaySuccess() {

    }

    @Override
    public void onPlayFail(EZUIError status) {

    }

    @Override
    public void onPlayTime(Calendar calendar) {

    }

    @Override
    public void onPlayFinish() {

    }

    @Override
    public void onVideoSizeChange(int width, int height) {

    }

    /**
     * The empty body means no orientation request reaches the framework, including the SENSOR
     * request from OrientationListener, so getRequestedOrientation keeps returning whatever the
     * activity already had.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // no-op
    }

    public class OrientationListener extends OrientationEventListener {
        private int lastRotation = 0;
        private WindowManager windowManager;

        OrientationListener(Context context) {
            super(context);
            windowManager = (WindowManager) context.getSystemService(WINDOW_SERVICE);
        }

        @SuppressWarnings("deprecation")
        boolean isLandscape() {
            Display display = windowManager.getDefaultDisplay();
            Point sizePoint = new Point();
            display.getSize(sizePoint);
            // The strict comparison makes a square display count as portrait; for a 1080x1920 size
            // this returns false.
            return sizePoint.x > sizePoint.y;
        }

        @Override
        public void onOrientationChanged(int orientation) {
            int rotation = toRotation(orientation);
            if (rotation != lastRotation) {
                lastRotation = rotation;
                int activityRequestedOrientation = GunVideoActivity.this.getRequestedOrientation();
                /*
                 * 当前固定为竖屏或横屏时改为随传感器旋转
                 */
                if (activityRequestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        || activityRequestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    GunVideoActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                }
            }
        }

        /**
         * Sectors center on the right angles: 45 to 134 gives 90, 135 to 224 gives 180, 225 to 314
         * gives 270, and everything else gives 0, including 315 to 359, 0 to 44 and the -1
         * OrientationEventListener reports when the device lies flat. For example, 100 returns 90
         * and 330 returns 0.
         */
        private int toRotation(int orientation) {
            if (orientation < 315 && orientation >= 45) {
                if (orientation >= 45 && orientation < 135) {
                    return 90;
                }
                if (orientation >= 135 && orientation < 225) {
                    return 180;
                }
                if (orientation >= 225 && orientation < 315) {
                    return 270;
                }
            }
            return 0;
        }
    }
}
