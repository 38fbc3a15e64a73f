/*
 * Runs a camera code scanner that sends each scanned id to the server together with the user's
 * address. onResume, or surfaceCreated once a preview surface exists, opens the camera and makes a
 * CaptureHandler, and onPause closes both. Each decoded result goes to handleDecodeResult, which
 * beeps and vibrates, extracts a machine id and picks one of three requests from which stock
 * toggle is selected. The shared requestCallback reports the outcome and posts restartScan two
 * seconds later so that scanning resumes. Alongside this, an AMap location client takes one fix
 * and stores region and street strings that every later request sends, keeping their defaults
 * until a fix succeeds.
 */
package com.example.administrator.teagarden.activity.index.home.sweepCode;

import android.annotation.SuppressLint;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.BarUtils;
import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.activity.index.home.sweepCode.component.DaggerSweepCodeComponent;
import com.example.administrator.teagarden.activity.index.home.sweepCode.component.SweepCodeModel;
import com.example.administrator.teagarden.api.ApiClient;
import com.example.administrator.teagarden.api.callback.ResultCallback;
import com.example.administrator.teagarden.util.IntentNavigator;
import com.example.administrator.teagarden.util.ToastUtils;
import com.example.administrator.teagarden.base.BaseActivity;
import com.example.administrator.teagarden.entity.bean.MsgBean;
import com.example.administrator.teagarden.sweepcode.camera.CameraManager;
import com.example.administrator.teagarden.sweepcode.decoding.CaptureHandler;
import com.example.administrator.teagarden.sweepcode.decoding.InactivityTimer;
import com.example.administrator.teagarden.sweepcode.view.ViewfinderView;
import com.google.zxing.Result;

import java.io.IOException;
import java.util.Vector;

import javax.inject.Inject;

/**
 * 摄像头扫码
 */
public class SweepCodeActivity extends BaseActivity  implements SurfaceHolder.Callback ,
        AMapLocationListener
{
    /**
     * Filled by the Dagger inject call in onCreate, and used only for scans made while neither
     * stock toggle is selected.
     */
    @Inject
    SweepCodeModel presenter;
    /**
     * The selected state of this view and of sweepcode_putstock, changed here only in onClick,
     * decides which request a scan sends.
     */
    @BindView(R.id.sweepcode_outstock)
    LinearLayout sweepcode_outstock;
    @BindView(R.id.sweepcode_putstock)
    LinearLayout sweepcode_putstock;
    @BindView(R.id.flashLight_iv)
    ImageView flashLight_iv;//闪光灯

    @BindView(R.id.viewfinder_view)
    ViewfinderView viewfinderView;
    /**
     * True from surfaceCreated until surfaceDestroyed, which lets onResume open the camera
     * directly instead of waiting for the callback.
     */
    private boolean  hasSurface;
    /**
     * Null while paused or after the camera failed to open, and in that state no decoding runs and
     * restartScan does nothing.
     */
    private CaptureHandler captureHandler;
    private InactivityTimer inactivityTimer;
    private MediaPlayer mediaPlayer;
    /**
     * Recomputed on every resume from the ringer mode, while vibrate is always set back to true
     * there.
     */
    private boolean playBeep;
    private boolean vibrate;
    /**
     * Applied to both the left and right channels on MediaPlayer's 0 to 1 scale.
     */
    private static final float BEEP_VOLUME = 0.10f;
    private static final long VIBRATE_DURATION = 200L;

    // ----------------- 定位模块 ---------------------------
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    /**
     * These defaults are sent with every scan made before a successful location fix, or when no
     * fix ever succeeds.
     */
    private String regionAddress = "定位失败";
    private String streetAddress = "-";
    /**
     * Both are set to null in onResume and handed to each new CaptureHandler, and no other value
     * is assigned to them here.
     */
    private Vector<com.google.zxing.BarcodeFormat > decodeFormats;
    private String characterSet;

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 保持Activity处于唤醒状态
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // 设置系统栏透明
        BarUtils.setStatusBarColor(this, Color.parseColor("#00000000"));
        BarUtils.setStatusBarLightMode(this, false);
        setContentView(R.layout.activity_qrscanner);
        ButterKnife.bind(this);
        // Must run before any scan uses presenter, which happens only after onResume has opened
        // the camera.
        DaggerSweepCodeComponent.builder().build().inject(this);
        // 初始化 CameraManager
        setupScanner();
        // 定位
        initLocation();
        startLocation();
    }

    /**
     * Every bound view routes here through the debouncing listeners set up in the view binding.
     */
    @OnClick({R.id.sweepcode_break, R.id.sweepcode_more, R.id.flashLight ,R.id.sweepcode_putstock ,R.id.sweepcode_outstock})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sweepcode_break:
                finish();
                break;
            case R.id.sweepcode_more:
                // Opens the entry list only when putstock is selected, so an outstock selection or
                // no selection at all both open the out list.
                IntentNavigator.getInstance().startActivity(this , sweepcode_putstock.isSelected() ? SweepCodeEnterActivity.class : SweepCodeOutActivity.class);
                break;
            case R.id.sweepcode_putstock:   // 入库 / 出库: the chosen one records the next scans
            case R.id.sweepcode_outstock:
                // Tapping putstock selects it and clears outstock, and the reverse also holds, so
                // at most one of the two is selected and tapping the selected one again keeps it
                // selected.
                sweepcode_putstock.setSelected(view == sweepcode_putstock);
                sweepcode_outstock.setSelected(view == sweepcode_outstock);
                break;
            case R.id.flashLight:
                CameraManager.get().toggleFlashLight();     // 闪关灯
                // The icon follows the state the camera reports after the toggle, not the state
                // from before it.
                if (CameraManager.get().isFlashLightOn())
                {flashLight_iv.setBackgroundResource(R.mipmap.flashlight_open);}
                else
                {flashLight_iv.setBackgroundResource(R.mipmap.flashlight_close);}
                break;
        }
    }

    // 二维码视图控制器
    private void setupScanner() {
        CameraManager.init(getApplication());
        // Cleared here so that the first onResume registers the surface callback instead of
        // opening the camera.
        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        SurfaceView scanPreview = (SurfaceView) findViewById(R.id.preview_view);
        SurfaceHolder surfaceHolder = scanPreview.getHolder();

        // The surface outlives the pause, so surfaceCreated will not fire again and the camera
        // must be opened here.
        if (hasSurface) {
            // activity在paused时但不会stopped,因此surface仍旧存在；
            // surfaceCreated()不会调用，因此在这里初始化camera
            openCameraPreview(surfaceHolder);
        } else {
            // 重置callback，等待surfaceCreated()来初始化camera
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }

        decodeFormats = null;
        characterSet = null;

        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        // With a silent or vibrate ringer mode no beep plays, but the vibration still does.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        // Makes the player only once, because an existing mediaPlayer is kept across resumes.
        initBeepSound();
        vibrate = true;
        // 刷新闪光灯状态
        flashLight_iv.setBackgroundResource(R.mipmap.flashlight_close);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Nulling the handler makes the next openCameraPreview build a fresh one and turns any
        // pending restartScan into a no-op.
        if (captureHandler != null) {
            captureHandler.quit();
            captureHandler = null;
        }
        CameraManager.get().closeCamera();
    }

    @Override
    protected void onDestroy() {
        inactivityTimer.shutdown();
        if (null != locationClient)
        {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
        super.onDestroy();
    }
    /**
     * Handles one decoded Result: an empty text only shows a toast, while any other text is sent
     * to the server.
     */
    public void handleDecodeResult(Result decodeResult) {
        // 解析扫码结果
        inactivityTimer.onActivity();
        // Feedback is given before the text is checked, so an empty result also beeps and
        // vibrates.
        playBeepAndVibrate();
        String msgStr = decodeResult.getText();
        if (TextUtils.isEmpty(msgStr))
        {Toast.makeText(this, "扫描失败", Toast.LENGTH_SHORT).show();}
        else {
            showLoadingDialog();
            String machineId = "--";
            // A scanned text containing the printed labels' link has its id taken from after
            // "?id="; any other non-empty text is used whole as the machine id.
            if (msgStr.contains("https://qrcode.example/code?id=")) {
                // For example, a text ending in "?id=A12" gives offset at the '?', the first
                // substring is "?id=A12", and dropping 4 characters leaves "A12".
                int offset = msgStr.indexOf("?id=");
                machineId = msgStr.substring(offset);
                int m = 4;
                machineId = machineId.substring(m);// 去掉“?id=”，保留后面的字符

            } else {
                machineId = msgStr;
            }
            // A new body is made for each scan, and all of them report to the same
            // requestCallback.
            com.example.administrator.teagarden.rx.ObserverBody body = new com.example.administrator.teagarden.rx.ObserverBody(this, requestCallback);
            // Putstock selected calls addQrcodes, outstock selected calls updateQrcodes, and with
            // neither selected the presenter loads trace codes.
            if (sweepcode_putstock.isSelected()) {
                ApiClient.getInstance().addQrcodes(body, machineId, regionAddress, streetAddress);
            } else if (sweepcode_outstock.isSelected()) {
                ApiClient.getInstance().updateQrcodes(body, machineId, regionAddress, streetAddress);
            } else {
                presenter.loadTraceCodes(body, machineId, regionAddress, streetAddress);
            }
        }
    }

    /**
     * Shared by all three requests, and both of its paths hide the loading dialog and schedule the
     * next scan.
     */
    private ResultCallback<MsgBean> requestCallback =

            new ResultCallback<MsgBean>() {
                @Override
                public void onSuccess(MsgBean bean) {
                    // The next code is looked for 2000 ms later, without holding up the screen.
                    viewfinderView.postDelayed(restartScan, 2000);
                    hideLoadingDialog();
                    // The code is compared as the string "200", and any other code shows the
                    // server's own message instead of the success text.
                    if (bean.getCode().equals("200")) {
                        ToastUtils.showLong(SweepCodeActivity.this, getResources().getString(R.string.text_keep_success));
                    } else {
                        ToastUtils.showLong(SweepCodeActivity.this, bean.getMsg());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Failures also restart the preview, so a failed request does not stop
                    // scanning.
                    viewfinderView.postDelayed(restartScan, 2000);
                    hideLoadingDialog();
                    ToastUtils.showLong(SweepCodeActivity.this, getResources().getString(R.string.text_request_fail));
                }
            };

    // Restarts the preview so the next code can be scanned. While paused there is no handler; the
    // next resume builds one that scans.
    private final Runnable restartScan = () -> {
        if (captureHandler != null) {
            captureHandler.restartPreview();
        }
    };

    /**
     * If openCamera throws an IOException or a RuntimeException, the method returns without a
     * handler, so nothing decodes until the next resume or surface creation.
     */
    private void openCameraPreview(SurfaceHolder surfaceHolder) {
        try {
            CameraManager.get().openCamera(surfaceHolder);
        } catch (IOException ioe) {
            return;
        } catch (RuntimeException e) {
            return;
        }
        // An existing handler is kept, so repeated calls never run two at once.
        if (captureHandler == null) {
            captureHandler = new CaptureHandler(this, decodeFormats,
                    characterSet);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {}

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Guards against a repeated callback opening the camera twice.
        if (!hasSurface) {
            hasSurface = true;
            openCameraPreview(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Makes the next onResume wait for surfaceCreated again.
        hasSurface = false;
    }

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    /**
     * Returns null while paused or when the camera could not be opened.
     */
    public Handler getCaptureHandler() {
        return captureHandler;
    }

    public void drawViewfinder() {
        viewfinderView.drawViewfinder();
    }

    private void initBeepSound() {
        if (playBeep && mediaPlayer == null) {
            // Play the beep on the music stream.
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepCompletionListener);
            // Reads the beep as a slice of the APK through offset and length, which is why all
            // three values go to setDataSource.
            AssetFileDescriptor file = getResources().openRawResourceFd(
                    R.raw.beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(),
                        file.getStartOffset(), file.getLength());
                file.close();
                mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                // Prepared synchronously here so that start() in playBeepAndVibrate plays at once.
                mediaPlayer.prepare();
            } catch (IOException e) {
                // A failed load leaves mediaPlayer null, so no beep plays even with playBeep true,
                // and the next resume tries again.
                mediaPlayer = null;
            }
        }
    }

    private void playBeepAndVibrate() {
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            // Vibrates for VIBRATE_DURATION, which is 200 ms.
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    /**
     * When the beep has finished playing, rewind to queue up another one.
     */
    private final MediaPlayer.OnCompletionListener beepCompletionListener = new MediaPlayer.OnCompletionListener() {
        public void onCompletion(MediaPlayer mediaPlayer) {
            // Rewinding lets the already prepared player start again on the next scan without
            // being prepared again.
            mediaPlayer.seekTo(0);
        }
    };

    // ------------------------------- 以下全部为获取用户定位代码-----------------------------------
    private void initLocation() {
        // 初始化client
        locationClient = new AMapLocationClient(this.getApplicationContext());
        // The 2000 ms interval set below matters little, because onLocationChanged stops the
        // client after its first callback.
        locationOption = new AMapLocationClientOption();
        // 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置定位间隔,单位毫秒
        locationOption.setInterval(2000);
        // 设置定位监听
        locationClient.setLocationListener(this);
    }

    // 默认的定位参数
    protected void startLocation() {
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // A failed fix calls updateAddress with null, which changes nothing, so the defaults
        // remain.
        if (null != location && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            updateAddress(location);
        } else {
            updateAddress((AMapLocation) null);
        }
        // 获取一次后停止定位
        stopLocation();
    }


    /**
     * 保存地址信息
     */
    public void updateAddress(AMapLocation location) {
        if (location != null) {
            // The parts are joined without separators, for example province, city and district
            // strings become one string.
            regionAddress = location.getProvince() + location.getCity() + location.getDistrict();
            streetAddress = location.getStreet() + location.getStreetNum();
            Log.i("定位地址", regionAddress + "," + streetAddress);
        }
    }

    /**
     * 定位服务停止
     */
    protected void stopLocation() {
        // The isStarted check skips the stop when the client is not running.
        if (locationClient.isStarted())
        {locationClient.stopLocation();}
    }
}
