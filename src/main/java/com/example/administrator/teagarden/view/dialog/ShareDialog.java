/*
 * A share dialog that shows a QR code for the app download link plus four buttons that share a web
 * link through Umeng's ShareAction to the WEIXIN, WEIXIN_CIRCLE, QQ and QZONE targets. Each show()
 * on a hidden dialog starts a version request, and its result drives a three-state view (loading,
 * QR code, failed) switched by the show* helpers. On a "200" response, the download URL is encoded
 * into a QR bitmap on a new thread. The bitmap is then delivered on the Android main thread before
 * any view is touched. A non-200 code, a request error or an encoding error ends in the failed
 * state.
 */
package com.example.administrator.teagarden.view.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;

import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.api.ApiClient;
import com.example.administrator.teagarden.base.AppConstants;
import com.example.administrator.teagarden.base.BaseObserver;
import com.example.administrator.teagarden.entity.bean.VersionAppBean;
import com.example.administrator.teagarden.util.BitmapUtil;
import com.example.administrator.teagarden.util.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ShareDialog implements View.OnClickListener
{
    /**
     * Created once in the constructor and reused across show and dismiss cycles; the null check in
     * buildDialog keeps it from being rebuilt.
     */
    private AlertDialog dialog;
    private Activity activity;
    private ImageView qrImageView, failedImage;
    private ProgressBar loadingBar;

    public ShareDialog(Activity activity)
    {
        this.activity = activity;
        buildDialog();
    }

    private void buildDialog()
    {
        if (dialog == null)
        {
            View view = LayoutInflater.from(activity).inflate(R.layout.layout_share, null);
            view.findViewById(R.id.share_wx).setOnClickListener(this);
            view.findViewById(R.id.share_qq).setOnClickListener(this);
            view.findViewById(R.id.share_circle).setOnClickListener(this);
            view.findViewById(R.id.share_room).setOnClickListener(this);
            qrImageView = (ImageView) view.findViewById(R.id.iv_code);
            loadingBar = (ProgressBar) view.findViewById(R.id.loading);
            failedImage = (ImageView) view.findViewById(R.id.failed);
            dialog = new AlertDialog.Builder(activity, R.style.TransparentDialogStyle)
                    .setView(view).setCancelable(true).create();
            Window window = dialog.getWindow();
            if (window != null)
            {
                // Sizes the window to its content instead of the default dialog width.
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp);
            }
            dialog.setCanceledOnTouchOutside(true);
        }
    }

    /**
     * Each of showLoading, showQrCode and showFailed makes exactly one of the three views visible,
     * so only one state is ever displayed.
     */
    private void showLoading()
    {
        loadingBar.setVisibility(View.VISIBLE);
        qrImageView.setVisibility(View.GONE);
        failedImage.setVisibility(View.GONE);
    }

    private void showQrCode(Bitmap bitmap)
    {
        loadingBar.setVisibility(View.GONE);
        qrImageView.setVisibility(View.VISIBLE);
        failedImage.setVisibility(View.GONE);
        qrImageView.setImageBitmap(bitmap);
    }

    private void showFailed()
    {
        loadingBar.setVisibility(View.GONE);
        qrImageView.setVisibility(View.GONE);
        failedImage.setVisibility(View.VISIBLE);
    }

    private void loadQrCode()
    {
        //1.获取版本链接地址
        ApiClient.getInstance().getAppVersion(new Observer<VersionAppBean>()
        {
            @Override
            public void onSubscribe(@NonNull Disposable d)
            {
                // Runs when the request is subscribed, so the spinner replaces any QR code or
                // failure image left from a previous show.
                showLoading();
            }

            @Override
            public void onNext(@NonNull VersionAppBean bean)
            {
                handleVersion(bean);
            }

            // 版本信息获取成功时在后台生成下载链接的二维码
            private void handleVersion(VersionAppBean bean)
            {
                // Only the string code "200" goes on to encoding; any other code shows the failed
                // state at once.
                if (bean.getCode().equals("200"))
                {
                    // Each call encodes on a fresh thread and observes on the main thread, because
                    // the image views may only be changed there.
                    Observable.create((ObservableEmitter<Bitmap> e) ->
                            generateQrCode(bean, e))
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseObserver<Bitmap>()
                            {
                                @Override
                                public void onNext(Bitmap bitmap)
                                {
                                    displayQrCode(bitmap);
                                }

                                private void displayQrCode(Bitmap bitmap)
                                {
                                    showQrCode(bitmap);
                                }

                                // An exception thrown by generateQrCode inside Observable.create
                                // is delivered here, so encoding failures also end in the failed
                                // image.
                                @Override
                                public void onError(Throwable e)
                                {
                                    showFailed();
                                }
                            });
                }
                else
                {
                    showFailed();
                }
            }

            private void generateQrCode(VersionAppBean bean, ObservableEmitter<Bitmap> ae) throws Exception
            {
                // The content is the URL nested in repData and appVersionVo. The size is
                // BitmapUtil.getSize applied to the dp_200 dimension, drawn black on white with no
                // logo.
                Bitmap bitmap = cn.bingoogolapple.qrcode.zxing.QRCodeEncoder.syncEncodeQRCode(
                        bean.getRepData().getAppVersionVo().getAppv_url(),
                        BitmapUtil.getSize(activity,
                                activity.getResources().getDimension(R.dimen.dp_200)),
                        Color.BLACK, Color.WHITE, null);
                // Only onNext is emitted; the bitmap reaches showQrCode through displayQrCode.
                ae.onNext(bitmap);
            }

            @Override
            public void onError(@NonNull Throwable e)
            {
                showFailed();
            }

            @Override

            public void onComplete()
            {

            }
        });
    }

    public void show()
    {
        // Calling show on a dialog that is already visible does nothing, so repeated calls start
        // no extra requests, while every fresh show reloads the QR code.
        if (!dialog.isShowing())
        {
            loadQrCode();
            dialog.show();
        }
    }

    public void dismiss()
    {
        dialog.dismiss();
    }

    @Override
    public void onClick(View v)
    {
        // Each view id maps to one SHARE_MEDIA target; any other id is ignored.
        switch (v.getId())
        {
            case R.id.share_wx:
                share(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.share_circle:
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.share_qq:
                share(SHARE_MEDIA.QQ);
                break;
            case R.id.share_room:
                share(SHARE_MEDIA.QZONE);
                break;
        }
    }

    /*分享*/
    private void share(SHARE_MEDIA share_media)
    {
        // The shared page is the fixed BASE_URL plus SHARE_PATH, titled with the app name and
        // using the launcher icon as its thumbnail.
        UMWeb web = new UMWeb(AppConstants.BASE_URL + AppConstants.SHARE_PATH);
        web.setTitle(activity.getString(R.string.app_name) + " app");
        web.setThumb(new com.umeng.socialize.media.UMImage(activity, R.mipmap.ic_launchers));
        web.setDescription("随时随地掌握茶园信息，尽在 " + activity.getString(R.string.app_name) + " app，快来下载吧！");
        ShareAction action = new ShareAction(activity).withMedia(web).setPlatform(share_media)
                .setCallback(new ShareResultListener());
        action.setPlatform(share_media);
        action.share();
    }

    //分享回调接口，回调分享的状态
    class ShareResultListener implements UMShareListener
    {
        @Override
        public void onStart(SHARE_MEDIA platform)
        {

        }

        @Override
        public void onResult(SHARE_MEDIA platform)
        {
        }


        @Override
        public void onError(SHARE_MEDIA platform, Throwable t)
        {
            // Only a failure gives the user feedback; the start, success and cancel callbacks do
            // nothing.
            ToastUtils.showLong(activity, "分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform)
        {
        }
    }
}
