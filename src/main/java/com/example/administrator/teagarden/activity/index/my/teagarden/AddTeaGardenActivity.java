/*
 * Builds the form used both to add a new tea garden with its mountain plot and to reopen an
 * existing one, whose garden and plot arrive as parcelable list extras. initData seeds gardenInfo,
 * plotInfo and gardenStatus from those extras, builds the plant and picture lists, then applies
 * the status: "RJ" refills an editable form and "CP" refills it read-only. Address pickers, the
 * add-kind screen and the photo picker write into the same gardenInfo, plotInfo and adapter lists
 * that submit later validates. upload serialises them to JSON and calls ApiClient, and
 * resultObserver shows a loading dialog and finishes the screen once the reply code is "200".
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
import android.text.Editable;
import android.text.TextWatcher;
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
import com.example.administrator.teagarden.entity.json.GardenVo;
import com.example.administrator.teagarden.entity.json.PlantVo;
import com.example.administrator.teagarden.entity.json.PlotImgVo;
import com.example.administrator.teagarden.entity.json.PlotVo;
import com.example.administrator.teagarden.view.adapter.PictureAdapter;
import com.example.administrator.teagarden.view.adapter.PlantRecyclerAdapter;
import com.google.gson.Gson;
import com.zhihu.matisse.dialog.DialogUtils;
import com.zhihu.matisse.PhotoPicker;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class AddTeaGardenActivity extends BaseActivity {
    @BindView(R.id.check)
    ViewGroup check;
    @BindView(R.id.check_state)
    AppCompatTextView checkState;
    @BindView(R.id.teagarden_name)
    AppCompatEditText teaGardenName;
    @BindView(R.id.description)
    AppCompatEditText description;
    @BindView(R.id.host)
    AppCompatEditText host;
    @BindView(R.id.teagarden_address)
    AppCompatTextView teaGardenAddress;
    @BindView(R.id.teagarden_detailed_address)
    AppCompatEditText teaGardenDetailedAddress;
    @BindView(R.id.mountain_name)
    AppCompatEditText mountainName;
    @BindView(R.id.mountain_area)
    AppCompatEditText mountainArea;
    @BindView(R.id.nonePlant)
    TextView nonePlant;
    @BindView(R.id.unit)
    View mountainAreaUnit;
    @BindView(R.id.length_num)
    AppCompatTextView length_num;
    @BindView(R.id.mountain_address)
    AppCompatTextView mountainAddress;
    @BindView(R.id.mountain_detailed_address)
    AppCompatEditText mountainDetailedAddress;
    @BindView(R.id.picture_recycler)
    RecyclerView pictureRecycler;
    @BindView(R.id.save)
    AppCompatButton save;
    @BindView(R.id.add_kind)
    AppCompatTextView addKind;
    @BindView(R.id.tea_kind_display)
    RecyclerView teaKindDisplay;
    @BindView(R.id.reject)
    ViewGroup reject;
    @BindView(R.id.reason)
    AppCompatTextView reason;
    @BindView(R.id.teagarden_address_select)
    ViewGroup teagarden_address_select;
    @BindView(R.id.address_select)
    ViewGroup address_select;
    @BindView(R.id.ic_enter1)
    View icEnter1;
    @BindView(R.id.ic_enter2)
    View icEnter2;

    /**
     * Each picker is created lazily on the first tap of its row and kept for later taps.
     */
    private AddressPicker teaGardenAddressPicker;
    private AddressPicker mountainAddressPicker;

    private List<GardenVo> gardenVos;
    /**
     * Starts empty for a new garden; initData replaces it with the first garden from the intent.
     * The picker listener and submit fill its fields in place.
     */
    private GardenVo gardenInfo = new GardenVo();

    private List<PlotVo> plotVos;
    /**
     * Same pattern as gardenInfo, for the mountain plot; it also carries the loaded plant and
     * picture lists.
     */
    private PlotVo plotInfo = new PlotVo();

    private Gson gson = new Gson();

    // 茶园状态
    private String gardenStatus = "none";
    private PlantRecyclerAdapter plantAdapter;

    /**
     * Province and city of the garden address, in that order. The mountain picker is built from
     * this list, and its listener reads indices 0 and 1 as the plot's province and city.
     */
    private List<String> addressList = new ArrayList<>();
    private List<PlantVo> plantVos;
    private List<PlotImgVo> plotImgVos;
    private AlertDialog loadingDialog;
    /**
     * Every request subscription is added here so that onDestroy can cancel them all at once.
     */
    private CompositeDisposable disposable;
    private PictureAdapter pictureAdapter;
    /**
     * Both delete lists stay null until the first delete, and upload passes them as they are to
     * Convert.ListIdToString.
     */
    private List<Integer> deletedImgIds;
    private List<Integer> deletedPlantIds;

    /**
     * initData needs the views already bound, so ButterKnife.bind must run before it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_teagarden);
        ButterKnife.bind(this);
        disposable = new CompositeDisposable();
        initData();
    }

    /**
     * The two address rows share one handler, which tells them apart by view id.
     */
    @OnClick({R.id.back, R.id.add_kind, R.id.save, R.id.address_select, R.id.teagarden_address_select})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.teagarden_address_select:
            case R.id.address_select:
                showAddressPicker(view.getId());
                break;
            case R.id.add_kind:
                // Request code 1 is what onActivityResult treats as a new plant kind.
                startActivityForResult(new Intent(this, AddKindActivity.class), 1);
                break;
            case R.id.save:
                submit();
                break;
        }
    }

    /**
     * Cancelled or failed results are dropped before the request code is examined.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 3:
                // Pictures returned for request code 3 are converted by Convert.processResult and
                // appended to those already shown.
                pictureAdapter.addPictures(Convert.processResult(data));
                break;
            case 1:
                if (data != null) {
                    // The chosen kind comes back as a parcelable under "entity_tea_kind" and is
                    // added to the plant list that submit sends.
                    PlantVo plantVo = data.getParcelableExtra("entity_tea_kind");
                    plantAdapter.addPlant(plantVo);
                }
                break;
        }
    }

    /**
     * The first tap on a row only builds that picker and attaches its listener; later taps call
     * showPicker on the kept instance.
     */
    public void showAddressPicker(int viewId) {
        switch (viewId) {
            case R.id.teagarden_address_select:
                if (teaGardenAddressPicker == null) {
                    teaGardenAddressPicker = new AddressPicker(this);
                    if (teaGardenAddressPicker.getListener() == null) {
                        teaGardenAddressPicker.setListener(new AddressPicker.AddressListener() {
                            @SuppressLint("SetTextI18n")
                            @Override
                            public void onAddressSelected(String province, String city, String county, String town, String village) {
                                teaGardenAddress.setText(province + city + county + town + village);
                                gardenInfo.setAddress_prov(province);
                                gardenInfo.setAddress_city(city);
                                gardenInfo.setAddress_county(county);
                                gardenInfo.setAddress_town(town);
                                gardenInfo.setAddress_village(village);

                                // The selection changes addressList only when its province or city
                                // differs. For example, going from (P, C1) to (P, C2) reloads the
                                // mountain picker with the new pair and clears the mountain label,
                                // so the plot cannot keep a city outside the garden's. On the
                                // first pick for a new garden, addressList is empty, so it always
                                // counts as a change.
                                List<String> temp = new ArrayList<>();
                                temp.add(province);
                                temp.add(city);
                                // 当茶园地址的省和市的改变，刷新山场地址选择器
                                if (!addressList.equals(temp)) {
                                    addressList.clear();
                                    addressList.addAll(temp);
                                    if (mountainAddressPicker != null)
                                        mountainAddressPicker.show(addressList, 1);
                                    // Only the label is reset here; plotInfo keeps its old address
                                    // parts until the mountain picker reports again.
                                    mountainAddress.setText("请选择地区");
                                }
                            }
                        });
                    }
                } else {
                    teaGardenAddressPicker.showPicker();
                }
                break;
            case R.id.address_select:
                // 如果茶园地址未填写
                if (ValidationUtils.isUnselected(teaGardenAddress)) {
                    ToastUtils.showLong(this, "请先选择茶园地址！");
                    return;
                }
                // The mountain picker cannot be opened before a garden address is chosen. It is
                // scoped by the garden's province and city held in addressList.
                if (mountainAddressPicker == null) {
                    mountainAddressPicker = new AddressPicker(this, addressList, 1);
                    if (mountainAddressPicker.getListener() == null) {
                        mountainAddressPicker.setListener(new AddressPicker.AddressListener() {
                            @SuppressLint("SetTextI18n")
                            @Override
                            public void onAddressSelected(String county, String town, String village, String v4, String v5) {
                                // Indices 0 and 1 are read below, so this returns when the garden
                                // address has not supplied them yet.
                                if (addressList.isEmpty()) {
                                    return;
                                }
                                // The listener's first three values become county, town and
                                // village, and the last two are ignored. Province and city always
                                // come from the garden selection.
                                mountainAddress.setText(addressList.get(0) + addressList.get(1) + county + town + village);
                                plotInfo.setAddress_prov(addressList.get(0));
                                plotInfo.setAddress_city(addressList.get(1));
                                plotInfo.setAddress_county(county);
                                plotInfo.setAddress_town(town);
                                plotInfo.setAddress_village(village);
                            }
                        });
                    }
                } else {
                    mountainAddressPicker.showPicker();
                }
                break;
        }
    }

    /**
     * Lays pictures out three per row inside the scrolling form; with nested scrolling off, the
     * outer scroll handles gestures.
     */
    public void initPictureRecycler() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        pictureRecycler.setNestedScrollingEnabled(false);
        pictureRecycler.setLayoutManager(gridLayoutManager);
        if (pictureAdapter == null) pictureAdapter = new PictureAdapter(this);
        // In "CP" mode the add slot is hidden, so no new pictures can be chosen.
        if (gardenStatus.equals("CP")) {
            pictureAdapter.setShowAddButton(false);
        }
        pictureAdapter.setOnImageClickListener(pictureClickListener);
        pictureAdapter.setOnDeleteClickListener(pictureDeleteListener);
        pictureRecycler.setAdapter(pictureAdapter);
    }

    /**
     * Only a tap on slot 0 while the add button shows opens the photo picker, which is told how
     * many pictures are already held.
     */
    PictureAdapter.OnImageClickListener pictureClickListener = new PictureAdapter.OnImageClickListener() {
        @Override
        public void onImageClick(View view, int position) {
            // 如果有添加按钮，并且点击了第一项（即添加图片）
            if (pictureAdapter.isShowAddButton() && position == 0) {
                int selected = 0;
                // 如果已经选择了图片
                if (pictureAdapter.getPictures() != null && !pictureAdapter.getPictures().isEmpty()) {
                    selected = pictureAdapter.getPictures().size();  // 已经选择了图片数目
                }

                PhotoPicker.pick(AddTeaGardenActivity.this, 2, 3, selected);
            }
        }
    };

    /**
     * Adapter positions run one ahead of the picture list because slot 0 is the add button, so the
     * picture at position 3 is list index 2.
     */
    PictureAdapter.OnDeleteClickListener pictureDeleteListener = new PictureAdapter.OnDeleteClickListener() {
        @Override
        public void onDelete(int position) {

            // Only ids other than -1 are recorded, so that upload can report removals of stored
            // pictures. Entries with -1 are just dropped from the list.
            if (deletedImgIds == null) deletedImgIds = new ArrayList<>();
            List<PlotImgVo> plotImgs = pictureAdapter.getPictures();

            int pimg_id = plotImgs.get(position - 1).getPimg_id();
            if (pimg_id != -1) deletedImgIds.add(pimg_id);
            pictureAdapter.getPictures().remove(position - 1);
            pictureAdapter.notifyDataSetChanged();
        }
    };

    /**
     * The adapters are created here, before updateStatus, because fillForm loads into them.
     */
    private void initViews() {
        initPlantRecycler();
        initPictureRecycler();
        description.addTextChangedListener(new TextWatcher() {
            // The last text that fit within the line limit, restored whenever an edit overflows
            // it.
            private String lastValidText = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                // Restoring through setText runs this callback again with the earlier text. That
                // nested pass stays within the limit, saves the text again and refreshes the
                // counter, so the outer call can return without doing either.
                if (description.getLineCount() > description.getMaxLines()) {
                    // 超过最大行数，恢复到上一次有效的文本状态
                    description.setText(lastValidText);
                    return;
                } else {
                    // 记录当前有效的文本状态
                    lastValidText = s.toString();
                }
                // The counter shows the current length against the resource maximum, e.g. 12
                // characters read "12/" followed by that maximum.
                length_num.setText(s.toString().length() + "/" + getResources().getInteger(R.integer.description_max_length));
            }

        });
    }

    /**
     * Builds the plant list once. Its delete handler removes by plain adapter position, since this
     * list has no add slot.
     */
    public void initPlantRecycler() {
        if (plantAdapter == null) {
            plantAdapter = new PlantRecyclerAdapter();
            // In "CP" mode plants cannot be removed.
            if (gardenStatus.equals("CP")) {
                plantAdapter.setDeletable(false);
            }
            plantAdapter.setDeleteListener(new PlantRecyclerAdapter.OnPlantDeleteListener() {
                @Override
                public void onDelete(int position) {

                    if (deletedPlantIds == null) deletedPlantIds = new ArrayList<>();
                    // As with pictures, only plant ids other than -1 are collected for the server
                    // to delete.
                    int plantId = plantAdapter.getPlants().get(position).getPlant_id();
                    if (plantId != -1) deletedPlantIds.add(plantId);
                    plantAdapter.getPlants().remove(position);
                    plantAdapter.notifyItemRemoved(position);
                }
            });
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            teaKindDisplay.setNestedScrollingEnabled(false);
            teaKindDisplay.setLayoutManager(layoutManager);
            teaKindDisplay.setAdapter(plantAdapter);

        }
    }

    /**
     * Fields are checked from the top of the form down; the first failure shows a toast and stops.
     * Values that passed have already been written into gardenInfo or plotInfo, and a later
     * attempt overwrites them. Pictures must number at least two, so a null list, zero or one
     * picture all stop here.
     */
    public void submit() {

        // These are the adapters' own lists, so the plant-area check and upload see every add and
        // delete made so far.
        plantVos = plantAdapter.getPlants();
        plotImgVos = pictureAdapter.getPictures();

        if (ValidationUtils.isEmpty(teaGardenName)) {
            ToastUtils.showLong(this, "请输入茶园名称！");
            return;
        } else
            gardenInfo.setGarden_name(ValidationUtils.getTrimmedText(teaGardenName));

        if (ValidationUtils.isEmpty(description)) {
            ToastUtils.showLong(this, "请输入茶园介绍！");
            return;
        } else
            gardenInfo.setGarden_desc(ValidationUtils.getTrimmedText(description));

        if (ValidationUtils.isEmpty(host)) {
            ToastUtils.showLong(this, "请输入负责人！");
            return;
        } else
            gardenInfo.setGarden_owner(ValidationUtils.getTrimmedText(host));

        // Only the label is checked here (its placeholder counts as unselected); the address parts
        // were set by the picker listener or loaded with the existing garden.
        if (ValidationUtils.isUnselected(teaGardenAddress)) {
            ToastUtils.showLong(this, "请选择茶园地址！");
            return;
        }

        if (ValidationUtils.isEmpty(teaGardenDetailedAddress)) {
            ToastUtils.showLong(this, "请输入茶园详细地址！");
            return;
        } else
            gardenInfo.setAddress_info(ValidationUtils.getTrimmedText(teaGardenDetailedAddress));

        if (ValidationUtils.isEmpty(mountainName)) {
            ToastUtils.showLong(this, "请输入山场名称！");
            return;
        } else
            plotInfo.setPlot_name(ValidationUtils.getTrimmedText(mountainName));

        if (ValidationUtils.isEmpty(mountainArea)) {
            ToastUtils.showLong(this, "请输入山场面积！");
            return;
        } else
            try {
                // Text that is not a number gets the same toast as an empty field. Because
                // fillForm leaves the unit off the area in "RJ" mode, a reloaded rejected form
                // parses again, e.g. "3.5".
                plotInfo.setPlot_area(Double.parseDouble(ValidationUtils.getTrimmedText(mountainArea)));
            } catch (NumberFormatException e) {
                ToastUtils.showLong(this, "请输入山场面积！");
                return;
            }

        if (ValidationUtils.isUnselected(mountainAddress)) {
            ToastUtils.showLong(this, "请选择山场地址！");
            return;
        }

        if (ValidationUtils.isEmpty(mountainDetailedAddress)) {
            ToastUtils.showLong(this, "请输入山场详细地址！");
            return;
        } else
            plotInfo.setAddress_info(ValidationUtils.getTrimmedText(mountainDetailedAddress));

        // The plot area may equal the total of the plant areas but not fall below it.
        if (plotInfo.getPlot_area() < Convert.getPlantVosArea(plantVos)) {
            ToastUtils.showLong(this, "山场茶种总面积不能超过山场面积！");
            return;
        }

        // 至少需要两张图片
        if (plotImgVos == null || plotImgVos.size() <= 1) {
            ToastUtils.showLong(this, "请添加 2 张产权证图片！");
            return;
        }
        // Reached only after every check has passed.
        upload();
    }

    /**
     * The default status "none" marks a new garden, sent without delete lists. Any other status
     * sends the collected plant and picture ids to delete along with the updated records.
     */
    public void upload() {

        if (gardenStatus.equals("none")) ApiClient.getInstance().updateGarden(resultObserver,
                Convert.PlotImgVoToFiles(plotImgVos), gson.toJson(gardenInfo), gson.toJson(Convert.filter(plantVos)), gson.toJson(plotInfo));
        else {

            ApiClient.getInstance().updateGardenAndPlot(resultObserver, Convert.PlotImgVoToFiles(plotImgVos),
                    gson.toJson(gardenInfo), gson.toJson(Convert.filter(plantVos)), gson.toJson(plotInfo),
                    Convert.ListIdToString(deletedPlantIds), Convert.ListIdToString(deletedImgIds));
        }
    }

    /**
     * Handles both upload calls. The subscription is tracked, and the loading dialog is created
     * once and reused for later submissions.
     */
    private Observer<MsgBean> resultObserver = new Observer<MsgBean>() {
        @Override
        public void onSubscribe(Disposable d) {
            disposable.add(d);

            if (loadingDialog == null) {
                loadingDialog = DialogUtils.createLoadingDialog(AddTeaGardenActivity.this);
            }
            // Checked so that a second submit while one is running does not show the dialog twice.
            if (!loadingDialog.isShowing()) loadingDialog.show();
        }

        @Override
        public void onNext(MsgBean msgBean) {

            // The reply code is compared as the string "200". On success the caller receives
            // RESULT_OK and the screen closes; otherwise the server's message is shown and the
            // form stays open for another try.
            if (msgBean.getCode().equals("200")) {

                setResult(RESULT_OK);
                ToastUtils.showLong(AddTeaGardenActivity.this, gardenStatus.equals("RJ") ? "提交成功" : "茶园添加成功");
                finish();

            } else {
                ToastUtils.showLong(AddTeaGardenActivity.this, msgBean.getMsg());
            }
            // Dismissed on both branches, since onComplete does nothing and cannot close it.
            if (loadingDialog != null) loadingDialog.dismiss();
        }

        @Override
        public void onError(Throwable e) {
            // On a network or parse failure the dialog is closed and the form stays filled, so the
            // user can submit again.
            if (loadingDialog != null) loadingDialog.dismiss();
            ToastUtils.showLong(AddTeaGardenActivity.this, gardenStatus.equals("RJ") ? "提交失败，请求服务器出错" : "添加失败，请求服务器出错");
        }

        @Override
        public void onComplete() {

        }
    };

    /**
     * Only the first element of each extra is used. A missing or empty extra leaves the new-garden
     * defaults, including status "none".
     */
    public void initData() {
        Intent intent = getIntent();
        gardenVos = intent.getParcelableArrayListExtra("gardenVos");
        plotVos = intent.getParcelableArrayListExtra("plotVos");

        // 修改状态
        if (gardenVos != null && !gardenVos.isEmpty()) {
            gardenInfo = gardenVos.get(0);
            // Seeding province and city lets the mountain picker open scoped to the stored garden,
            // without a fresh garden pick.
            addressList.add(gardenInfo.getAddress_prov());
            addressList.add(gardenInfo.getAddress_city());
            // Read before initViews, because building the adapters checks this status.
            gardenStatus = gardenInfo.getGarden_status();
        }

        if (plotVos != null && !plotVos.isEmpty()) {
            plotInfo = plotVos.get(0);
        }

        // The views must exist before updateStatus, since fillForm writes into the adapters built
        // here.
        initViews();
        updateStatus(gardenStatus);
    }

    /**
     * The status panel is set first. Only "RJ" and "CP" load the stored data; any other value
     * leaves the empty new-garden form.
     */
    public void updateStatus(String status) {

        showStatusView(status);

        // 根据状态进行相应操作
        switch (status) {
            case "RJ":
                // 加载数据
                fillForm();
                break;

            case "CP":
                // 加载数据
                fillForm();

                // 检测茶种是否为空
                if (plantVos == null || plantVos.isEmpty()) {
                    // plantVos was just set by loadPlants inside fillForm, so this tests the
                    // loaded plants.
                    nonePlant.setText("暂无相关数据");
                    nonePlant.setVisibility(View.VISIBLE);
                }

                // 禁用编辑
                disableEditing();
                break;
        }
    }

    /**
     * Copies gardenInfo and plotInfo into the form. Addresses are joined by
     * Convert.addressAppendAndTrim, and the plot's plants and pictures go to their adapters.
     */
    @SuppressLint("SetTextI18n")
    public void fillForm() {

        // 更新相应的 UI 元素，例如填充表单或更新视图
        teaGardenName.setText(gardenInfo.getGarden_name());
        description.setText(gardenInfo.getGarden_desc());
        host.setText(gardenInfo.getGarden_owner());

        teaGardenAddress.setText(Convert.addressAppendAndTrim(
                gardenInfo.getAddress_prov(), gardenInfo.getAddress_city(), gardenInfo.getAddress_county(), gardenInfo.getAddress_town(), gardenInfo.getAddress_village()
        ));
        teaGardenDetailedAddress.setText(gardenInfo.getAddress_info());

        mountainName.setText(plotInfo.getPlot_name());
        BigDecimal b = BigDecimal.valueOf(plotInfo.getPlot_area());
        // Rounds half-up to two decimals, e.g. 3.456 becomes 3.46. A whole rounded value is shown
        // without decimals: 3.0, 3.004 and 2.999 all show "3".
        double f1 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        // 判断 f1 与其整数部分相等，则说明 f1 是整数，否则是小数
        if (f1 == (long) f1) {
            // The unit suffix is shown only outside "RJ" (in any letter case). In "RJ" the field
            // stays editable and must parse as a number on resubmit.
            mountainArea.setText((long) f1 + (gardenStatus.equalsIgnoreCase("RJ") ? "" : "亩"));
        } else
            mountainArea.setText(f1 + (gardenStatus.equalsIgnoreCase("RJ") ? "" : "亩"));

        mountainAddress.setText(Convert.addressAppendAndTrim(
                plotInfo.getAddress_prov(), plotInfo.getAddress_city(), plotInfo.getAddress_county(), plotInfo.getAddress_town(), plotInfo.getAddress_village()
        ));
        mountainDetailedAddress.setText(plotInfo.getAddress_info());

        // 加载数据
        loadPlants();
        loadPlotImgs();
    }

    /**
     * Leaves the filled values visible but not editable. The unit view is hidden because fillForm
     * already added the unit to the area text.
     */
    public void disableEditing() {
        // 禁用编辑文本框或执行其他操作
        teaGardenName.setEnabled(false);
        description.setEnabled(false);
        host.setEnabled(false);
        teaGardenDetailedAddress.setEnabled(false);

        teagarden_address_select.setEnabled(false);
        address_select.setEnabled(false);
        mountainName.setEnabled(false);
        mountainArea.setEnabled(false);
        mountainAreaUnit.setVisibility(View.GONE);
        mountainDetailedAddress.setEnabled(false);

        // INVISIBLE keeps the row's space in the layout, unlike the GONE used for save and the
        // counter.
        addKind.setVisibility(View.INVISIBLE);
        save.setVisibility(View.GONE);

        length_num.setVisibility(View.GONE);
    }

    public void loadPlants() {
        plantVos = plotInfo.getPlantVos();
        // setPlants puts the plot's own list in the adapter, so later edits and submit work on
        // that same list.
        plantAdapter.setPlants(plantVos);
    }

    public void loadPlotImgs() {
        plotImgVos = plotInfo.getPlotImgs();
        // Appended after anything already present, here the empty initial list.
        pictureAdapter.addPictures(plotImgVos);
    }

    /**
     * Statuses other than "CP" and "RJ" leave the panels unchanged.
     */
    public void showStatusView(String status) {

        // 根据状态显示相应的视图或执行特定操作
        switch (status) {
            // Besides hiding save, the arrow icons on the address rows are removed, matching the
            // disabled rows.
            case "CP":
                // 设置可见性并更新相关数据
                check.setVisibility(View.VISIBLE);
                check.setVisibility(View.VISIBLE);
                checkState.setText("审核中");
                save.setVisibility(View.GONE);
                icEnter1.setVisibility(View.GONE);
                icEnter2.setVisibility(View.GONE);
                break;

            // The form stays editable here and the save button is relabelled for resubmitting.
            case "RJ":
                check.setVisibility(View.VISIBLE);
                reject.setVisibility(View.VISIBLE);
                reason.setText("驳回原因");
                checkState.setText("驳回");
                checkState.setTextColor(getResources().getColor(R.color.red_deep));
                save.setText("重新提交");
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels any request still running, so resultObserver gets no callbacks after
        // the activity is gone.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
