/*
 * Shows one tea plot passed in the launching Intent and, depending on its status code, lets the
 * user either view it read-only or edit and resubmit it. loadPlotData reads the plot, sets up the
 * tea kind list and the picture grid, then fills the fields. Results from AddKindActivity and from
 * the photo picker come back through onActivityResult into the two adapters. Deletions in either
 * list are collected as ids, and the save button runs validateAndSubmit, which on success calls
 * upload to send the plot, images, plants and deleted ids together.
 */
package com.example.administrator.teagarden.activity.index.my.teagarden;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.api.ApiClient;
import com.example.administrator.teagarden.util.AddressPicker;
import com.example.administrator.teagarden.util.ToastUtils;
import com.example.administrator.teagarden.util.ValidationUtils;
import com.example.administrator.teagarden.base.BaseActivity;
import com.example.administrator.teagarden.entity.bean.MsgBean;
import com.example.administrator.teagarden.entity.json.Convert;
import com.example.administrator.teagarden.entity.json.PlantVo;
import com.example.administrator.teagarden.entity.json.PlotImgVo;
import com.example.administrator.teagarden.entity.json.PlotVo;
import com.example.administrator.teagarden.view.adapter.PictureAdapter;
import com.example.administrator.teagarden.view.adapter.PlantRecyclerAdapter;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 用户已添加的山场，待审核山场，审核被驳回，查看山场详情使用，编辑
 */
public class MountainDataActivity extends BaseActivity {
    /**
     * Holds "none" only until loadPlotData copies the plot's status; both recycler setups read it,
     * so that copy must happen first.
     */
    private String plotStatus = "none";
    private PlotVo plot;
    private Gson gson = new Gson();
    private List<PlantVo> plants;
    private List<PlotImgVo> plotImgs;
    /**
     * Replaced in loadPlotData by the Intent's "checked" list; the address picker callback reads
     * index 0 as province and index 1 as city.
     */
    private List<String> addressList = new ArrayList<>();
    /**
     * Created on the first upload and then reused; shown while a request runs and dismissed on
     * error or on any server reply.
     */
    private AlertDialog loadingDialog;
    @BindView(R.id.check_state)
    AppCompatTextView checkState;
    @BindView(R.id.mountain_name)
    AppCompatEditText mountainName;
    @BindView(R.id.mountain_area)
    AppCompatEditText mountainArea;
    @BindView(R.id.mountain_address)
    AppCompatTextView mountainAddress;
    @BindView(R.id.mountain_detailed_address)
    AppCompatEditText mountainDetailedAddress;
    @BindView(R.id.tea_kind_display)
    RecyclerView teaKindDisplay;
    @BindView(R.id.picture_recycler)
    RecyclerView pictureRecycler;
    @BindView(R.id.add_kind)
    AppCompatTextView addKind;
    @BindView(R.id.save)
    AppCompatButton save;
    @BindView(R.id.check)
    ViewGroup check;
    @BindView(R.id.address_select)
    ViewGroup address_select;
    @BindView(R.id.reject)
    ViewGroup reject;
    @BindView(R.id.reason)
    AppCompatTextView reason;
    private PlantRecyclerAdapter teaKindAdapter;
    /**
     * Built with the activity as context when the object is constructed, so it already exists when
     * initPictureRecycler attaches it.
     */
    private PictureAdapter pictureAdapter = new PictureAdapter(this);
    @BindView(R.id.ic_enter)
    View icEnter;
    @BindView(R.id.unit)
    View mountainAreaUnit;
    @BindView(R.id.nonePlant)
    TextView nonePlant;
    /**
     * Both lists stay null until the first delete; ids collected here are sent with upload.
     */
    private List<Integer> deletedPlantIds;
    private List<Integer> deletedImgIds;

    /**
     * Holds the upload subscriptions so onDestroy can cancel a request still in flight.
     */
    private CompositeDisposable disposables;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mountain_data);
        ButterKnife.bind(this);
        disposables = new CompositeDisposable();
        // Every other part of the screen depends on the Intent data loaded here.
        loadPlotData();
    }

    @OnClick({R.id.save, R.id.add_kind, R.id.back, R.id.address_select})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.address_select:
                showAddressPicker();
                break;
            case R.id.add_kind:
                // Request code 1 routes the returned tea kind to the case 1 branch of
                // onActivityResult.
                startActivityForResult(new Intent(MountainDataActivity.this, AddKindActivity.class), 1);
                break;
            case R.id.save:
                validateAndSubmit();
                break;
            case R.id.back:
                onBackPressed();
                break;
        }
    }

    /**
     * Lays pictures out three per row; in the CP and PS states the add button is hidden, so no new
     * images can be picked.
     */
    public void initPictureRecycler() {
        pictureRecycler.setNestedScrollingEnabled(false);
        pictureRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        if (plotStatus.equalsIgnoreCase("CP") || plotStatus.equalsIgnoreCase("PS")) {
            pictureAdapter.setShowAddButton(false);
        }
        pictureAdapter.setOnImageClickListener(onPictureClickListener);
        pictureAdapter.setOnDeleteClickListener(onPictureDeleteListener);
        pictureRecycler.setAdapter(pictureAdapter);
    }

    private AddressPicker addressPicker;

    /**
     * Builds the picker on the first call and shows it on later calls; the selection callback
     * writes the chosen region into both the address label and the plot.
     */
    public void showAddressPicker() {
        if (addressPicker == null) {
            addressPicker = new AddressPicker(this, addressList, 1);
            if (addressPicker.getListener() == null)
                addressPicker.setListener(new AddressPicker.AddressListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onAddressSelected(String county, String town, String village, String latitude, String longitude) {
                        // Province and city come from addressList, so an empty list leaves both
                        // the label and the plot unchanged.
                        if (addressList.isEmpty()) return;
                        // The label joins province, city, county, town and village with no
                        // separators.
                        mountainAddress.setText(addressList.get(0) + addressList.get(1) + county + town + village);
                        plot.setAddress_prov(addressList.get(0));
                        plot.setAddress_city(addressList.get(1));
                        plot.setAddress_county(county);
                        plot.setAddress_town(town);
                        plot.setAddress_village(village);
                    }
                });
        } else {
            addressPicker.showPicker();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so nothing is added to either list.
        if (resultCode != RESULT_OK) return;

        switch (requestCode) {
            case 1:
                if (data != null) {
                    // The new tea kind arrives as the "entity_tea_kind" parcelable and is appended
                    // to the adapter, where validateAndSubmit later reads it back.
                    PlantVo plantVo = data.getParcelableExtra("entity_tea_kind");
                    teaKindAdapter.addPlant(plantVo);
                }
                break;
            case 3:
                // Picked images are converted by Convert.processResult and appended after the
                // pictures already in the grid.
                pictureAdapter.addPictures(Convert.processResult(data));
                break;
        }

    }


    public void refreshTeaKinds() {
        // Replaces the adapter's rows with the plant list read from the plot.
        teaKindAdapter.setPlants(plants);
    }

    public void loadPlotImgs() {
        plotImgs = plot.getPlotImgs();
        // The plot's stored images go in first, and pictures picked later are appended after them.
        pictureAdapter.addPictures(plotImgs);
    }

    /**
     * Builds the adapter only once; in the CP and PS states its rows cannot be deleted.
     */
    public void initTeaKindRecycler() {
        if (teaKindAdapter == null) {
            teaKindAdapter = new PlantRecyclerAdapter();
            if (plotStatus.equalsIgnoreCase("CP") || plotStatus.equalsIgnoreCase("PS"))
                teaKindAdapter.setDeletable(false);
            teaKindAdapter.setDeleteListener(new PlantRecyclerAdapter.OnPlantDeleteListener() {
                @Override
                public void onDelete(int position) {
                    // The plant is read at its position before it is dropped from the list, and
                    // the adapter is then told, so the rows show the plants left.
                    if (deletedPlantIds == null) deletedPlantIds = new ArrayList<>();
                    int plantId = teaKindAdapter.getPlants().get(position).getPlant_id();
                    // Plants whose id is -1 are removed from the list without being recorded, so
                    // only other ids reach the server as deletions.
                    if (plantId != -1)
                        deletedPlantIds.add(plantId);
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

    /**
     * Requires the "plotVo" extra. The status code then picks one of three layouts: CP is under
     * review and read-only, RJ is rejected and editable with a save button, and PS is a read-only
     * detail view. Any other status leaves the fields unfilled.
     */
    public void loadPlotData() {
        plot = getIntent().getParcelableExtra("plotVo");
        addressList = getIntent().getStringArrayListExtra("checked");
        plotStatus = plot.getPlot_status();
        plants = plot.getPlantVos();
        plotImgs = plot.getPlotImgs();
        // Both recyclers are set up only after plotStatus is read, because each one hides adding
        // or deleting in the CP and PS states.
        initPictureRecycler();
        initTeaKindRecycler();

        //审核中
        if (plotStatus.equalsIgnoreCase("CP")) {
            check.setVisibility(View.VISIBLE);
            checkState.setText("审核中");
            addKind.setVisibility(View.GONE);
            save.setVisibility(View.GONE);
            icEnter.setVisibility(View.GONE);
            // Only in the CP state does a missing or empty plant list show a no-data hint instead
            // of an empty list.
            if (plants == null || plants.isEmpty()) {
                nonePlant.setText("暂无相关数据");
                nonePlant.setVisibility(View.VISIBLE);
            }

            fillPlotData();
            disableEditing();
        }
        //被驳回
        else if (plotStatus.equalsIgnoreCase("RJ")) {
            check.setVisibility(View.VISIBLE);
            checkState.setText("驳回");
            checkState.setTextColor(getResources().getColor(R.color.red_deep));
            reject.setVisibility(View.VISIBLE);
            reason.setText("驳回原因");
            addKind.setVisibility(View.VISIBLE);
            save.setVisibility(View.VISIBLE);
            // RJ never calls disableEditing, so the fields stay editable and the plot can be
            // resubmitted.
            fillPlotData();
        }
        //详情
        else if (plotStatus.equalsIgnoreCase("PS")) {
            check.setVisibility(View.GONE);
            icEnter.setVisibility(View.GONE);
            fillPlotData();
            disableEditing();
        }
    }

    /**
     * Disables the text fields and the address picker row and hides the area unit; adding and
     * deleting in the lists are restricted separately through the adapters.
     */
    public void disableEditing() {
        mountainName.setEnabled(false);
        mountainArea.setEnabled(false);
        mountainAreaUnit.setVisibility(View.GONE);
        address_select.setEnabled(false);
        mountainDetailedAddress.setEnabled(false);
    }

    @SuppressLint("SetTextI18n")
    public void fillPlotData() {
        mountainName.setText(plot.getPlot_name());
        // Shows a whole number when the area rounded to two decimals equals its integer part. For
        // example, 12.0, 12.001 and 11.999 all show "12", while 12.345 shows "12.35". RJ omits the
        // "亩" suffix because the field stays editable and validateAndSubmit parses it with
        // Double.parseDouble, which would throw on the suffix.
        double roundedArea = BigDecimal.valueOf(plot.getPlot_area()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        if (roundedArea == (long) roundedArea) {
            mountainArea.setText(String.valueOf((long) roundedArea) + (plotStatus.equalsIgnoreCase("RJ") ? "" : "亩"));
        } else {
            mountainArea.setText(roundedArea + (plotStatus.equalsIgnoreCase("RJ") ? "" : "亩"));
        }

        // Convert.addressAppendAndTrim builds the label from the five stored address parts.
        mountainAddress.setText(Convert.addressAppendAndTrim(plot.getAddress_prov(), plot.getAddress_city(), plot.getAddress_county(), plot.getAddress_town(), plot.getAddress_village()));
        mountainDetailedAddress.setText(plot.getAddress_info());
        // Images and plants are loaded into their adapters after the text fields are filled.
        loadPlotImgs();
        refreshTeaKinds();
    }


    /**
     * Reads the current adapter contents, then checks in a fixed order and stops at the first
     * failure with a toast: name, numeric area, selected address, detailed address, plant total
     * not above plot area, and at least two pictures. It calls upload only when every check
     * passes.
     */
    public void validateAndSubmit() {
        plants = teaKindAdapter.getPlants();
        plotImgs = pictureAdapter.getPictures();

        if (!ValidationUtils.isEmpty(mountainName)) {
            plot.setPlot_name(ValidationUtils.getTrimmedText(mountainName));
            if (!ValidationUtils.isEmpty(mountainArea)) {
                try {
                    // A non-numeric entry such as "12亩" throws here and is reported with the same
                    // message as an empty area.
                    plot.setPlot_area(Double.parseDouble(ValidationUtils.getTrimmedText(mountainArea)));
                } catch (NumberFormatException e) {
                    ToastUtils.showLong(this, "请输入山场面积！");
                    return;
                }
                if (ValidationUtils.isUnselected(mountainAddress)) {
                    ToastUtils.showLong(this, "请选择山场地址！");
                    return;
                }
                if (!ValidationUtils.isEmpty(mountainDetailedAddress)) {
                    plot.setAddress_info(ValidationUtils.getTrimmedText(mountainDetailedAddress));
                    // For example, a plot of area 10 with tea kinds totalling 12 is rejected,
                    // while a total of exactly 10 passes.
                    if (plot.getPlot_area() < Convert.getPlantVosArea(plants)) {
                        ToastUtils.showLong(this, "山场茶种总面积不能超过山场面积！");
                        return;
                    }
                    // No picture or only one is rejected, and two or more go on to upload.
                    if (plotImgs == null || plotImgs.size() <= 1) {
                        ToastUtils.showLong(this, "请添加 2 张产权证图片！");
                        return;
                    } else {
                        upload();
                        return;
                    }
                } else {
                    ToastUtils.showLong(this, "请输入详细地址！");
                    return;
                }
            } else {
                ToastUtils.showLong(this, "请输入山场面积！");
                return;
            }
        } else {
            ToastUtils.showLong(this, "请输入山场名称！");
            return;
        }
    }

    /**
     * Sends the images as files, the plot and the filtered plants as JSON, and both deleted id
     * lists as strings, all in one request.
     */
    public void upload() {
        ApiClient.getInstance().updatePlot(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
                // Adding the disposable lets onDestroy cancel this request.
                disposables.add(d);
                if (loadingDialog == null)
                    loadingDialog = com.zhihu.matisse.dialog.DialogUtils.createLoadingDialog(MountainDataActivity.this);
                if (!loadingDialog.isShowing())
                    loadingDialog.show();
            }

            @Override
            public void onNext(Object o) {
                handleResult((MsgBean) o);
            }

            @Override
            public void onError(Throwable e) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                ToastUtils.showLong(MountainDataActivity.this, "提交失败，请求服务器出错");
            }

            @Override
            public void onComplete() {

            }

            public void handleResult(MsgBean result) {
                // Only code "200" counts as success: the caller gets RESULT_OK and the screen
                // closes. Any other code shows the server message and keeps the screen open for
                // correction.
                if (result.getCode().equals("200")) {
                    setResult(RESULT_OK);
                    ToastUtils.showLong(MountainDataActivity.this, "提交成功");
                    finish();
                } else {
                    ToastUtils.showLong(MountainDataActivity.this, result.getMsg());
                }

                // The dialog is dismissed on both outcomes.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        }, Convert.PlotImgVoToFiles(plotImgs), gson.toJson(plot), gson.toJson(Convert.filter(plants)), Convert.ListIdToString(deletedPlantIds), Convert.ListIdToString(deletedImgIds));
    }

    PictureAdapter.OnDeleteClickListener onPictureDeleteListener = new PictureAdapter.OnDeleteClickListener() {
        @Override
        public void onDelete(int position) {
            // Adapter positions are offset by one from the picture list, so position - 1 is the
            // list index. The list entry is removed before the adapter is told, matching the tea
            // kind delete order.
            if (deletedImgIds == null) deletedImgIds = new ArrayList<>();
            // Images whose id is -1 are removed without being recorded as deletions.
            int imgId = pictureAdapter.getPictures().get(position - 1).getPimg_id();
            if (imgId != -1)
                deletedImgIds.add(imgId);
            pictureAdapter.getPictures().remove(position - 1);
            pictureAdapter.notifyDataSetChanged();
        }
    };

    PictureAdapter.OnImageClickListener onPictureClickListener = new PictureAdapter.OnImageClickListener() {

        @Override
        public void onImageClick(View view, int position) {
            // Only the first tile opens the photo picker, and only while the add button is shown.
            // The number of pictures already in the grid is passed to the picker.
            if (pictureAdapter.isShowAddButton() && position == 0) {
                int selectedNum = pictureAdapter.getPictures() != null && !pictureAdapter.getPictures().isEmpty() ? pictureAdapter.getPictures().size() : 0;
                com.zhihu.matisse.PhotoPicker.pick(MountainDataActivity.this, 2,
                        3, selectedNum);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // disposables is still null if onCreate failed before creating it.
        if (disposables != null) {
            disposables.dispose();
        }
    }
}
