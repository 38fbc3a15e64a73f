/*
 * Shows a screen of text views and two edit fields for a TwocodeEntity passed in the starting
 * intent under the key "entity". onCreate inflates the layout, binds the views through ButterKnife
 * and reads that entity, and the back control finishes the activity. saveCallback handles a
 * MsgBean reply. A code of "200" shows the saved message and closes the screen, any other code
 * shows the server's message, and an error shows the request-failed text. Both paths dismiss the
 * loading dialog.
 */
package com.example.administrator.teagarden.activity.index.home.twoCode;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.api.callback.ResultCallback;
import com.example.administrator.teagarden.base.BaseActivity;
import com.example.administrator.teagarden.entity.TwocodeEntity;
import com.example.administrator.teagarden.entity.bean.MsgBean;
import com.example.administrator.teagarden.util.ToastUtils;

public class TwoCodeUpdateActivity extends BaseActivity {

    @BindView(R.id.twocode_update_field_tv)
    TextView twocode_update_field_tv;
    @BindView(R.id.twocode_update_varieties_tv)
    TextView twocode_update_varieties_tv;
    @BindView(R.id.twocode_update_minvarieties_tv)
    TextView twocode_update_minvarieties_tv;
    @BindView(R.id.twocode_update_techno_tv)
    TextView twocode_update_techno_tv;
    @BindView(R.id.twocode_update_time_tv)
    TextView twocode_update_time_tv;
    @BindView(R.id.twocode_update_num_et)
    EditText twocode_update_num_et;
    @BindView(R.id.twocode_update_weight_et)
    EditText twocode_update_weight_et;
    @BindView(R.id.twocode_update_button)
    Button twocode_update_button;
    TwocodeEntity entity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_two_code_update);
        // Binding has to follow setContentView, because the views are looked up under the window's
        // decor view.
        ButterKnife.bind(this);
        // getSerializableExtra returns null when the intent lacks the key, so entity can be null
        // after this line.
        entity = (TwocodeEntity) getIntent().getSerializableExtra("entity");
    }


    //点击事件
    @OnClick({R.id.twocode_updatebreak,R.id.twocode_update_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.twocode_updatebreak:
                finish();
                break;
        }
    }

    ResultCallback<MsgBean> saveCallback = new ResultCallback<MsgBean>() {
        @Override
        public void onSuccess(MsgBean msgBean) {
            if (msgBean.getCode().equals("200")) {
                ToastUtils.showLong(TwoCodeUpdateActivity.this, getResources().getString(R.string.text_keep_success));
                finish();
            } else {
                ToastUtils.showLong(TwoCodeUpdateActivity.this, msgBean.getMsg());
            }
            // The dialog is hidden on both branches. On code 200 this runs after finish(), which
            // only schedules the close, so the call still reaches a live activity.
            hideLoadingDialog();
        }

        @Override
        public void onError(Throwable e) {
            hideLoadingDialog();
            ToastUtils.showLong(TwoCodeUpdateActivity.this, getResources().getString(R.string.text_request_fail));
        }
    };
}
