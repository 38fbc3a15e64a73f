// Stand-in for the label printer SDK's label command builder: written from this app's calls, not
// the SDK's code. Each call adds one TSPL (TSC) command, ended by CRLF; getCommand() gives the
// bytes to send to the printer.
package com.tools.command;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.nio.charset.StandardCharsets;
import java.util.Vector;

public class LabelCommand {
    private final Vector<Byte> command = new Vector<>();

    /** print direction */
    public enum DIRECTION {
        FORWARD, BACKWARD
    }

    /** mirror image or not */
    public enum MIRROR {
        NORMAL, MIRROR
    }

    /** print darkness 0..15 */
    public enum DENSITY {
        DNESITY0, DNESITY1, DNESITY2, DNESITY3, DNESITY4, DNESITY5, DNESITY6, DNESITY7,
        DNESITY8, DNESITY9, DNESITY10, DNESITY11, DNESITY12, DNESITY13, DNESITY14, DNESITY15
    }

    /** print speed in inches per second */
    public enum SPEED {
        SPEED1DIV5("1.5"), SPEED2("2"), SPEED3("3"), SPEED4("4");

        final String value;

        SPEED(String value) {
            this.value = value;
        }
    }

    /** how a bitmap is put over what is already on the label */
    public enum BITMAP_MODE {
        OVERWRITE, OR, XOR
    }

    private void add(String line) {
        add(line.getBytes(StandardCharsets.US_ASCII));
        add(new byte[]{'\r', '\n'});
    }

    private void add(byte[] bytes) {
        for (byte b : bytes) {
            command.add(b);
        }
    }

    /** label size in mm */
    public void addSize(int width, int height) {
        add("SIZE " + width + " mm," + height + " mm");
    }

    /** gap between labels in mm */
    public void addGap(int gap) {
        add("GAP " + gap + " mm,0 mm");
    }

    public void addDirection(DIRECTION direction, MIRROR mirror) {
        add("DIRECTION " + direction.ordinal() + "," + mirror.ordinal());
    }

    /** origin of the label, in dots */
    public void addReference(int x, int y) {
        add("REFERENCE " + x + "," + y);
    }

    /** stop so that the label can be torn off */
    public void addTear(EscCommand.ENABLE tear) {
        add("SET TEAR " + tear.name());
    }

    public void addDensity(DENSITY density) {
        add("DENSITY " + density.ordinal());
    }

    /** clear the image buffer */
    public void addCls() {
        add("CLS");
    }

    public void addSpeed(SPEED speed) {
        add("SPEED " + speed.value);
    }

    /**
     * The bitmap, scaled to width dots, at (x, y): one bit a dot, a row after another, the first
     * dot in the high bit; 0 prints black, 1 leaves it white.
     */
    public void addBitmap(int x, int y, BITMAP_MODE mode, int width, Bitmap bitmap) {
        int height = Math.max(1, bitmap.getHeight() * width / bitmap.getWidth());
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        int[] pixels = new int[width * height];
        scaled.getPixels(pixels, 0, width, 0, 0, width, height);
        int widthBytes = (width + 7) / 8;
        byte[] data = new byte[widthBytes * height];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < widthBytes * 8; col++) {
                boolean black = false;
                if (col < width) {
                    int pixel = pixels[row * width + col];
                    int luminance = (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000;
                    black = Color.alpha(pixel) >= 128 && luminance < 128;
                }
                if (!black) {
                    data[row * widthBytes + col / 8] |= (byte) (0x80 >> (col % 8));
                }
            }
        }
        add(("BITMAP " + x + "," + y + "," + widthBytes + "," + height + "," + mode.ordinal() + ",")
                .getBytes(StandardCharsets.US_ASCII));
        add(data);
        add(new byte[]{'\r', '\n'});
    }

    /** print m sets of n copies */
    public void addPrint(int m, int n) {
        add("PRINT " + m + "," + n);
    }

    /** beep at level, for interval */
    public void addSound(int level, int interval) {
        add("SOUND " + level + "," + interval);
    }

    /** the commands added so far */
    public Vector<Byte> getCommand() {
        return command;
    }
}
