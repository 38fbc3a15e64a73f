/*
 * Lets the user connect a Bluetooth label printer, fetch a number of QR codes for a code
 * application and print one label per code, then reports the printed codes with the device
 * location. onCreate reads the TwocodeEntity from the intent and shows how many codes remain, and
 * onStart asks for permissions and starts a single location fix. A BluetoothItem posted on RxBus
 * under tag ble reaches connectBluetooth, and connection state arrives by broadcast into the
 * bluetooth item. printQr validates the count, fetches codes through PrintPresenter, prints them
 * via BitmapPrinter and collects their ids, which onPause hands with the address to an
 * uploadPrintStatus work request.
 */
package com.example.administrator.teagarden.activity.print;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.reactivex.Observable;
import io.reactivex.Observer;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.activity.print.bluetooth.BluetoothFragment;
import com.example.administrator.teagarden.activity.print.bluetooth.BluetoothItem;
import com.example.administrator.teagarden.activity.print.bluetooth.BluetoothState;
import com.example.administrator.teagarden.activity.print.view.CustomItemInputView;
import com.example.administrator.teagarden.activity.print.view.CustomItemView;
import com.example.administrator.teagarden.base.BaseHelper;
import com.example.administrator.teagarden.base.BaseModelActivity;
import com.example.administrator.teagarden.entity.QrEntity;
import com.example.administrator.teagarden.entity.TwocodeEntity;
import com.example.administrator.teagarden.util.RxSchedulerUtils;
import com.example.administrator.teagarden.util.printer.device.PrinterInstance;
import com.example.administrator.teagarden.qrcode.QrCodeUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tools.io.BluetoothPort;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.disposables.Disposable;

public class PrintActivity extends BaseModelActivity implements AMapLocationListener {

  /**
   * Filled by PrintActivity_ViewBinding when ButterKnife.bind runs in onCreate, so these are null
   * before that call.
   */
  @BindView(R.id.pick_break) LinearLayout pickBreak;
  @BindView(R.id.item_bluetooth) CustomItemView itemBluetooth;
  @BindView(R.id.item_print_num) CustomItemInputView itemPrintNum;
  @BindView(R.id.btn_save) AppCompatButton btnSave;
  @BindView(R.id.item_remaining_num) CustomItemView itemRemainingNum;

  private static final String GPS_CHANNEL_NAME = "GPS";

  private RxPermissions rxPermissions;
  private BluetoothAdapter bluetoothAdapter;
  /**
   * Label template inflated once without a parent; printQrCodes rewrites its time, number and QR
   * image for every code before BitmapPrinter renders it.
   */
  private ConstraintLayout printLayout;
  private TwocodeEntity twocodeEntity;
  /**
   * Number of codes applied for; together with printedNum it gives the remaining count that bounds
   * each print request.
   */
  private int qrcodeApply;
  /**
   * 已打印数量
   */
  private int printedNum;
  /**
   * Slot in PrinterInstance.getPrinters() used by every printer call here and by bitmapPrinter; it
   * stays 0.
   */
  private int printerIndex = 0;
  private BitmapPrinter bitmapPrinter;

  private AMapLocationClient locationClient;
  private AMapLocationClientOption locationOption;

  /**
   * Tracked per activity instance, so each new instance creates the channel again.
   */
  private boolean channelCreated = false;
  private NotificationManager notificationManager;

  /**
   * Ids of printed codes, gathered across print runs until onPause copies them into a work request
   * and clears the list.
   */
  private List<Integer> printedIds;
  /**
   * Set by onLocationChanged; still null if no fix arrived before onPause, and then sent to the
   * worker as null.
   */
  private String address;
  private String district;

  /**
   * Maps the state code of an action_connect_state broadcast onto the bluetooth item. A missing
   * extra gives -1, which changes nothing, like any other unlisted code. The other actions are
   * received but ignored.
   */
  private BroadcastReceiver printerStateReceiver = new BroadcastReceiver() {
    @Override public void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      if (action == null) {
        return;
      }
      switch (action) {
        case "action_query_printer_state": //查询打印机信息
          break;
        case "action_connect_state": //连接状态变化
          int state = intent.getIntExtra("state", -1);
          switch (state) {
            case 0x90:
              updateBluetoothState(BluetoothState.cut);
              break;
            case 0x120:
              updateBluetoothState(BluetoothState.connecting);
              break;
            case 0x240:
              updateBluetoothState(BluetoothState.cut);
              break;
            case 0x480:
              updateBluetoothState(BluetoothState.connected);
              break;
            default:
              break;
          }
          break;
        case "android.hardware.usb.action.USB_DEVICE_ATTACHED":
          break;
        case "android.hardware.usb.action.USB_DEVICE_DETACHED":
          break;
      }
    }
  };

  /**
   * printQr casts the base class's model to PrintPresenter, which holds because this method
   * returns one.
   */
  @Override protected BaseHelper createModel() {
    return createPresenter();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_print);
    ButterKnife.bind(this);
    RxBus.get().register(this);
    // Used at once below, so the activity needs a TwocodeEntity under the key data; without it the
    // getQrcode_apply call fails.
    twocodeEntity = (TwocodeEntity) getIntent().getSerializableExtra("data");
    btnSave.setText("打印");
    itemBluetooth.setBluetoothState(BluetoothState.cut);

    rxPermissions = new RxPermissions(this);
    bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

    bitmapPrinter = new BitmapPrinter(printerIndex);
    printLayout = (ConstraintLayout) getLayoutInflater().inflate(R.layout.print_qr2, null);

    qrcodeApply = twocodeEntity.getQrcode_apply();
    printedNum = twocodeEntity.getPrintedNum();
    itemRemainingNum.setRightText(String.valueOf(getRemainingNum()));

    //初始化定位
    locationClient = new AMapLocationClient(this);
    locationOption = new AMapLocationClientOption();
    locationClient.setLocationListener(this);
    locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
    locationOption.setOnceLocation(true);
    //设置定位参数
    locationOption.setInterval(2000);
    locationClient.setLocationOption(locationOption);
    // Background location needs a notification; onLocationChanged and onDestroy switch background
    // mode off again.
    locationClient.enableBackgroundLocation(2001, buildNotification());
    printedIds = new ArrayList<>();
  }

  /**
   * On API 26 and later the notification must name a channel, created here with the package name
   * as id. Older versions use the builder without a channel.
   */
  private Notification buildNotification() {

    Notification.Builder builder = null;
    if (Build.VERSION.SDK_INT >= 26) {
      //Android 8.0 及以上需要使用通知渠道
      if (null == notificationManager) {
        notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
      }
      String channelId = getPackageName();
      if (!channelCreated) {
        //未设置过ChannelId则进行设置
        NotificationChannel notificationChannel =
            new NotificationChannel(channelId, GPS_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
        notificationChannel.enableLights(true);
        notificationChannel.setLightColor(Color.BLUE);//设置提示灯
        notificationChannel.setShowBadge(true);//设置在点击长按桌面图标时是否显示通知
        notificationManager.createNotificationChannel(notificationChannel);
        channelCreated = true;
      }
      builder = new Notification.Builder(getApplicationContext(), channelId);
    } else {
      builder = new Notification.Builder(getApplicationContext());
    }
    builder.setSmallIcon(R.mipmap.ic_launcher).setContentTitle("高德地图").setContentText("正在搜索GPS")
        .setWhen(System.currentTimeMillis());

    return builder.build();
  }

  /**
   * Clamped at zero: with 100 applied and 95 printed it returns 5, and with 103 printed it returns
   * 0 rather than -3.
   */
  private int getRemainingNum() {
    int i = qrcodeApply - printedNum;
    if (i < 0) return 0;
    return i;
  }

  @Override public void onStart() {
    super.onStart();
    // Runs on every start; the permission result decides whether Bluetooth is requested or the
    // activity closes.
    requestPermissions();
    locationClient.startLocation();
  }

  @Override protected void onResume() {
    super.onResume();
    // Paired with the unregister in onPause, so the receiver is registered only while the activity
    // is resumed.
    registerUsbReceiver();
  }

  @Override protected void onPause() {
    super.onPause();
    unregisterUsbReceiver();
    // Work is enqueued only when something was printed. Clearing the list afterwards keeps a later
    // pause from uploading the same ids again.
    if (printedIds.size() > 0) {
      Data.Builder builder = new Data.Builder();
      builder.putString("address", address);
      builder.putString("address_town", district);

      // WorkManager Data holds primitive arrays, not lists, so the ids are copied into an int
      // array.
      int[] ids = new int[printedIds.size()];
      for (int i = 0; i < printedIds.size(); i++) {
        ids[i] = printedIds.get(i);
      }

      builder.putIntArray("ids", ids);
      Data data = builder.build();
      OneTimeWorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(uploadPrintStatus.class);
      requestBuilder.setInputData(data);
      WorkManager.getInstance().enqueue((WorkRequest) requestBuilder.build());
      printedIds.clear();
    }
  }

  /**
   * The RxBus registration from onCreate, the printer slot and the location client are all
   * released here.
   */
  @Override protected void onDestroy() {
    super.onDestroy();
    RxBus.get().unregister(this);
    releasePrinter();
    disconnectPrinter();
    locationClient.disableBackgroundLocation(true);
    locationClient.onDestroy();
  }

  protected PrintPresenter createPresenter() {
    return new PrintPresenter();
  }

  /**
   * Receives BluetoothItem events posted on RxBus under tag ble while registered, which is between
   * onCreate and onDestroy.
   */
  @Subscribe(tags = {
      @Tag("ble") }) public void connectToBluetooth(BluetoothItem item) {
    connectBluetooth(item.getAddress());
  }

  @SuppressLint("CheckResult") private void requestPermissions() {
    // The RxPermissions request emits one Boolean, which is true only if both permissions are
    // granted.
    rxPermissions.request(Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Observer() {
      @Override public void onSubscribe(Disposable d) {

      }

      @Override public void onNext(Object o) {
        handlePermission((Boolean) o);
      }

      @Override public void onError(Throwable e) {
        Log.i("PrintActivity", "onError: " + e.getMessage());
      }

      @Override public void onComplete() {

      }
    });
  }

  /**
   * When Bluetooth is off, the system enable dialog is started with request code 1, which
   * onActivityResult checks.
   */
  public void handlePermission(Boolean aBoolean) {
    if (aBoolean) {
      // 蓝牙没有打开就提示打开蓝牙
      if (!bluetoothAdapter.isEnabled()) {
        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        startActivityForResult(intent, 1);
      }
    } else {//权限认证失败就直接finish activity
      finish();
    }
  }

  /**
   * The bluetooth item acts as a toggle. When cut, it opens the device picker; when connected, it
   * disconnects; while connecting, a tap does nothing.
   */
  @OnClick({ R.id.item_bluetooth, R.id.pick_break }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.item_bluetooth:
        if (itemBluetooth.getBluetoothState() == BluetoothState.cut && getFragmentManager() != null) {
          BluetoothFragment fragment = BluetoothFragment.newInstance();
          fragment.show(getSupportFragmentManager(), BluetoothFragment.class.getSimpleName());
        } else if (itemBluetooth.getBluetoothState() == BluetoothState.connected) {
          disconnectPrinter();
        }
        break;
      case R.id.pick_break:
        finish();
        break;
    }
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Refusing to switch on Bluetooth shows a notice and closes the activity.
    if (requestCode == 1 && resultCode != RESULT_OK) {
      ToastUtils.showShort("蓝牙打印需要打开蓝牙");
      finish();
    }
  }

  @OnClick(R.id.btn_save) public void printQr() {
    // The checks run in order: printer connected, count entered, count within 1 to 10, and count
    // within the remaining codes.
    if (itemBluetooth.getBluetoothState() != BluetoothState.connected) {
      ToastUtils.showShort("请先连接蓝牙打印机");
      return;
    }
    String input = itemPrintNum.getRightText();
    if (StringUtils.isEmpty(input)) {
      ToastUtils.showShort("请输入打印数量");
      return;
    }
    int inputNum = Integer.valueOf(input);
    if (inputNum <= 0 || inputNum > 10) {
      ToastUtils.showShort("请输入正确的打印数量（1-10）");
      return;
    }

    // With 20 applied and 15 printed, an input of 6 gives -1 and is refused, while 5 gives 0 and
    // passes.
    if (qrcodeApply - printedNum - inputNum < 0) {
      ToastUtils.showShort("已超出打印范围，请输入正确的打印数量");
      return;
    }

    ((PrintPresenter) model).requestPrintQrCodes(twocodeEntity.getQrcode_id(), inputNum).doOnNext(list -> PrintActivity.this.printQrCodes((List<QrEntity>) list))
        .compose(RxSchedulerUtils.rxSchedulers()).subscribe(new Observer() {
      @Override public void onSubscribe(Disposable d) {
        // The subscription is handed to the base class's addDisposable. The loading dialog stays
        // up until onError, onComplete or onPrinted hides it.
        addDisposable(d);
        showLoadingDialog();
      }

      @Override public void onNext(Object o) {
        onPrinted((List<QrEntity>) o);
      }

      @Override public void onError(Throwable e) {
        hideLoadingDialog();
        ToastUtils.showShort("打印二维码失败");
        Log.i("onError", e.getMessage() + "");
      }

      @Override public void onComplete() {
        hideLoadingDialog();
      }

      // Posts the string finish on RxBus for other subscribers and closes this screen, which leads
      // to onPause and so to the status upload.
      public void onPrinted(List<QrEntity> list) {
        hideLoadingDialog();
        ToastUtils.showShort(String.format("成功打印 %s 张二维码", list.size()));
        printedNum += list.size();
        itemRemainingNum.setRightText(String.valueOf(getRemainingNum()));
        RxBus.get().post("finish");
        finish();
      }
    });
  }

  /**
   * Reuses the single printLayout. Each code's values overwrite the previous ones, then printView
   * renders and sends the layout before the next code is filled in.
   */
  private void printQrCodes(List<QrEntity> list) throws Exception {
    for (QrEntity entity : list) {
      AppCompatTextView timeView = (AppCompatTextView) printLayout.findViewById(R.id.tx_time);
      timeView.setText(TimeUtils.getNowString());
      AppCompatTextView codeView = (AppCompatTextView) printLayout.findViewById(R.id.tx_no);
      codeView.setText(entity.getPri_num());
      AppCompatImageView qrImageView = (AppCompatImageView) printLayout.findViewById(R.id.img_qr);
      // The QR content is a fixed link prefix followed by the code's pri_num.
      String url = "https://qrcode.example/code?id=" + entity.getPri_num();
      Bitmap qr = QrCodeUtils.createQrCode(url, 500, 500);
      qrImageView.setImageBitmap(qr);
      bitmapPrinter.printView(printLayout);
      // The id is recorded only after printView returns, so the upload lists only codes that were
      // handed to the printer.
      int priId = entity.getPri_Id();
      printedIds.add(priId);
    }
  }

  /**
   * Cancels the reader and closes the port of the current slot, then clears the port field so
   * later checks see no open port. An empty slot or a missing port makes this a no-op.
   */
  private void releasePrinter() {
    if (PrinterInstance.getPrinters()[printerIndex] == null || PrinterInstance.getPrinters()[printerIndex].port == null) return;
    PrinterInstance.Reader reader = PrinterInstance.getPrinters()[printerIndex].reader;
    if (reader != null) reader.cancel();
    BluetoothPort port = PrinterInstance.getPrinters()[printerIndex].port;
    if (port != null) port.close();
    PrinterInstance.getPrinters()[printerIndex].port = null;
  }

  @SuppressLint("CheckResult") public void connectBluetooth(final String address) {
    // The old connection is released before a new PrinterInstance for the chosen MAC address is
    // built for the same slot.
    releasePrinter();
    new PrinterInstance.Builder().setId(printerIndex).setConnMethod(PrinterInstance.ConnMethod.BLUETOOTH).setMacAddress(address).build();
    // The bluetooth item's state is not set from this result; it follows the action_connect_state
    // broadcasts.
    Observable.fromCallable(this::connectPrinter).compose(RxSchedulerUtils.rxSchedulers()).subscribe(state -> showConnectToast(state));
  }

  private Boolean connectPrinter() throws Exception {
    PrinterInstance.getPrinters()[printerIndex].openPort();
    final Boolean isConnected = false;
    return isConnected;
  }

  private static void showConnectToast(Boolean result) throws Exception {
    LogUtils.v("连接蓝牙打印机");
  }

  /**
   * Closes the port only when the slot holds a printer that reports itself connected.
   */
  public void disconnectPrinter() {
    if (PrinterInstance.getPrinters()[printerIndex] == null) return;
    if (PrinterInstance.getPrinters()[printerIndex].isConnected()) {
      PrinterInstance.getPrinters()[printerIndex].closePort(printerIndex);
    }
  }

  /**
   * Despite the name, the filter also covers the printer query and connect-state actions that the
   * receiver handles.
   */
  private void registerUsbReceiver() {
    IntentFilter iFilter = new IntentFilter();
    iFilter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
    iFilter.addAction("action_query_printer_state");
    iFilter.addAction("action_connect_state");
    iFilter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
    registerReceiver(printerStateReceiver, iFilter);
  }

  private void unregisterUsbReceiver() {
    unregisterReceiver(printerStateReceiver);
  }

  /**
   * 更新蓝牙状态
   *
   * @param state 蓝牙连接状态
   */
  private void updateBluetoothState(BluetoothState state) {
    // Skips the update while the bound view field is null.
    if (itemBluetooth != null) itemBluetooth.setBluetoothState(state);
  }

  @Override public void onLocationChanged(AMapLocation aMapLocation) {
    // When the client gives no formatted address, one is built by joining province, city,
    // district, street and street number.
    address = aMapLocation.getAddress();
    if (address == null) {
      address = aMapLocation.getProvince()
          + aMapLocation.getCity()
          + aMapLocation.getDistrict()
          + aMapLocation.getStreet()
          + aMapLocation.getStreetNum();
    }
    district = aMapLocation.getDistrict();
    // One fix is enough, so background mode and location updates stop after the first callback.
    locationClient.disableBackgroundLocation(true);
    locationClient.stopLocation();
  }

  /**
   * Each call resets the configuration to defaults before returning the resources, so settings
   * such as font scale do not carry over.
   */
  @Override public Resources getResources() {
    Resources res = super.getResources();
    Configuration config = new Configuration();
    config.setToDefaults();
    res.updateConfiguration(config, res.getDisplayMetrics());
    return res;
  }
}
