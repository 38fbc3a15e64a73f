/*
 * Shows toast messages through one shared Toast, built from the application context, so a new
 * message replaces the text of the toast already showing instead of queueing another.
 */
package com.example.administrator.teagarden.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils
{
    /**
     * Created on first use and reused afterwards; being static, it is shared by every caller in
     * the process.
     */
    public static Toast toast;

    //复用同一个Toast，避免频繁调用时吐司排队长时间显示
    //已有吐司时直接更改文本和显示时长
    public static void showShort(Context context, String message)
    {

        if (toast == null)
        {
            toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_LONG);
        } else
        {
            toast.setText(message);
            toast.setDuration(Toast.LENGTH_LONG);
        }
        toast.show();
    }

    public static void showLong(Context context, String message)
    {

        if (toast == null)
        {
            toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
        } else
        {
            toast.setText(message);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }
}
