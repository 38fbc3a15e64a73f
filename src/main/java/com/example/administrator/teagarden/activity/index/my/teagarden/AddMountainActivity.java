/*
 * Builds a new mountain plot for one garden and uploads it. On start it requests garden data,
 * copying the first garden's address into the plot as a default, and reads the garden id and
 * preselected regions from the intent. Planting records come back from AddKindActivity and
 * certificate pictures come from the photo picker. Both are kept in their RecyclerView adapters
 * until save. Validation then fills the remaining plot fields. The upload sends the picture files,
 * the garden id and JSON of the plants and plot. The pending request is tracked so onDestroy can
 * cancel it.
 */
package com.example.administrator.teagarden.activity.index.my.teagarden;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.api.ApiClient;
import com.example.administrator.teagarden.api.callback.ResultCallback;
import com.example.administrator.teagarden.rx.ObserverBody;
import com.example.administrator.teagarden.base.BaseActivity;
import com.example.administrator.teagarden.entity.bean.GardenBean;
import com.example.administrator.teagarden.entity.bean.MsgBean;
import com.example.administrator.teagarden.entity.json.Convert;
import com.example.administrator.teagarden.entity.json.PlantVo;
import com.example.administrator.teagarden.entity.json.PlotImgVo;
import com.example.administrator.teagarden.entity.json.PlotVo;
import com.example.administrator.teagarden.util.AddressPicker;
import com.example.administrator.teagarden.util.ToastUtils;
import com.example.administrator.teagarden.util.ValidationUtils;
import com.example.administrator.teagarden.view.adapter.PictureAdapter;
import com.example.administrator.teagarden.view.adapter.PlantRecyclerAdapter;
import com.google.gson.Gson;
import com.zhihu.matisse.PhotoPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加山场
 */
public class AddMountainActivity extends BaseActivity {

    //山场信息
    private PlotVo plot = new PlotVo();
    /**
     * Serialises both the plant list and the plot into the JSON strings sent by uploadMountain.
     */
    private Gson gson = new Gson();
    /**
     * The empty list set here is replaced in readIntentExtras by the "checked" extra. The address
     * picker is then built from that replacement.
     */
    private List<String> checkedRegions = new ArrayList<>();//已选地区 0-省，1-地市
    //山场图片
    private List<PlotImgVo> plotImgs;
    /**
     * Created with the field initialisers, so it exists before onActivityResult can add pictures
     * to it.
     */
    private PictureAdapter pictureAdapter = new PictureAdapter(this);
    //种植品种信息
    private List<PlantVo> plantVos;
    private PlantRecyclerAdapter teaKindAdapter;

    //园区编号
    private int gardenId;
    //地址选择对话框
    private AddressPicker addressPicker;
    //加载对话框
    private AlertDialog loadingDialog;
    /**
     * Every upload subscription is added here in onSubscribe, and onDestroy disposes them all.
     */
    private CompositeDisposable disposable;

    @BindView(R.id.mountain_name)
    AppCompatEditText           mountainName;
    @BindView(R.id.mountain_area)
    AppCompatEditText           mountainArea;
    @BindView(R.id.mountain_address)
    AppCompatTextView           mountainAddress;
    @BindView(R.id.mountain_detailed_address)
    AppCompatEditText           mountainDetailedAddress;
    @BindView(R.id.tea_kind_display)
    RecyclerView                teaKindDisplay;
    @BindView(R.id.picture_recycler)
    RecyclerView                pictureRecycler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_mountain);
        ButterKnife.bind(this);

        disposable = new CompositeDisposable();

        // The request starts before the intent extras are read. Its callback only seeds the plot
        // address, which the address picker or detailed-address field may overwrite later.
        ApiClient.getInstance().getGardens(new ObserverBody<>(this, gardenCallback), "PS");
        readIntentExtras();
    }

    /**
     * Only a "200" reply copies the first garden's address fields into the plot. Any other reply
     * or an error leaves them unset.
     */
    ResultCallback<GardenBean> gardenCallback = new ResultCallback<GardenBean>() {
        @Override
        public void onSuccess(GardenBean bean) {
            if (bean.getCode().equals("200")) {
                plot.setAddress_prov(bean.getRepData().getGardenVos().get(0).getAddress_prov());
                plot.setAddress_city(bean.getRepData().getGardenVos().get(0).getAddress_city());
                plot.setAddress_county(bean.getRepData().getGardenVos().get(0).getAddress_county());
                plot.setAddress_town(bean.getRepData().getGardenVos().get(0).getAddress_town());
                plot.setAddress_village(bean.getRepData().getGardenVos().get(0).getAddress_village());
                plot.setAddress_info(bean.getRepData().getGardenVos().get(0).getAddress_info());
            }

        }

        @Override
        public void onError(Throwable e) {

        }
    };

    @OnClick({R.id.back, R.id.add_kind, R.id.save, R.id.address_select})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.add_kind:
                startActivityForResult(new Intent(this, AddKindActivity.class), 1);
                break;
            case R.id.save:
                validateAndSubmit();
                break;
            case R.id.address_select:
                showAddressPicker();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed child screens are ignored for every request code.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            //添加种植品种
            case 1:
                if (data == null) return;
                // Reads the key set in AddKindActivity.save() and appends the returned plant to
                // the list shown on screen.
                PlantVo kindVo = data.getParcelableExtra("entity_tea_kind");
                teaKindAdapter.addPlant(kindVo);
                break;
            case 3:
                // Results for request code 3 are converted by Convert.processResult and appended
                // to the picture list.
                pictureAdapter.addPictures(Convert.processResult(data));
                break;
        }
    }

    /**
     * 初始化照片列表
     */
    public void initPictureList() {
        //禁止嵌套滚动
        pictureRecycler.setNestedScrollingEnabled(false);
        pictureRecycler.setLayoutManager(new GridLayoutManager(this, 3));

        pictureAdapter.setOnImageClickListener(onPictureClick);
        pictureAdapter.setOnDeleteClickListener(onPictureRemove);

        pictureRecycler.setAdapter(pictureAdapter);
    }

    PictureAdapter.OnDeleteClickListener onPictureRemove = new PictureAdapter.OnDeleteClickListener() {
        @Override
        public void onDelete(int position) {
            // Subtracts one to turn the adapter position into a picture list index, matching
            // onPictureClick treating position 0 as the add button.
            pictureAdapter.getPictures().remove(position - 1);
            pictureAdapter.notifyDataSetChanged();
        }
    };

    PictureAdapter.OnImageClickListener onPictureClick = new PictureAdapter.OnImageClickListener() {
        @Override
        public void onImageClick(View view, int position) {
            // Only a tap on the add button opens the photo picker. The number of pictures already
            // chosen is passed along, and 0 is used when the list is null or empty.
            if (pictureAdapter.isShowAddButton() && position == 0) {
                int imageCount = 0;
                if (pictureAdapter.getPictures() != null && !pictureAdapter.getPictures().isEmpty()) {
                    imageCount = pictureAdapter.getPictures().size();
                }
                PhotoPicker.pick(AddMountainActivity.this, 2, 3, imageCount);
            }
        }
    };


    /**
     * 显示地址选择器
     */
    public void showAddressPicker() {

        if (addressPicker == null) {
            // Built once from checkedRegions, so it depends on readIntentExtras having already
            // replaced that list.
            addressPicker = new AddressPicker(this, checkedRegions, 1);
            if (addressPicker.getListener() == null) {
                addressPicker.setListener(new AddressPicker.AddressListener() {
                    @Override
                    @SuppressLint("SetTextI18n")
                    public void onAddressSelected(String province, String city, String county, String town, String village) {
                        // The picker's levels are stored one step down in the plot. Regions 0 and
                        // 1 become province and city, and the picker's province, city and county
                        // become the plot's county, town and village.
                        mountainAddress.setText(checkedRegions.get(0) + checkedRegions.get(1) + province + city + county);
                        plot.setAddress_prov(checkedRegions.get(0));
                        plot.setAddress_city(checkedRegions.get(1));
                        plot.setAddress_county(province);
                        plot.setAddress_town(city);
                        plot.setAddress_village(county);
                    }
                });
            }
        } else {
            addressPicker.showPicker();
        }

    }

    /**
     * 初始化种植列表
     */
    public void initTeaKindList() {
        // Runs once; teaKindAdapter must exist before onActivityResult or validateAndSubmit use
        // it.
        if (teaKindAdapter == null) {
            teaKindAdapter = new PlantRecyclerAdapter();
            teaKindAdapter.setDeleteListener(new PlantRecyclerAdapter.OnPlantDeleteListener() {
                @Override
                public void onDelete(int position) {
                    teaKindAdapter.getPlants().remove(position);
                    teaKindAdapter.notifyItemRemoved(position);
                }
            });
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            teaKindDisplay.setNestedScrollingEnabled(false);
            teaKindDisplay.setLayoutManager(layoutManager);
            teaKindDisplay.setAdapter(teaKindAdapter);
        }
    }

    public void readIntentExtras() {
        //编号
        gardenId = getIntent().getIntExtra("gardenId", -1);
        //地址
        checkedRegions = getIntent().getStringArrayListExtra("checked");
        // Both lists are set up only after the extras are read.
        initTeaKindList();
        initPictureList();
    }

    public void validateAndSubmit() {
        // Takes the current adapter lists at save time, so later edits are not included in this
        // upload.
        plantVos = teaKindAdapter.getPlants();
        plotImgs = pictureAdapter.getPictures();
        //验证输入
        if (ValidationUtils.isEmpty(mountainName)) {
            ToastUtils.showLong(this, "请输入山场名称！");
            return;
        }
        plot.setPlot_name(ValidationUtils.getTrimmedText(mountainName));

        if (ValidationUtils.isEmpty(mountainArea)) {
            ToastUtils.showLong(this, "请输入山场面积！");
            return;
        }

        try {
            plot.setPlot_area(Double.parseDouble(ValidationUtils.getTrimmedText(mountainArea)));
        } catch (NumberFormatException e) {
            ToastUtils.showLong(this, "请输入山场面积！");
            return;
        }
        // The plot area must be at least the sum of its planting areas. For example, a plot of 10
        // with plantings of 6 and 5 (total 11) is rejected.
        if (plot.getPlot_area() < Convert.getPlantVosArea(plantVos)) {
            ToastUtils.showLong(this, "山场茶种总面积不能超过山场面积！");
            return;
        }

        // At least two pictures are required; a null list or a single picture is rejected.
        if (plotImgs == null || plotImgs.size() <= 1) {
            ToastUtils.showLong(this, "请添加 2 张产权证图片！");
            return;
        }

        // A detailed address typed here replaces the one copied from the garden.
        if (!ValidationUtils.isEmpty(mountainDetailedAddress)) {
            plot.setAddress_info(ValidationUtils.getTrimmedText(mountainDetailedAddress));
        }
        uploadMountain();
    }

    public void uploadMountain() {
        // Arguments in order: picture files, the garden id as a string, the plant list as JSON and
        // the plot as JSON.
        ApiClient.getInstance().submitGarden(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
                // Tracking the subscription lets onDestroy cancel an upload still in progress; the
                // loading dialog is created lazily and shown once.
                disposable.add(d);
                if (loadingDialog == null) {
                    loadingDialog = com.zhihu.matisse.dialog.DialogUtils.createLoadingDialog(AddMountainActivity.this);
                }
                if (!loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
            }

            @Override
            public void onNext(Object o) {
                handleResult((MsgBean) o);
            }

            public void handleResult(MsgBean bean) {
                // Success sets RESULT_OK for the caller and closes the screen. Otherwise the
                // server's message is shown. The dialog is dismissed in both cases.
                if (bean.getCode().equals("200")) {
                    setResult(RESULT_OK);
                    ToastUtils.showLong(AddMountainActivity.this, "山场添加成功");
                    finish();
                } else {
                    ToastUtils.showLong(AddMountainActivity.this, bean.getMsg());
                }
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A transport or parse failure only hides the dialog and shows a generic message,
                // leaving the form filled for another try.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                ToastUtils.showLong(AddMountainActivity.this, "添加失败，请求服务器出错");
            }

            @Override
            public void onComplete() {

            }
        }, Convert.PlotImgVoToFiles(plotImgs), String.valueOf(gardenId), gson.toJson(plantVos), gson.toJson(plot));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing first stops any pending upload callback from touching this activity after it
        // is destroyed.
        if (disposable != null) disposable.dispose();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
