/*
 * Shows a centered dialog that lists the phone's paired Bluetooth devices and, after the user taps
 * scan, the unpaired devices found by discovery. Tapping a device row posts that item on the RxBus
 * "ble" tag and closes the dialog. onCreate registers a broadcast receiver and creates the list
 * adapter, the found-device set and the Bluetooth adapter. onViewCreated fills the list with a
 * title row, the paired devices and a second title row. Found devices arrive through addItem below
 * that second title. The receiver and onDestroyView share discoveredDevices, which stops a device
 * reported more than once from being listed twice.
 */
package com.example.administrator.teagarden.activity.print.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.util.ArraySet;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.teagarden.R;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class BluetoothFragment extends DialogFragment {

    Unbinder unbinder;
    private BluetoothAdapter bluetoothAdapter;
    @BindView(R.id.loading_progress)
    ContentLoadingProgressBar loadingProgress;
    @BindView(R.id.rv_bluetooth)
    RecyclerView rvBluetooth;
    @BindView(R.id.tv_scan)
    AppCompatTextView tvScan;

    /**
     * Devices the receiver has already listed during this view's life. Set.add returns false for a
     * repeat, and that is what suppresses duplicate rows. onDestroyView empties it.
     */
    private Set<BluetoothDevice> discoveredDevices;
    /**
     * Created once in onCreate with no data, so it outlives view recreation. onViewCreated
     * replaces its data each time a view is built.
     */
    private BluetoothItemAdapter adapter;

    public static BluetoothFragment newInstance() {
        return new BluetoothFragment();
    }

    // Lists newly found unpaired devices and resets the scan state when discovery finishes
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Paired devices are skipped because buildDeviceList already lists them above the
                // second title row.
                if (device.getBondState() != BluetoothDevice.BOND_BONDED) {
                    if (discoveredDevices.add(device)) {
                        addItem(BluetoothItem.createDevice(device.getName(), device.getAddress()));
                    }
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                setScanning(false);
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BluetoothDialog);

        // Both actions go to the same receiver. Registration is skipped when no activity is
        // attached, and onDestroyView unregisters under the same check.
        if (getActivity() != null) {
            IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
            getActivity().registerReceiver(receiver, filter);
            filter = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
            getActivity().registerReceiver(receiver, filter);
        }
        // ArraySet uses equals and hashCode, so two broadcasts carrying the same device count as
        // one entry.
        discoveredDevices = new ArraySet<>();
        adapter = new BluetoothItemAdapter(null);
        // May be null on hardware without Bluetooth; onDestroy checks for that before cancelling
        // discovery.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            // Side padding of 32dp and top and bottom padding of 56dp, with MATCH_PARENT width,
            // keep the dialog inset from the screen edges while its height follows the content.
            int padding = SizeUtils.dp2px(32.0F);
            int margin = SizeUtils.dp2px(56.0F);
            window.getDecorView().setPadding(padding, margin, padding, margin);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }

        View view = inflater.inflate(R.layout.fragment_bluetooth, container, false);
        // The returned Unbinder must be called in onDestroyView to drop the view references this
        // sets.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Starts idle, with the scan button shown and the progress bar hidden, until the user taps
        // scan.
        setScanning(false);

        rvBluetooth.setAdapter(adapter);
        adapter.setNewData(buildDeviceList(bluetoothAdapter));
        // Child clicks fire only for rows whose convertItem registered fl_bluetooth, which means
        // device rows that have an address.
        adapter.setOnItemChildClickListener(this::onDeviceClick);
    }

    /**
     * The adapter parameter shadows the field, so the list adapter is reached through
     * this.adapter. Discovery is cancelled first because the dialog stops receiving results once
     * it is dismissed.
     */
    private void onDeviceClick(BaseQuickAdapter adapter, View view, int position) {
        bluetoothAdapter.cancelDiscovery();

        BluetoothItem item = this.adapter.getItem(position);
        if (item != null) {
            RxBus.get().post("ble", item);
        }
        dismiss();
    }

    @OnClick(R.id.tv_scan)
    void bluetoothScan() {
        // A running discovery is cancelled so that a fresh scan begins. The progress bar stays up
        // until ACTION_DISCOVERY_FINISHED reaches the receiver.
        if (bluetoothAdapter.isDiscovering())
            bluetoothAdapter.cancelDiscovery();

        bluetoothAdapter.startDiscovery();

        setScanning(true);
    }

    /**
     * Exactly one of the scan button and the progress bar is visible at a time.
     */
    public void setScanning(boolean scanning) {
        tvScan.setVisibility(scanning ? View.GONE : View.VISIBLE);
        loadingProgress.setVisibility(scanning ? View.VISIBLE : View.GONE);
    }

    /**
     * Appends at the end of the list, which places found devices under the unpaired title that
     * buildDeviceList puts last.
     */
    public void addItem(BluetoothItem item) {
        adapter.addData(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops a discovery that is still running once the fragment goes away.
        if (bluetoothAdapter != null) {
            bluetoothAdapter.cancelDiscovery();
        }
    }

    /**
     * Builds the fixed head of the list. With two paired devices it returns four rows: title,
     * device, device, title. With none it returns three, because the middle row has a null address
     * and createDevice turns it into a non-clickable TYPE_TEXT row.
     */
    protected List<BluetoothItem> buildDeviceList(BluetoothAdapter adapter) {

        Set<BluetoothDevice> boundedDevices = adapter.getBondedDevices();
        List<BluetoothItem> items = new ArrayList<>();
        items.add(BluetoothItem.createTitle("已配对设备"));
        if (boundedDevices != null && boundedDevices.size() > 0) {
            for (BluetoothDevice device : boundedDevices) {
                items.add(BluetoothItem.createDevice(device.getName(), device.getAddress()));
            }
        } else {
            items.add(BluetoothItem.createDevice("没有已配对设备", null));
        }
        String title = "未配对设备";
        items.add(BluetoothItem.createTitle(title));
        return items;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views, stops broadcasts, and clears the found set, so a recreated
        // view starts empty just like the fresh list from buildDeviceList.
        unbinder.unbind();

        if (getActivity() != null) {
            getActivity().unregisterReceiver(receiver);
        }

        discoveredDevices.clear();
    }
}
