/*
 * Screen for completing a tea-making craft record. It shows the record passed in the "entity"
 * extra, maps stored step images onto the presenter's banner pages, and keeps a horizontal step
 * menu and a ViewPager on the same step. RxBus events from the pages either open the gallery or
 * drop a step image. onActivityResult compresses a picked image into AppConstants.IMAGE_DIR and
 * records its path. Save sends the yield, the new images and the removed step numbers to
 * updateCraft. A "200" reply posts "finish" and closes the screen.
 */
package com.example.administrator.teagarden.activity.index.home.teaMaking;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.activity.index.home.teaMaking.di.TeaMakingComponentImpl;
import com.example.administrator.teagarden.activity.index.home.teaMaking.di.TeaMakingPresenter;
import com.example.administrator.teagarden.activity.index.home.teaMaking.technology.BannerItem;
import com.example.administrator.teagarden.activity.index.home.teaMaking.technology.MenuTechnologyAdapter;
import com.example.administrator.teagarden.activity.index.home.teaMaking.technology.MyPagerAdapter;
import com.example.administrator.teagarden.activity.index.home.teaMaking.technology.TechnologyStatusView;
import com.example.administrator.teagarden.api.callback.ResultCallback;
import com.example.administrator.teagarden.rx.ObserverBody;
import com.example.administrator.teagarden.base.AppConstants;
import com.example.administrator.teagarden.base.BaseActivity;
import com.example.administrator.teagarden.entity.TeaMakingEntity;
import com.example.administrator.teagarden.entity.bean.MsgBean;
import com.example.administrator.teagarden.util.FileUtils;
import com.example.administrator.teagarden.util.ImageUtils;
import com.example.administrator.teagarden.util.ToastUtils;
import com.example.administrator.teagarden.util.UriUtil;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 工艺的添加
 */
public class TechnologyDetailsActivity extends BaseActivity {

    /**
     * Set by TeaMakingComponentImpl in onCreate; initViews reads the menu and banner items from
     * it, so injection has to come first.
     */
    @Inject
    TeaMakingPresenter presenter;

    @BindView(R.id.technology_details_field_tv)     //所属单位
            TextView technology_details_field_tv;

    @BindView(R.id.technology_details_type_tv)      //茶名
            TextView technology_details_type_tv;

    /**
     * Shows the leaves weight with a "kg" suffix; onClick strips the suffix and parses the rest to
     * get the minimum yield.
     */
    @BindView(R.id.technology_details_teagreen_tv)
            TextView technology_details_teagreen_tv;

    @BindView(R.id.technology_details_machimning_tv)
            TextView technology_details_machimning_tv;

    @BindView(R.id.technology_details_Level_tv)     //等级
            TextView technology_details_Level_tv;

    @BindView(R.id.technology_details_typef_tv)
            TextView technology_details_typef_tv;

    @BindView(R.id.technology_details_time_tv)      //添加完善时间
            TextView technology_details_time_tv;

    /**
     * Shown with a "kg" suffix that onClick removes before checking and sending the value.
     */
    @BindView(R.id.technology_details_tea_et)       //茶叶产量
            EditText technology_details_tea_et;

    @BindView(R.id.technology_details_button)       //保存
            Button technology_details_button;

    @BindView(R.id.status_technology)
    TechnologyStatusView statusTechnology;

    @BindView(R.id.rv_technology_selected)
    RecyclerView rvTechnologySelected;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.status)
    View status;

    /**
     * Created in initViews only when an entity was passed; restoreSteps, deleteItem and
     * onActivityResult all rely on it.
     */
    private MenuTechnologyAdapter menuAdapter;
    /**
     * One item per step page. An item's index is both its pager page and its menu position, and
     * restoreSteps uses craftimg_steps values from the server directly as these indices.
     */
    private List<BannerItem> bannerItems;
    private MyPagerAdapter pagerAdapter;
    /**
     * Replaced by entity.getUrlist() in onCreate; each map holds craftimg_steps and craftimg_url.
     * Six or more entries block new picks, change the pager adapter flag and leave the save button
     * as laid out.
     */
    private List<Map<String,String>> urlList = new ArrayList<>();   //用来保存修改时获取的图片地址
    /**
     * Holds only newly picked images, keyed like "step03Img" and mapped to the local compressed
     * file; sent as the image map in updateCraft.
     */
    private Map<String, String> stepImages = new ArrayMap<>();
    private static final int pickRequestCode = 0x10;    //请求发生的code
    /**
     * Comma-terminated removed step numbers. Removing "step02Img" and then "step05Img" gives
     * "2,5,"; onClick trims the final comma before sending.
     */
    private String deletedKeys = "";
    /**
     * Stays 0 when no entity was passed.
     */
    private int craftId;    //更新 工艺时需要的id
    /**
     * Recomputed from the leaves weight on every save press.
     */
    private Double minTeaWeight;    //最小 茶叶产量值
    /**
     * Once set, it stays set, so the low-yield warning is skipped and a second save goes through.
     */
    private boolean lowWeightWarned = false;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_technology_details);
        ButterKnife.bind(this);
        BarUtils.setStatusBarColor(status, Color.parseColor("#FFFFFF"));

        // Must run before initViews, which calls the presenter.
        TeaMakingComponentImpl.builder().build().inject(this);

        Intent intent = getIntent();
        TeaMakingEntity entity = (TeaMakingEntity) intent
                .getSerializableExtra("entity");

        // Without an entity nothing is filled, initViews is not run and the adapters stay null.
        if (entity != null) {
            //所属单位
            technology_details_field_tv.setText(entity.getField());
            //茶名
            technology_details_type_tv.setText(entity.getTitle());
            technology_details_teagreen_tv.setText(entity.getLeavesWeight() + "kg");
            technology_details_machimning_tv.setText(entity.getOwner());
            //等级
            technology_details_Level_tv.setText(entity.getTeagrade());
            technology_details_typef_tv.setText(entity.getType());
            //添加完善时间
            technology_details_time_tv.setText(entity.getTime());
            //茶叶产量
            technology_details_tea_et.setText(entity.getProductWeight() + "kg");
            // Passed unchanged to updateCraft to say which craft is being updated.
            craftId = entity.getCraft_id();
            urlList = entity.getUrlist();

            // initViews has to run before restoreSteps, which writes into the bannerItems and
            // menuAdapter that initViews creates.
            initViews();
            restoreSteps();
        }

    }

    /**
     * RxBus handler for the "start_activity" tag. It opens the gallery picker only while fewer
     * than six stored images exist. onActivityResult files the result under currentPage, not under
     * bannerItem.
     */
    @Subscribe(tags = @Tag("start_activity"))
    public void startMyActivity(BannerItem bannerItem) {
        if (urlList.size() < 6) {
            Intent photo = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(photo, pickRequestCode);
        }
    }

    @Subscribe(tags = @Tag("delete_item"))
    public void deleteItem(BannerItem bannerItem) {
        // Reduces the key to its step number, so "step03Img" becomes "3" and "3," is appended. It
        // also drops any newly picked image for that step so it is not uploaded.
        deletedKeys += bannerItem.getKey().replace("step0", "").replace("Img", "") + ",";
        stepImages.remove(bannerItem.getKey());
        menuAdapter.setSelected(bannerItem.getPosition(), false);
        statusTechnology.setChecked(false);
    }

    /**
     * Updated by onPageSelected; onActivityResult uses it to decide which step a picked image
     * belongs to.
     */
    private int currentPage;    //当前页面的位置

    @OnClick({R.id.technology_details_break, R.id.technology_details_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.technology_details_break:
                finish();
                break;

            case R.id.technology_details_button:
                // This string, without "kg", is what updateCraft receives. An empty field skips
                // the number check and an empty string is sent.
                String teaWeight = technology_details_tea_et.getText().toString().replace("kg", "");

                if (!technology_details_tea_et.getText().toString().equals("")) {
                    if (!teaWeight.matches(AppConstants.NUMBER_PATTERN)) {
                        ToastUtils.showLong(this, "茶叶产量输入有误");
                        return;
                    }
                }

                // Minimum yield is the leaves weight times 0.11, divided by 3. For example, 30kg
                // of leaves gives 30 × 0.11 / 3 = 1.1kg.
                minTeaWeight = Double.parseDouble(technology_details_teagreen_tv.getText().toString().replace("kg", "")) * 0.11 / 3;

                // Only a value matching the number pattern is compared. The first save below the
                // minimum shows a toast and stops; a later press saves anyway.
                if (!lowWeightWarned) {
                    if (technology_details_tea_et.getText().toString().replace("kg", "").matches(AppConstants.NUMBER_PATTERN)
                        && Double.parseDouble(technology_details_tea_et.getText().toString().replace("kg", "")) < minTeaWeight) {
                        ToastUtils.showLong(this, "茶叶产量过低，再次确定将不会提示");
                        lowWeightWarned = true;
                        return;
                    }
                }
                //保存
                showLoadingDialog();
                // Trims the trailing comma: "2,5," becomes "2,5". An empty list is sent as an
                // empty string.
                String sentKeys = deletedKeys;
                if (sentKeys.endsWith(",")) {
                    sentKeys = sentKeys.substring(0, sentKeys.length() - 1);
                }

                // requestCallback hides the loading dialog on both success and error.
                presenter.updateCraft(new ObserverBody<>(this, requestCallback), craftId, teaWeight, stepImages, sentKeys);
                break;
        }
    }

    private void initViews() {
        menuAdapter = new MenuTechnologyAdapter(presenter.getMenuItems());
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTechnologySelected.setLayoutManager(llm);
        rvTechnologySelected.setAdapter(menuAdapter);
        // Menu clicks move the pager and page changes move the menu highlight, so both always
        // point at the same step index.
        menuAdapter.setOnItemChildClickListener(
                (adapter, view, position) -> onMenuItemClick(adapter, view, position));

        bannerItems = presenter.getBannerItems();
        // The flag given to MyPagerAdapter is true at six or more stored images, the same count
        // that blocks picking in startMyActivity.
        if (urlList.size() >= 6) {
            pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), bannerItems, true);
        } else {
            pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), bannerItems, false);
        }

        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                menuAdapter.setPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void onMenuItemClick(BaseQuickAdapter adapter, View view, int position) {
        viewPager.setCurrentItem(position);
    }

    private void restoreSteps() {
        for (int i=0; i<urlList.size(); i++){
            // craftimg_steps is parsed as an int and used as a zero-based index into bannerItems
            // and the menu; a non-numeric value throws NumberFormatException.
            int steps = Integer.parseInt(urlList.get(i).get("craftimg_steps"));

            bannerItems.get(steps).setPath(urlList.get(i).get("craftimg_url"));
            menuAdapter.setSelected(steps, true);
            // The status view is checked as soon as every menu step is selected.
            if (menuAdapter.isAllSelected()) {
                statusTechnology.setChecked(true);
            }
        }

        // With six or more stored images the save button keeps whatever visibility the layout
        // gives it.
        if (urlList.size() < 6) {
            technology_details_button.setVisibility(View.VISIBLE);
        }

        // Returns to the first step and refreshes the pages so they show the restored paths.
        viewPager.setCurrentItem(0);
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an intent without data is ignored; requestCode is not checked.
        if (resultCode == RESULT_OK && data != null) {
            Uri uri = data.getData();
            // Content that is not an image only shows a toast and changes nothing.
            if (ImageUtils.isImageUri(this, uri)) {
                bannerItems.get(currentPage).setPath(uri.toString());
                pagerAdapter.notifyDataSetChanged();
                viewPager.setCurrentItem(currentPage);
                menuAdapter.setSelected(currentPage, true);

                if (menuAdapter.isAllSelected()) {
                    statusTechnology.setChecked(true);
                }

                // Names use the one-based step number. On page index 2 the key is "step03Img" and
                // the file is IMAGE_DIR + "step03Img" plus the image type extension.
                String imageType = '.' + ImageUtils.getImageType(UriUtil.getPath(this, uri));
                Bitmap bitmap = ImageUtils.loadCompressedBitmap(this, uri);
                String filePath = AppConstants.IMAGE_DIR + "step0" + (currentPage + 1) + "Img" + imageType;
                String key = "step0" + (currentPage + 1) + "Img";

                // The image is compressed once while loading and again here before saving. A later
                // pick on the same step replaces the map entry for that key.
                bitmap = ImageUtils.compressBitmap(bitmap);
                ImageUtils.saveBitmap(bitmap, filePath);
                stepImages.put(key, filePath);
            } else {
                ToastUtils.showLong(this, "图片格式不正确");
            }
        }
    }

    ResultCallback<MsgBean> requestCallback = new ResultCallback<MsgBean>() {
        @Override
        public void onSuccess(MsgBean bean) {
            // Only code "200" counts as success. Other codes show the server message and keep the
            // screen open.
            if (bean.getCode().equals("200")) {
                ToastUtils.showLong(TechnologyDetailsActivity.this, getResources().getString(R.string.text_keep_success));
                // Posts "finish" for any RxBus subscribers on that tag before this screen closes.
                RxBus.get().post("finish");
                TechnologyDetailsActivity.this.finish();
            } else {
                ToastUtils.showLong(TechnologyDetailsActivity.this, bean.getMsg());
            }
            hideLoadingDialog();
        }

        @Override
        public void onError(Throwable t) {
            hideLoadingDialog();
            ToastUtils.showLong(TechnologyDetailsActivity.this, getResources().getString(R.string.text_request_fail));
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Deletes the compressed step images written by onActivityResult together with everything
        // else in IMAGE_DIR. This runs whether or not an upload happened.
        FileUtils.deleteRecursively(new File(AppConstants.IMAGE_DIR));
    }
}
