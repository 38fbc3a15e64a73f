// Stand-in for the label printer SDK's Bluetooth port: written from this app's calls, not the
// SDK's code. No printer is reached: the port stands for
// the printer with a file, one per MAC address, <dir>/<MAC with ':' as '-'>.prn, where <dir> is
// the system property printer.dir or else the app's files dir + "/printer". Everything written
// while open is appended to it. The printer never answers: read blocks until the port is closed.
package com.tools.io;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Vector;

public class BluetoothPort {
    private final File file;
    private OutputStream out;

    public BluetoothPort(Context context, String macAddress) {
        String dir = System.getProperty("printer.dir", new File(context.getFilesDir(), "printer").getPath());
        file = new File(dir, macAddress.replace(':', '-') + ".prn");
    }

    /** Connects; false if it can't. */
    public synchronized boolean open() {
        if (out != null) {
            return true;
        }
        try {
            file.getParentFile().mkdirs();
            out = new FileOutputStream(file, true);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public synchronized boolean isOpen() {
        return out != null;
    }

    /** Sends the bytes; false if the port isn't open or the write failed. */
    public synchronized boolean write(Vector<Byte> data) {
        if (out == null) {
            return false;
        }
        byte[] bytes = new byte[data.size()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = data.get(i);
        }
        try {
            out.write(bytes);
            out.flush();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** What the printer sends back: it sends nothing, so this waits until close and gives -1. */
    public synchronized int read(byte[] buffer) {
        try {
            while (out != null) {
                wait();
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return -1;
    }

    public synchronized void close() {
        if (out == null) {
            return;
        }
        try {
            out.close();
        } catch (IOException ignored) {
            // the file is closed either way
        }
        out = null;
        notifyAll();
    }
}
