package com.example.administrator.teagarden.activity.print;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.view.View;

import com.example.administrator.teagarden.util.printer.device.PrinterInstance;
import com.example.administrator.teagarden.qrcode.ViewBitmapUtils;
import com.tools.a.e_2;

import java.util.Vector;

/**
 * Renders a view into a bitmap and sends it as a single print job to the printer in the given
 * slot.
 */
@SuppressLint("CheckResult")
public class BitmapPrinter {

  private int printerIndex;

  public BitmapPrinter(int printerIndex) {
    this.printerIndex = printerIndex;
  }

  public void printView(View view) {
    // Fixed render size. The same width is passed with the bitmap in the print command.
    final int width = 950;
    final int height = 570;
    Bitmap bitmap = ViewBitmapUtils.createBitmap(view, width, height);
    printBitmap(bitmap, width);
  }

  public void printBitmap(final Bitmap bitmap, int bitmapWidth) {
    e_2 builder = new e_2();
    builder.a(80, 50);
    builder.a(2);
    builder.a(e_2.e_3.FORWARD, e_2.j.NORMAL);
    builder.b(0, 0);
    builder.b(com.tools.a.b_2.c_2.ON);
    builder.a(e_2.d_2.DNESITY15);
    builder.b();
    builder.a(e_2.n.SPEED1DIV5);
    builder.a(0, 0, e_2.b_2.OVERWRITE, bitmapWidth, bitmap);
    builder.c(1, 1);
    builder.d(2, 100);
    Vector<Byte> datas = builder.f();
    // The command is built even when the slot is empty; in that case nothing is sent.
    if (PrinterInstance.getPrinters()[printerIndex] == null) return;

    PrinterInstance.getPrinters()[printerIndex].sendData(datas);
  }
}
