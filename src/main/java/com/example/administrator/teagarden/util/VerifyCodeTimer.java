package com.example.administrator.teagarden.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * The countdown on a "get code" button: disabled and counting seconds until it may be tapped
 * again.
 */
public class VerifyCodeTimer extends CountDownTimer {
    private final TextView button;

    public VerifyCodeTimer(Context context, TextView button, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        button.setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText("重新获取验证码");
    }
}
