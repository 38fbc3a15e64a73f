/*
 * Shows one scan record passed in by the caller. onCreate binds seven text views and fills them
 * from the SweepCodeMoreBean stored as the Serializable extra "entity", and the back button closes
 * the screen.
 */
package com.example.administrator.teagarden.activity.index.home.sweepCode;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.base.BaseActivity;
import com.example.administrator.teagarden.entity.bean.SweepCodeMoreBean;

public class RecordDetailsActivity extends BaseActivity{
    /**
     * 变量
     */

    //实体类
    private SweepCodeMoreBean entity;
    /**
     * 控件
     */
    @BindView(R.id.recordDetails_name)
    TextView nameTv;
    @BindView(R.id.recordDetails_field)
    TextView fieldTv;
    @BindView(R.id.recordDetails_weight)
    TextView weightTv;
    @BindView(R.id.recordDetails_quality)
    TextView qualityTv;
    @BindView(R.id.recordDetails_techno)
    TextView technoTv;
    @BindView(R.id.recordDetails_time)
    TextView timeTv;
    @BindView(R.id.recordDetails_staff)
    TextView staffTv;
    /**
     * 生命周期
     */

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_details);
        ButterKnife.bind(this);
        // The cast assumes the extra was put as a SweepCodeMoreBean; getSerializableExtra returns
        // null when the key is missing.
        entity = (SweepCodeMoreBean) getIntent().getSerializableExtra("entity");
        // Without the extra, the views keep whatever text the layout gives them.
        if (entity != null){
            nameTv.setText(entity.getTeaname());
            fieldTv.setText(entity.getName());
            // weight must be a string that Float.parseFloat accepts; it is reprinted as a float,
            // so "250" shows as "250.0G/盒".
            weightTv.setText(Float.parseFloat(entity.getWeight()) + "G/盒");
            qualityTv.setText(entity.getQuality());
            technoTv.setText(entity.getTechno());
            timeTv.setText(entity.getTime());
            staffTv.setText(entity.getStaff());
        }
    }

    /**
     * 点击事件
     */
    @OnClick(R.id.recordDetails_break)
    public void onClick(View view) {
        // Only the back button is wired to onClick, so the switch has just this one case.
        switch (view.getId()) {
            case R.id.recordDetails_break:
                finish();
                break;
        }
    }
}
