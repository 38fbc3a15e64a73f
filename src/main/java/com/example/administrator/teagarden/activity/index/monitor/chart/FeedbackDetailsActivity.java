/*
 * Shows a fixed list of feedback entries in an expandable list, where each group expands to its
 * status detail. initData builds the group list and a parallel list of child lists, four entries
 * each, and onCreate passes both to FeedbackExpandableAdapter. The group at index i owns the child
 * list at index i. The back view finishes the activity.
 */
package com.example.administrator.teagarden.activity.index.monitor.chart;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.base.BaseActivity;
import com.example.administrator.teagarden.entity.beauty.FeedbackGroupBeauty;
import com.example.administrator.teagarden.entity.beauty.FeedbackItemBeauty;
import com.example.administrator.teagarden.view.adapter.FeedbackExpandableAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedbackDetailsActivity extends BaseActivity {

    @BindView(R.id.feedbackdetails_expandablelist)
    ExpandableListView expandablelist;


    /**
     * Filled by initData; the adapter is built from these lists, so initData must run before the
     * adapter is created.
     */
    private List<FeedbackGroupBeauty> mGroupNameList = null;
    private List<List<FeedbackItemBeauty>> mItemNameList = null;
    private FeedbackExpandableAdapter mAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_details);
        ButterKnife.bind(this);

        // Passing null removes the default expand and collapse arrow from group rows.
        expandablelist.setGroupIndicator(null);
        initData();
        mAdapter = new FeedbackExpandableAdapter(this, mGroupNameList, mItemNameList);
        expandablelist.setAdapter(mAdapter);
    }

    @OnClick(R.id.feedback_break)
    public void OnClick(View v){
        // Only feedback_break is bound to this handler, and the id check makes sure nothing else
        // closes the screen.
        if(v.getId() == R.id.feedback_break)
            finish();
    }


    private void initData() {

        /**组列表**/
         mGroupNameList = new ArrayList<FeedbackGroupBeauty>();
        // Index 2 becomes the station-fault group, and indexes 0, 1 and 3 become camera-fault
        // groups.
        for (int i = 0; i < 4; i++) {
            Map<String, String> dataMap = new HashMap<String, String>();
            FeedbackGroupBeauty groupBeauty;
            if(i==2)groupBeauty = new FeedbackGroupBeauty("监测站异常","0","2019.03.08");
            else if(i==3)groupBeauty = new FeedbackGroupBeauty("摄像头异常","1","2019.03.07");
            else groupBeauty = new FeedbackGroupBeauty("摄像头异常","1","2019.03.07");
            mGroupNameList.add(groupBeauty);
        }

        /**每个分组下的子列表**/
        mItemNameList = new ArrayList<List<FeedbackItemBeauty>>();
        // One child per group, aligned by index: groups 1 and 3 get an in-progress camera issue,
        // and groups 0 and 2 get a completed one.
        for (int i = 0; i < 4; i++) {
            List<FeedbackItemBeauty> chileList = new ArrayList<FeedbackItemBeauty>();
                FeedbackItemBeauty json;
                if(i==1){
                    json = new FeedbackItemBeauty("摄像头不转了","正在处理");
                }else if(i==3){
                    json = new FeedbackItemBeauty("摄像头黑屏","正在处理");
                }else{
                    json = new FeedbackItemBeauty("摄像头有污渍","已经完成");
                }
                chileList.add(json);
            mItemNameList.add(chileList);
        }
    }
}
