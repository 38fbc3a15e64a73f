/*
 * Shows one saved picking record without editing. onCreate reads the record id from the launching
 * intent and asks the injected FarmingModule for its details under a fixed category string.
 * detailCallback then copies the reply into the text views and the photo view. The only action is
 * the back view, which closes the screen.
 */
package com.example.administrator.teagarden.activity.index.home.farming;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.activity.index.home.farming.component.DaggerFarmingComponent;
import com.example.administrator.teagarden.activity.index.home.farming.component.FarmingModule;
import com.example.administrator.teagarden.base.BaseActivity;
import com.example.administrator.teagarden.entity.bean.PickItemBean;
import com.example.administrator.teagarden.api.callback.ResultCallback;
import com.example.administrator.teagarden.rx.ObserverBody;
import com.example.administrator.teagarden.util.ImageLoader;
import com.example.administrator.teagarden.util.ToastUtils;

import javax.inject.Inject;

public class PickItemActivity extends BaseActivity {

    @BindView(R.id.pickItem_field_tv)
    TextView pickItem_field_tv;
    @BindView(R.id.pickItem_weight_tv)
    TextView pickItem_weight_tv;
    @BindView(R.id.pickItem_varieties_tv)
    TextView pickItem_varieties_tv;
    @BindView(R.id.pickItem_staff_tv)
    TextView pickItem_staff_tv;
    @BindView(R.id.pickItem_type_tv)
    TextView pickItem_type_tv;
    @BindView(R.id.pickItem_starttime_tv)
    TextView pickItem_starttime_tv;
    @BindView(R.id.pickItem_endtime_tv)
    TextView pickItem_endtime_tv;
    @BindView(R.id.pick_gallery)
    ImageView pick_gallery;

    @Inject
    FarmingModule presenter;

    /**
     * Stays -1 when the launching intent has no "id" extra; in that case -1 is still sent to
     * loadPickItem.
     */
    private int pickId = -1;

    /**
     * On a "200" code every text view is set from the detail object. The amount gets a "kg"
     * suffix, variety and classify are joined with " - ", and the times are shown as received.
     * Only the first image is loaded, and only when the list is non-empty. Any other code, or a
     * failed request, only shows a toast and leaves the views unchanged.
     */
    ResultCallback<PickItemBean> detailCallback = new ResultCallback<PickItemBean>() {
        @SuppressLint("SetTextI18n")
        @Override
        public void onSuccess(PickItemBean response) {
            if (response.getCode().equals("200")) {
                pickItem_field_tv.setText(response.getRepData().getDetail().getPlotName());
                pickItem_weight_tv.setText(response.getRepData().getDetail().getAmount() + "kg");
                pickItem_varieties_tv.setText(response.getRepData().getDetail().getVarieties() + " - " +
                        response.getRepData().getDetail().getClassify());
                pickItem_staff_tv.setText(response.getRepData().getDetail().getOwner());
                pickItem_type_tv.setText(response.getRepData().getDetail().getWay());
                pickItem_starttime_tv.setText(response.getRepData().getDetail().getPtime());
                pickItem_endtime_tv.setText(response.getRepData().getDetail().getEtime());
                if (response.getRepData().getDetail().getImgs().size() > 0){
                    ImageLoader.loadImageWithPlaceholders(PickItemActivity.this,response.getRepData().getDetail().getImgs().get(0).getSrc(),
                            pick_gallery);
                }
            } else {
                ToastUtils.showLong(PickItemActivity.this, response.getMsg());
            }
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.showLong(PickItemActivity.this, getResources().getString(R.string.text_request_fail));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_item);
        ButterKnife.bind(this);
        DaggerFarmingComponent.builder().farmingModule(new FarmingModule(this)).build().injectPickItemActivity(this);

        pickId = getIntent().getIntExtra("id", -1);
        presenter.loadPickItem(new ObserverBody(this, detailCallback), pickId, "采摘");
    }

    /**
     * Only the back view is bound to this method, so a click here closes the screen.
     */
    @OnClick(R.id.pick_item_break)
    public void onClick(View view) {
        if (view.getId() == R.id.pick_item_break) {
            finish();
        }
    }
}
