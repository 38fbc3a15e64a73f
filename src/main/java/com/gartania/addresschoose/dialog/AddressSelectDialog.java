/*
 * Bottom-sheet dialog that shows an address picker as a ViewPager of pages with a sliding tab
 * strip on top. The AddressPagerAdapter does the paging and the loading, fed by the caller's
 * AddressDataSource and LoadStateListener. The dialog forwards the adapter's completed selection
 * to its own AddressSelectListener and then closes. The public constructor fixes the theme, and
 * initViews runs inside construction, so adapter is set before reset, hasAddressData or
 * setAddressData can be called.
 */
package com.gartania.addresschoose.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.gartania.addresschoose.R;
import com.gartania.addresschoose.adapter.AddressPagerAdapter;
import com.gartania.addresschoose.widget.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AddressSelectDialog extends Dialog {

    private AddressSelectListener listener;

    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;
    private AddressPagerAdapter adapter;

    private Activity activity;
    private AddressPagerAdapter.AddressDataSource itemListener;
    private AddressPagerAdapter.LoadStateListener pickListener;


    /**
     * Stores the activity and both listeners before initViews, because initViews hands them to the
     * new adapter.
     */
    private AddressSelectDialog(Activity context,
                                int themeResId,
                                AddressPagerAdapter.AddressDataSource itemListener,
                                List<String> rootNames,
                                int LastSelectPos,
                                AddressPagerAdapter.LoadStateListener pickListener) {
        super(context, themeResId);
        this.activity = context;
        this.itemListener = itemListener;
        this.pickListener = pickListener;
        initViews(rootNames, LastSelectPos);
    }

    public AddressSelectDialog(Activity context,
                               AddressPagerAdapter.AddressDataSource itemListener,
                               List<String> rootNames,
                               int LastSelectPos,
                               AddressPagerAdapter.LoadStateListener pickListener) {
        this(context, R.style.customerDialog, itemListener, rootNames, LastSelectPos, pickListener);
    }

    /**
     * Inflates the layout, wires pager, tabs and adapter, and then sets the window to sit full
     * width at the bottom with its own animation.
     */
    private void initViews(List<String> rootNames, int LastSelectPos) {
        this.setContentView(R.layout.layout_select_address);
        this.viewPager = (ViewPager) findViewById(R.id.vp_address);
        this.tabLayout = (SlidingTabLayout) findViewById(R.id.st_city);
        this.adapter = new AddressPagerAdapter(activity, viewPager, itemListener, rootNames, LastSelectPos);
        viewPager.setAdapter(adapter);
        // Keeps up to three pages on each side of the current one alive, so moving back across
        // tabs does not rebuild their lists.
        viewPager.setOffscreenPageLimit(3);

        tabLayout.setViewPager(viewPager);
        // Forwards the five-level pick when a listener is set; the dismissal is queued either way,
        // so the dialog closes even without a listener.
        adapter.setSelectListener(new AddressPagerAdapter.OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(String province, String city,
                    String district, String town, String village) {
                if (listener != null) {
                    listener.onAddressSelected(province, city, district, town, village);
                }
                // Dismisses 100 ms later, on the pager's message queue, so the dialog is not torn
                // down during the selection callback that is running.
                viewPager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AddressSelectDialog.this.dismiss();
                    }
                }, 100);
            }
        });
        adapter.setLoadListener(pickListener);
        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            // Clearing the decor view's padding lets the MATCH_PARENT width reach both screen
            // edges instead of being inset.
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.BOTTOM;
            dialogWindow.setAttributes(params);
            dialogWindow.setWindowAnimations(R.style.dialogWindowAnim);
        }

        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
    }

    /**
     * Delegates to the adapter's loadData and does nothing else here.
     */
    public void reset() {
        adapter.loadData();
    }

    /**
     * Counts as having data only when the adapter's root name list is non-null and holds at least
     * one entry.
     */
    public boolean hasAddressData() {
        if (adapter.getRootNames() == null) {
            return false;
        }
        return !adapter.getRootNames().isEmpty();
    }

    /**
     * The provinces list must really be an ArrayList, because the cast to ArrayList throws
     * ClassCastException for any other List.
     */
    public void setAddressData(List<String> provinces, Map<String, List<String>> cities) {
        adapter.setData((ArrayList<String>) provinces, cities);
    }

    public void setListener(AddressSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Reads the current display metrics from the activity's resources on each call, so it reflects
     * the present orientation.
     */
    public int getScreenWidth() {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight() {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }


    public interface AddressSelectListener {
        /**
         * 省市区街道回调
         */
        void onAddressSelected(String province, String city,
                String district, String town, String village);

    }
}
