/*
 * Shows two tabs, cameras and monitoring stations, each a fragment in a ViewPager, plus a bubble
 * menu opened by a click on more_relativeLayout. The menu opens an add-camera or add-station
 * screen, or shows a feedback dialog whose two buttons both close it and open
 * FeedbackDetailsActivity. Each menu choice dismisses the bubble itself, and a click on
 * tabLinearLayout2 also dismisses it.
 */
package com.example.administrator.teagarden.activity.index.monitor;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.activity.index.monitor.chart.FeedbackDetailsActivity;
import com.example.administrator.teagarden.base.BaseActivity;
import com.example.administrator.teagarden.util.IntentNavigator;
import com.example.administrator.teagarden.util.ToastUtils;
import com.example.administrator.teagarden.view.dialog.AbnormalFeedbackDialog;
import com.example.administrator.teagarden.view.dialog.TwoItemBubble;
import com.example.administrator.teagarden.view.fragment.CameraFragment;
import com.example.administrator.teagarden.view.fragment.MonitoringFragment;

public class MonitorActivity extends BaseActivity {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.more_iv)
    ImageView more_iv;
    @BindView(R.id.status)
    View status;
    TwoItemBubble bubbleMenu;
    /**
     * Matched to tabTitles by index. getCount uses this array's length, so both arrays must stay
     * the same size or getPageTitle goes out of bounds.
     */
    private Fragment[] fragments = new Fragment[2];
    private String[] tabTitles = {"摄像头","监测站"};
    AbnormalFeedbackDialog feedbackDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monitor);
        ButterKnife.bind(this);
        BarUtils.setStatusBarCustom(status);
        setupTabs();
        // The cast shows that setAnchorView is declared to return a supertype. The menu is built
        // once here and reused for every show.
        bubbleMenu = (TwoItemBubble) new TwoItemBubble(this).setAnchorView(more_iv);
        bubbleMenu.setItemClickListener(this :: onBubbleItemClick);
    }

    private void onBubbleItemClick(TextView textView){
        switch (textView.getId()) {
            //弹出菜单中添加摄像头(接入)
            case R.id.bubble_item:
                IntentNavigator.getInstance().startActivity(this,AddCameraActivity.class);
                bubbleMenu.dismiss();
                break;
            //弹出菜单中添加监测站
            case R.id.bubble_item2:
                IntentNavigator.getInstance().startActivity(this,AddMonitoringActivity.class);
                bubbleMenu.dismiss();
                break;
            case R.id.bubble_item3:
                bubbleMenu.dismiss();
                // Each choice builds a new dialog and replaces the field, so submitFeedback and
                // viewFeedback act on the dialog shown most recently.
                feedbackDialog = new AbnormalFeedbackDialog(this,R.style.abnormalFeedback_dialog);
                feedbackDialog.setTitleText(getResources().getString(R.string.abnormalfeedback_dialog_title));
                feedbackDialog.setMessageText(getResources().getString(R.string.abnormalfeedback_dialog_message));
                feedbackDialog.setSubmitButton("提交反馈",()->submitFeedback());
                feedbackDialog.setViewButton("查看反馈",()->viewFeedback());
                feedbackDialog.show();
                break;
        }
    }

    private void submitFeedback(){
        // The typed text is only echoed in a toast before the dialog closes and the details screen
        // opens.
        ToastUtils.showLong(this,feedbackDialog.edtContent.getText().toString());
        feedbackDialog.dismiss();
        IntentNavigator.getInstance().startActivity(this,FeedbackDetailsActivity.class);
    }

    private void viewFeedback(){
        feedbackDialog.dismiss();
        IntentNavigator.getInstance().startActivity(this,FeedbackDetailsActivity.class);
    }

    @OnClick({R.id.more_relativeLayout,R.id.tabLinearLayout2})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.more_relativeLayout:
                bubbleMenu.show();
                break;
            case R.id.tabLinearLayout2:
                bubbleMenu.dismiss();
                break;
        }
    }

    private void setupTabs() {
        // The fragments must exist before setAdapter, because the adapter hands out these same
        // instances instead of creating new ones.
        fragments[0] = CameraFragment.newInstance();
        fragments[1] = MonitoringFragment.newInstance();
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // Tab labels come from the adapter's getPageTitle once the pager is attached.
        tabLayout.setupWithViewPager(viewPager);
    }

    final class TabPagerAdapter extends FragmentPagerAdapter {
        TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return fragments[i];
        }

        @Override
        public int getCount() {
            return fragments.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }
}
