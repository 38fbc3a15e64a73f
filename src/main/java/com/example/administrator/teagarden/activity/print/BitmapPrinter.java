/*
 * Draws a view into a fixed 950 by 570 bitmap and sends it as one label to the printer at
 * printerIndex in the shared PrinterInstance array. printView renders the view and hands the
 * bitmap to printBitmap. printBitmap wraps the bitmap in a label command sequence and passes the
 * bytes to that printer's sendData.
 */
package com.example.administrator.teagarden.activity.print;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.view.View;

import com.example.administrator.teagarden.util.printer.device.PrinterInstance;
import com.example.administrator.teagarden.qrcode.ViewBitmapUtils;
import com.tools.command.EscCommand;
import com.tools.command.LabelCommand;

import java.util.Vector;

@SuppressLint("CheckResult")
public class BitmapPrinter {

  private int printerIndex;

  public BitmapPrinter(int printerIndex) {
    this.printerIndex = printerIndex;
  }

  public void printView(View view) {
    final int width = 950;
    final int height = 570;
    Bitmap bitmap = ViewBitmapUtils.createBitmap(view, width, height);
    printBitmap(bitmap, width);
  }

  public void printBitmap(final Bitmap bitmap, int bitmapWidth) {
    LabelCommand builder = new LabelCommand();
    builder.addSize(80, 50);
    builder.addGap(2);
    builder.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);
    builder.addReference(0, 0);
    builder.addTear(EscCommand.ENABLE.ON);
    builder.addDensity(LabelCommand.DENSITY.DNESITY15);
    builder.addCls();
    builder.addSpeed(LabelCommand.SPEED.SPEED1DIV5);
    builder.addBitmap(0, 0, LabelCommand.BITMAP_MODE.OVERWRITE, bitmapWidth, bitmap);
    builder.addPrint(1, 1);
    builder.addSound(2, 100);
    Vector<Byte> datas = builder.getCommand();
    // The command bytes are built before this check, so an empty slot still costs the encoding but
    // nothing is sent.
    if (PrinterInstance.getPrinters()[printerIndex] == null) return;

    PrinterInstance.getPrinters()[printerIndex].sendData(datas);
  }
}
