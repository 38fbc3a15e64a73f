/*
 * Plays a camera's live stream and lets the user steer it. onCreate reads the stream URL, app key,
 * token and camera serial from the Intent, sets up the player, and wires the rocker, direction
 * buttons and zoom buttons. Clicks, rocker direction changes and zoom touch-downs become numbered
 * commands sent through the injected MonitorPresenter together with cameraSerial. Touch releases,
 * the rocker's centre state, the stop button and onDestroy all call stopPtzCommand. Playback
 * starts in onPrepared, stops in onStop and is released in onDestroy.
 */
package com.example.administrator.teagarden.activity.index.monitor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.activity.index.monitor.inject.DaggerMonitorComponent;
import com.example.administrator.teagarden.activity.index.monitor.inject.MonitorPresenter;
import com.example.administrator.teagarden.api.callback.ResultCallback;
import com.example.administrator.teagarden.rx.ObserverBody;
import com.example.administrator.teagarden.base.BaseActivity;
import com.example.administrator.teagarden.entity.bean.MsgBean;
import com.example.administrator.teagarden.util.KeyboardWatcher;
import com.example.administrator.teagarden.util.ToastUtils;
import com.ezvizuikit.open.EZUIPlayer;
import com.ezvizuikit.open.EZUIError;
import com.ezvizuikit.open.EZUIKit;
import com.kongqw.rockerlibrary.view.RockerView;

import java.util.Calendar;

import javax.inject.Inject;

public class PtzVideoActivity extends BaseActivity implements View.OnTouchListener, KeyboardWatcher.KeyboardListener, EZUIPlayer.EZUIPlayerCallBack  ,RockerView.OnShakeListener{

    @BindView(R.id.player_ui)
    EZUIPlayer ezuiPlayer;
    @BindView(R.id.rockerView)
    RockerView rockerView;
    @Inject
    MonitorPresenter ptzController;
    @BindView(R.id.play_enlarge)
    Button play_enlarge;
    @BindView(R.id.play_narrow)
    Button play_narrow;
    private PtzOrientationListener orientationListener;
    /**
     * Read from the "sno" extra in onCreate and carried by every command and stop request. It
     * becomes null if that extra is absent, because only url, appkey and token are checked.
     */
    private String cameraSerial = "";
    /**
     * Shared by every command request. Success is ignored and any failure shows one long toast, so
     * a successful move gives no feedback.
     */
    ResultCallback<MsgBean> callback = new ResultCallback<MsgBean>() {
        @Override
        public void onSuccess(MsgBean msgBean) {
        }
        @Override
        public void onError(Throwable throwable) {
            ToastUtils.showLong(PtzVideoActivity.this, getResources().getString(R.string.text_request_fail));
        }
    };
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ezui_player);
        ButterKnife.bind(this);
        // Injection must finish before any control can fire, because sendPtzCommand and
        // stopPtzCommand call ptzController directly. The component is built with a new
        // MonitorPresenter tied to this activity.
        DaggerMonitorComponent.builder()
                .setPresenter(new MonitorPresenter(this,this))
                .build().injectPtzVideo(this);
        // Must exist before updatePlayerSize below, which calls its isLandscape.
        orientationListener = new PtzOrientationListener(this);
        new KeyboardWatcher(this, this);
        Intent intent =  getIntent();
        String url = intent.getStringExtra("url");
        String appKey = intent.getStringExtra("appkey");
        String sessionId = intent.getStringExtra("token");
        cameraSerial = intent.getStringExtra("sno");
        intent.getStringExtra("type");
        // A missing required extra ends the activity with a toast, but the rest of onCreate still
        // runs, so the controls are wired even then.
        if (url == null || appKey == null || sessionId == null) {
            ToastUtils.showLong(this, "播放异常");
            finish();
        } else {
            ezuiPlayer.setLoadingView(createLoadingView());
            // The app key is set before the token and URL. The callback is registered before
            // setUrl so that onPrepared, which starts playback, is delivered here.
            EZUIKit.initWithAppKey(getApplication(), appKey);
            EZUIKit.setAccessToken(sessionId);
            ezuiPlayer.setCallBack(this);
            ezuiPlayer.setUrl(url);
        }
        updatePlayerSize();

        rockerView.setCallBackMode(RockerView.CallBackMode.CALL_BACK_MODE_STATE_CHANGE);
        rockerView.setOnShakeListener(RockerView.DirectionMode.DIRECTION_8, this);
        rockerView.setOnTouchListener(this);
        play_enlarge.setOnTouchListener(this);
        play_narrow.setOnTouchListener(this);
    }
    /**
     * Left empty, so the calls made from PtzOrientationListener never change the requested
     * orientation.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
    }


    /**
     * Button codes match the rocker's: top 0, bottom 1, left 2, right 3. play_enlarge and
     * play_narrow are bound here but have no case, so their work happens in onTouch.
     */
    @OnClick({R.id.addplant_break, R.id.play_top, R.id.play_left, R.id.play_right, R.id.play_bottom, R.id.play_stop,
            R.id.play_enlarge, R.id.play_narrow
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.play_top:
                sendPtzCommand(0);
                break;
            case R.id.play_left:
                sendPtzCommand(2);
                break;
            case R.id.play_right:
                sendPtzCommand(3);
                break;
            case R.id.play_bottom:
                sendPtzCommand(1);
                break;
            case R.id.play_stop:
                stopPtzCommand();
                break;
            case R.id.addplant_break:
            finish();
                break;
        }
    }
    // Sends a PTZ move command with the given direction code for the current camera.
    private void sendPtzCommand(int direction) {
        ptzController.sendPtzCommand(new ObserverBody(this, callback), cameraSerial, direction);
    }
    // Stops the current PTZ movement of the camera.
    private void stopPtzCommand() {
        ptzController.queryDevice(new ObserverBody(this, callback), cameraSerial);
    }
    /**
     * Builds a full-size black layout with a centred indeterminate progress bar, which the player
     * shows while loading.
     */
    private View createLoadingView() {
        RelativeLayout relativeLayout = new RelativeLayout(this);
        relativeLayout.setBackgroundColor(Color.parseColor("#000000"));
        RelativeLayout.LayoutParams rlLayoutParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        relativeLayout.setLayoutParams(rlLayoutParam);
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        param.addRule(RelativeLayout.CENTER_IN_PARENT);
        ProgressBar progressBar = new ProgressBar(this);
        progressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progress));
        relativeLayout.addView(progressBar, param);
        return relativeLayout;
    }

    /**
     * In portrait the surface takes the full screen width and a fixed 720-pixel height, so a
     * 1080x1920 screen gives 1080x720. In landscape it fills the display, so 1920x1080 gives
     * 1920x1080.
     */
    private void updatePlayerSize() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        if (!orientationListener.isLandscape()) {
            int playerW = displayMetrics.widthPixels;
            int playerH = 720;
            ezuiPlayer.setSurfaceSize(playerW, playerH);
        } else {
            ezuiPlayer.setSurfaceSize(displayMetrics.widthPixels, displayMetrics.heightPixels);
        }
    }

    @Override
    public void onKeyboardChanged(int visibleWidth, int visibleHeight, int originWidth, int originHeight) {
        if (ezuiPlayer != null) {
            updatePlayerSize();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        orientationListener.enable();
    }

    @Override
    protected void onPause() {
        super.onPause();

        orientationListener.disable();
    }

    @Override
    protected void onStop() {
        super.onStop();

        ezuiPlayer.stopPlay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // A stop request goes out first, so the camera receives a stop when the screen closes;
        // then the player is released.
        stopPtzCommand();
        ezuiPlayer.releasePlayer();
    }
    /**
     * Playback begins only here, once the player reports that the URL set in onCreate is ready.
     */
    @Override
    public void onPrepared() {
        ezuiPlayer.startPlay();
    }

    @Override
    public void onPlayFail(EZUIError status) {
        Log.i("onPlayFail", "" + status.getErrorString());
    }

    @Override
    public void onVideoSizeChange(int i, int i1) {}

    /**
     * Watches device rotation only between onResume and onPause. isLandscape reports the current
     * display shape for updatePlayerSize, and a square display counts as portrait.
     */
    public class PtzOrientationListener extends OrientationEventListener {

        private int lastOrientation = 0;
        private WindowManager windowManager;

        PtzOrientationListener(Context context) {
            super(context);
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }

        boolean isLandscape() {
            Display display = windowManager.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            return size.x > size.y;
        }

        @Override
        public void onOrientationChanged(int orientation) {
            // Only a change between 90-degree buckets goes further, so small tilts within a bucket
            // are ignored. lastOrientation starts at 0.
            int newOrientation = toRotation(orientation);
            if (newOrientation == lastOrientation) {
                return;
            }
            lastOrientation = newOrientation;

            int sensorOrientation = getRequestedOrientation();
            boolean isLandscape = sensorOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            boolean isPortrait = sensorOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            // When the activity has asked for fixed landscape or portrait, this requests
            // sensor-driven orientation. The call reaches the activity's empty override.
            if (isLandscape || isPortrait) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }
        }

        /**
         * Rounds a sensor angle to a quarter turn: 0-44 and 315-359 give 0, 45-134 give 90,
         * 135-224 give 180, and 225-314 give 270, so 100 gives 90. A negative value such as -1
         * passes the first test and gives 0.
         */
        private int toRotation(int orientation) {
            if (orientation >= 315 || orientation < 45) {
                return 0;
            }
            if (orientation >= 45 && orientation < 135) {
                return 90;
            }
            if (orientation >= 135 && orientation < 225) {
                return 180;
            }
            if (orientation >= 225 && orientation < 315) {
                return 270;
            }
            return 0;
        }
    }
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void direction(RockerView.Direction direction) {
        Log.i("方向",""+direction.toString());
        if(direction.toString().equals("DIRECTION_LEFT")){
            sendPtzCommand(2);
        }else if(direction.toString().equals("DIRECTION_RIGHT")){
            sendPtzCommand(3);
        }else if(direction.toString().equals("DIRECTION_UP")){
            sendPtzCommand(0);
        }else if(direction.toString().equals("DIRECTION_DOWN")){
            sendPtzCommand(1);
        }else if(direction.toString().equals("DIRECTION_UP_LEFT")){
            sendPtzCommand(4);
        }else if(direction.toString().equals("DIRECTION_UP_RIGHT")){
            sendPtzCommand(6);
        }else if(direction.toString().equals("DIRECTION_DOWN_LEFT")){
            sendPtzCommand(5);
        }else if(direction.toString().equals("DIRECTION_DOWN_RIGHT")){
            sendPtzCommand(7);
        }else if(direction== RockerView.Direction.DIRECTION_CENTER){
            stopPtzCommand();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning false lets each view also handle the touch itself. The rocker only needs a
        // stop on release, since its moves come from direction. The zoom buttons send 8 or 9 on
        // press and a stop on release, so zooming lasts while the finger is down.
        if(view.getId()==R.id.rockerView){
            if(motionEvent.getAction()==MotionEvent.ACTION_UP){
                stopPtzCommand();
            }
        }else if(view.getId()==R.id.play_enlarge){
            if(motionEvent.getAction()==MotionEvent.ACTION_UP){
                stopPtzCommand();
            }else if(motionEvent.getAction()==MotionEvent.ACTION_DOWN){
                sendPtzCommand(8);
            }
        }else if(view.getId()==R.id.play_narrow){
            if(motionEvent.getAction()==MotionEvent.ACTION_UP){
                stopPtzCommand();
            }else if(motionEvent.getAction()==MotionEvent.ACTION_DOWN){
                sendPtzCommand(9);
            }
        }
        return false;
    }
    @Override
    public void onPlaySuccess() {

    }

    @Override
    public void onPlayTime(Calendar calendar) {

    }

    @Override
    public void onPlayFinish() {

    }

    @Override
    public void onFinish() {

    }
}
