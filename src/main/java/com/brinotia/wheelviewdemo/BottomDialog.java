/*
 * Bottom-anchored dialog: each constructor hands its arguments to Dialog and then runs initWindow,
 * which aligns the window to the screen bottom, clears the decor view padding and sets full width
 * with content-sized height.
 */
package com.brinotia.wheelviewdemo;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

public class BottomDialog extends Dialog {

  public BottomDialog(Context context) {
    super(context);
    initWindow();
  }

  public BottomDialog(Context context, int themeResId) {
    super(context, themeResId);
    initWindow();
  }

  protected BottomDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
    super(context, cancelable, cancelListener);
    initWindow();
  }

  private void initWindow(){
    Window window=getWindow();//获得窗体对象
    window.setGravity(Gravity.BOTTOM);//设置对齐方式
    WindowManager.LayoutParams lp=window.getAttributes();//获得窗体的属性对象
    // Clearing the decor view padding lets the full-width setting below reach the screen edges
    // instead of keeping any inset the theme adds.
    window.getDecorView().setPadding(0,0,0,0);//取消内边框
    lp.width = WindowManager.LayoutParams.FILL_PARENT;
    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
    lp.y = 0;//设置y坐标，因为是居下显示，所以为0就是紧贴底部；
    window.setAttributes(lp);//设置窗体属性；
  }

  //提供show方法来显示dialog
  @Override
  public void show() {
    super.show();
  }
}
