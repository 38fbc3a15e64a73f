/*
 * Collects the details of a new tea planting record and sends them to the presenter. onCreate
 * injects the presenter and starts three loads whose callbacks fill the plot, variety and quality
 * lists. onClick opens a shared option picker or a time picker over those lists. Each picker
 * callback stores the chosen value in a field and shows it in a TextView. The gallery button
 * returns an image through onActivityResult, which keeps it as Base64 text plus a suffix. The
 * submit button checks the stored fields in a fixed order, serialises an AddPlantEntity and a
 * one-item image list to JSON, and passes both to the presenter, whose reply reaches
 * submitCallback.
 */
package com.example.administrator.teagarden.activity.index.home.farming;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.BarUtils;
import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.activity.index.home.farming.component.DaggerFarmingComponent;
import com.example.administrator.teagarden.activity.index.home.farming.component.FarmingModule;
import com.example.administrator.teagarden.api.callback.ResultCallback;
import com.example.administrator.teagarden.rx.ObserverBody;
import com.example.administrator.teagarden.base.BaseActivity;
import com.example.administrator.teagarden.entity.AddPlantEntity;
import com.example.administrator.teagarden.entity.bean.FieldBean;
import com.example.administrator.teagarden.entity.bean.ImgBase64Bean;
import com.example.administrator.teagarden.entity.bean.MsgBean;
import com.example.administrator.teagarden.entity.bean.QualityBean;
import com.example.administrator.teagarden.entity.bean.SmallVarietyBean;
import com.example.administrator.teagarden.util.DateUtils;
import com.example.administrator.teagarden.util.ImageUtils;
import com.example.administrator.teagarden.util.JsonUtils;
import com.example.administrator.teagarden.util.ListUtils;
import com.example.administrator.teagarden.util.TeaTextUtils;
import com.example.administrator.teagarden.util.ToastUtils;
import com.example.administrator.teagarden.util.UriUtil;
import com.example.administrator.teagarden.view.PickerDialog;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Empty strings and -1 mark a value the user has not chosen yet, and the submit branch of onClick
 * tests for exactly these sentinels.
 */
public class AddPlantActivity extends BaseActivity {

    @BindView(R.id.addPlant_field_tv)
    TextView addPlant_field_tv;
    @BindView(R.id.addPlant_quality_tv)
    TextView addPlant_quality_tv;
    @BindView(R.id.addPlant_varieties_tv)
    TextView addPlant_varieties_tv;
    @BindView(R.id.addPlant_year_tv)
    TextView addPlant_year_tv;
    @BindView(R.id.farming_addPlant_area_et)
    EditText farming_addPlant_area_et;
    @BindView(R.id.farming_addPlant_staff_et)
    EditText farming_addPlant_staff_et;
    @BindView(R.id.addPlant_type_tv)
    TextView addPlant_type_tv;
    @BindView(R.id.addPlant_starttime_tv)
    TextView addPlant_starttime_tv;
    @BindView(R.id.addPlant_endtime_tv)
    TextView addPlant_endtime_tv;
    @BindView(R.id.add_plant_gallery)
    ImageView add_plant_gallery;
    @BindView(R.id.status)
    View status;

    /**
     * Assigned by the Dagger injection in onCreate, so it is null before that call.
     */
    @Inject
    FarmingModule presenter;
    /**
     * A single options dialog serves the plot, quality, type, year and variety choices. The
     * listener set after each showOptions call decides which field a pick updates.
     */
    private PickerDialog optionPicker;
    private PickerDialog timePicker;

    /**
     * plotNames and plotIds are parallel lists: index i of one belongs to index i of the other, so
     * a picked index turns a shown name into its id.
     */
    private List<String> plotNames = new ArrayList<>();
    private List<Integer> plotIds = new ArrayList<>();
    private List<String> varietyNames = new ArrayList<>();
    /**
     * varietyGroups.get(i) holds the child names that belong to varietyNames.get(i).
     */
    private List<List<String>> varietyGroups = new ArrayList<>();
    private List<String> qualityNames = new ArrayList<>();

    private String selectedQuality = "";
    private String selectedVariety = "";
    private String selectedClassify = "";
    private String selectedPlantWay = "";
    private String startTime = "";
    private String endTime = "";
    private String imageBase64 = "";
    private String imageSuffix = "";
    private int selectedPlotId = -1;
    private int selectedIndex = -1;
    private int saplingYear = -1;

    /**
     * Request code 16 for the gallery pick; onActivityResult does not check it.
     */
    private final static int REQUEST_PICK_IMAGE = 0x10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_plant);
        ButterKnife.bind(this);
        BarUtils.setStatusBarColor(status, Color.parseColor("#FFFFFF"));

        // Injection has to run before the three loads below, because until it does the presenter
        // field is null.
        DaggerFarmingComponent.builder().farmingModule(new FarmingModule(this)).build().injectAddPlantActivity(this);
        // The three requests run independently. Until a callback fills its list, the matching
        // picker shows a failure toast instead of opening.
        presenter.loadFields(new ObserverBody(this, fieldCallback));
        presenter.loadSmallVarieties(new ObserverBody(this, varietyCallback));
        presenter.loadQrcodes(new ObserverBody(this, qualityCallback));

        optionPicker = new PickerDialog(this, PickerDialog.TYPE_OPTIONS);
        timePicker = new PickerDialog(this, PickerDialog.TYPE_TIME);
    }

    @SuppressLint("SetTextI18n")
    @OnClick({R.id.addPlant_field, R.id.add_plant_gallery, R.id.addPlant_varieties, R.id.addPlant_starttime, R.id.addPlant_endtime, R.id.addPlant_year, R.id.addPlant_type, R.id.addPlant_quality, R.id.add_plant_button, R.id.farming_addplant_break})
    public void onClick(View view) {
        // Hidden first so the keyboard from the area or staff EditText does not cover a picker.
        KeyboardUtils.hideSoftInput(this);
        switch (view.getId()) {
            case R.id.farming_addplant_break:
                finish();
                break;
            case R.id.addPlant_field:
                if (plotNames.size() > 0) {
                    optionPicker.setOptionsLabel("选择山场").showOptions(plotNames);
                    optionPicker.setOptionsSelectListener(this::onPlotPicked);
                } else {
                    ToastUtils.showLong(this, "获取山场数据失败");
                }
                break;
            case R.id.addPlant_quality:
                if (qualityNames.size() > 0) {
                    optionPicker.setOptionsLabel("选择山场品质").showOptions(qualityNames);
                    optionPicker.setOptionsSelectListener(this::onQualityPicked);
                } else {
                    ToastUtils.showLong(this, "获取山场品质数据失败");
                }
                break;
            case R.id.addPlant_type:
                // getModeList is read here to show the options and again in onPlantWayPicked to
                // turn the picked index into text, so both reads must return the same list.
                optionPicker.setOptionsLabel("选择工作类型").showOptions(presenter.getModeList());
                optionPicker.setOptionsSelectListener(this::onPlantWayPicked);
                break;
            case R.id.addPlant_starttime:
                timePicker.setTimeLabel("开始时间");
                timePicker.setTimeSelectListener(this::onStartTimePicked);
                break;
            case R.id.addPlant_endtime:
                timePicker.setTimeLabel("结束时间");
                timePicker.setTimeSelectListener(this::onEndTimePicked);
                break;
            case R.id.addPlant_year:
                optionPicker.setOptionsLabel("选择茶苗年份").showOptions(presenter.getAgeList());
                optionPicker.setOptionsSelectListener(this::onYearPicked);
                break;
            case R.id.addPlant_varieties:
                if (varietyNames.size() > 0 && varietyGroups.size() > 0) {
                    optionPicker.setOptionsLabel("选择品种").showLinkedOptions(varietyNames, varietyGroups);
                    optionPicker.setOptionsSelectListener(this::onVarietyPicked);
                } else {
                    ToastUtils.showLong(this, "获取品种数据失败");
                }
                break;
            case R.id.add_plant_gallery:
                // The chosen image arrives in onActivityResult.
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_PICK_IMAGE);
                break;
            // The checks run top to bottom, and the first one that fails shows its toast and
            // returns. The end time is not among them, so a record can be sent without one.
            case R.id.add_plant_button:
                if (selectedPlotId == -1) {
                    ToastUtils.showLong(this, "请选择山场");
                    return;
                }
                if (saplingYear == -1) {
                    ToastUtils.showLong(this, "请选择茶苗年份");
                    return;
                }
                if (selectedQuality.equals("")) {
                    ToastUtils.showLong(this, "请选择山场品质");
                    return;
                }
                if (selectedVariety.equals("") || selectedClassify.equals("")) {
                    ToastUtils.showLong(this, "请选择品种");
                    return;
                }
                if (farming_addPlant_area_et.getText().toString().equals("")) {
                    ToastUtils.showLong(this, "请输入种植面积");
                    return;
                }
                if (farming_addPlant_staff_et.getText().toString().equals("")) {
                    ToastUtils.showLong(this, "请输入种植人员");
                    return;
                }
                if (selectedPlantWay.equals("")) {
                    ToastUtils.showLong(this, "请选择种植方式");
                    return;
                }
                if (startTime.equals("")) {
                    ToastUtils.showLong(this, "请选择开始时间");
                    return;
                }
                if (imageBase64.equals("") || imageSuffix.equals("")) {
                    ToastUtils.showLong(this, "请选择种植图片");
                    return;
                }
                AddPlantEntity addPlantEntity = new AddPlantEntity();
                addPlantEntity.setPlot_id(selectedPlotId);
                addPlantEntity.setPlant_sapling(saplingYear);
                addPlantEntity.setPlant_quality(selectedQuality);
                addPlantEntity.setPlant_varieties(selectedVariety);
                addPlantEntity.setPlant_classify(selectedClassify);
                addPlantEntity.setPlant_area(farming_addPlant_area_et.getText().toString());
                // startTime and endTime hold the formatted text from DateUtils.formatDateTime and
                // are converted to milliseconds only here.
                addPlantEntity.setPlant_ptime(DateUtils.parseToMillis(startTime));
                addPlantEntity.setPlant_etime(DateUtils.parseToMillis(endTime));
                addPlantEntity.setPlant_owner(farming_addPlant_staff_et.getText().toString());
                // The TextView text equals selectedPlantWay, because onPlantWayPicked sets both
                // from the same list entry.
                addPlantEntity.setPlant_way(addPlant_type_tv.getText().toString());
                ImgBase64Bean imgBase64Bean = new ImgBase64Bean();
                imgBase64Bean.setImgBase64(imageBase64);
                imgBase64Bean.setSuffix(imageSuffix);
                // The image goes out as a JSON array even though it has only one element.
                List<ImgBase64Bean> imgBase64Beans = new ArrayList<>();
                imgBase64Beans.add(imgBase64Bean);
                // submitCallback hides this dialog on success, on a server error code and on a
                // request failure.
                showLoadingDialog();
                presenter.submitPlant(new ObserverBody(this, submitCallback), JsonUtils.toJson(addPlantEntity), JsonUtils.toJson(imgBase64Beans));
        }
    }

    /**
     * 选择山场
     */
    private void onPlotPicked(int options1, int option2, int options3, View view) {
        // The guard keeps an empty list from being indexed. plotIds is read at the same index as
        // plotNames.
        if (plotNames.size() > 0) {
            addPlant_field_tv.setText(plotNames.get(options1));
            selectedPlotId = plotIds.get(options1);
        }
    }

    /**
     * 选择品质
     */
    private void onQualityPicked(int options1, int option2, int options3, View view) {
        if (qualityNames.size() > 0) {
            addPlant_quality_tv.setText(qualityNames.get(options1));
            selectedQuality = qualityNames.get(options1);
        }
    }

    /**
     * options1 picks the parent variety and option2 picks the child inside that parent's group.
     * For example, parent "A" with child "x" shows as "A - x" and stores "A" and "x" separately.
     */
    private void onVarietyPicked(int options1, int option2, int options3, View view) {
        if (varietyNames.size() > 0 && varietyGroups.size() > 0) {
            addPlant_varieties_tv.setText(varietyNames.get(options1) + " - " + varietyGroups.get(options1).get(option2));
            selectedVariety = varietyNames.get(options1);
            selectedClassify = varietyGroups.get(options1).get(option2);
        }
    }

    /**
     * 选择茶树年龄
     */
    private void onYearPicked(int options1, int option2, int options3, View view) {
        // The stored year is parsed from the picked label, and the label itself is shown. This
        // method has no size guard, unlike the other pickers.
        saplingYear = TeaTextUtils.parseSeedlingYears(presenter.getAgeList().get(options1));
        addPlant_year_tv.setText(presenter.getAgeList().get(options1));
    }

    /**
     * 选择工作类型
     */
    private void onPlantWayPicked(int options1, int option2, int options3, View view) {
        if (presenter.getModeList().size() > 0) {
            selectedPlantWay = presenter.getModeList().get(options1);
            addPlant_type_tv.setText(presenter.getModeList().get(options1));
        }
    }

    /**
     * 选择开始时间
     */
    private void onStartTimePicked(Date date, View view) {
        // The check is skipped while no end time is set. A new start is rejected when comparing
        // (end, new start) gives 3, the same result onEndTimePicked requires for (start, new end)
        // to be accepted.
        if (!endTime.equals("") && DateUtils.compareDateTime(endTime, DateUtils.formatDateTime(date)) == 3) {
            ToastUtils.showLong(this, "开始时间请小于结束时间");
            return;
        }
        startTime = DateUtils.formatDateTime(date);
        addPlant_starttime_tv.setText(DateUtils.formatDateTime(date));
    }

    /**
     * 选择结束时间
     */
    private void onEndTimePicked(Date date, View view) {
        // Kept only when it is later than the start time, as on the other farming forms.
        if (DateUtils.compareDateTime(startTime, DateUtils.formatDateTime(date)) != 3) {
            ToastUtils.showLong(this, "结束时间请大于开始时间");
            return;
        }
        // Stored in the same format as startTime, so later comparisons and parseToMillis read both
        // fields the same way.
        endTime = DateUtils.formatDateTime(date);
        addPlant_endtime_tv.setText(endTime);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns no OK result and no data, so the previous image and Base64 text
        // stay in place.
        if (resultCode == RESULT_OK && data != null) {
            Uri imageUri = data.getData();
            // A non-image selection leaves imageBase64 and imageSuffix unchanged, so submit still
            // blocks if no image was chosen before.
            if (ImageUtils.isImageUri(this, imageUri)) {
                Bitmap bitmap = ImageUtils.loadCompressedBitmap(this, imageUri);
                add_plant_gallery.setImageBitmap(bitmap);
                // The compressed bitmap is encoded, not the original file. The suffix comes from
                // the file path that the Uri resolves to.
                imageBase64 = ImageUtils.bitmapToBase64(bitmap);
                imageSuffix = ImageUtils.getImageType(UriUtil.getFilePath(this, imageUri));
            } else {
                ToastUtils.showLong(this, "图片格式不正确");
            }
        }
    }

    ResultCallback<FieldBean> fieldCallback = new ResultCallback<FieldBean>() {
        @Override
        public void onSuccess(FieldBean bean) {
            // Entries are appended without clearing, and a name and its id are added in the same
            // iteration so the two lists stay aligned.
            if (bean.getCode().equals("200")) {
                for (int i = 0; i < bean.getRepData().getPlotMcVos().size(); i++) {
                    plotNames.add(bean.getRepData().getPlotMcVos().get(i).getPlot_name());
                    plotIds.add(bean.getRepData().getPlotMcVos().get(i).getPlot_id());
                }
            }
        }

        @Override
        public void onError(Throwable e) {
        }
    };

    ResultCallback<SmallVarietyBean> varietyCallback = new ResultCallback<SmallVarietyBean>() {
        @Override
        public void onSuccess(SmallVarietyBean bean) {
            if (bean.getCode().equals("200")) {
                // Cleared first so that a repeated success replaces the lists instead of adding
                // duplicates.
                varietyNames.clear();
                varietyGroups.clear();
                for (int i = 0; i < bean.getRepData().getCodes().size(); i++) {
                    varietyNames.add(bean.getRepData().getCodes().get(i).getPname());
                }
                // Every code contributes its parent name, so repeats are collapsed here. The
                // result replaces the field object, and the loop below walks it.
                varietyNames = ListUtils.distinct(varietyNames);
                assert varietyNames != null;
                // group the child variety names under each distinct parent name
                for (int i = 0; i < varietyNames.size(); i++) {
                    // For codes (A,x), (B,y), (A,z), the distinct parents are A and B. The group
                    // for A is [x, z] and the group for B is [y].
                    String pName = varietyNames.get(i);
                    List<String> childName = new ArrayList<>();
                    for (int j = 0; j < bean.getRepData().getCodes().size(); j++) {
                        if (pName.equals(bean.getRepData().getCodes().get(j).getPname())) {
                            childName.add(bean.getRepData().getCodes().get(j).getName());
                        }
                    }
                    // One group is added for each distinct parent, in the same order, so index i
                    // of varietyGroups matches index i of varietyNames.
                    varietyGroups.add(childName);
                }
            }
        }

        @Override
        public void onError(Throwable e) {

        }
    };

    ResultCallback<QualityBean> qualityCallback = new ResultCallback<QualityBean>() {
        @Override
        public void onSuccess(QualityBean bean) {
            // Quality names are appended as they arrive, and the picked name itself becomes
            // selectedQuality.
            if (bean.getCode().equals("200")) {
                for (int i = 0; i < bean.getRepData().getCodes().size(); i++) {
                    qualityNames.add(bean.getRepData().getCodes().get(i).getName());
                }
            }
        }

        @Override
        public void onError(Throwable e) {

        }
    };

    ResultCallback<MsgBean> submitCallback = new ResultCallback<MsgBean>() {
        @Override
        public void onSuccess(MsgBean bean) {
            // Only code "200" counts as success: it shows the saved message, posts the string
            // "finish" on RxBus and closes the screen. Any other code shows the server's message
            // and keeps the form open.
            if (bean.getCode().equals("200")) {
                ToastUtils.showLong(AddPlantActivity.this, getResources().getString(R.string.text_keep_success));
                RxBus.get().post("finish");
                finish();
            } else {
                ToastUtils.showLong(AddPlantActivity.this, bean.getMsg());
            }
            hideLoadingDialog();
        }

        @Override
        public void onError(Throwable e) {
            // A request failure keeps the form and its values, so the user can press submit again.
            hideLoadingDialog();
            ToastUtils.showLong(AddPlantActivity.this, getResources().getString(R.string.text_request_fail));
        }
    };
}
