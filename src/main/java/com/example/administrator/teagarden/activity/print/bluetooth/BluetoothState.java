/*
 * Connection states; CustomItemView.setBluetoothState picks a display string for each one.
 */
package com.example.administrator.teagarden.activity.print.bluetooth;

public enum BluetoothState {
    cut,
    cutting,
    connected,
    connecting,
}
