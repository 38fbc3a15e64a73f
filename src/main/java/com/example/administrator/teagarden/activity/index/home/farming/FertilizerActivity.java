/*
 * Collects one fertilizing record on a form and submits it through the injected presenter.
 * onCreate starts three loads whose callbacks fill the plot, mode and type name lists. Click
 * handlers open a shared option picker or a time picker, and each selection callback writes a
 * string or id field and mirrors it in a TextView. The variety arrives over RxBus, while the image
 * and each dosage row arrive through onActivityResult. The save button checks those fields in a
 * fixed order and, only when all are set, serializes a record, one image and the dosage rows to
 * JSON for submitFarm.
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
import com.example.administrator.teagarden.activity.index.home.varietyCard.VarietyCardActivity;
import com.example.administrator.teagarden.api.callback.ResultCallback;
import com.example.administrator.teagarden.rx.ObserverBody;
import com.example.administrator.teagarden.util.DateUtils;
import com.example.administrator.teagarden.util.ImageUtils;
import com.example.administrator.teagarden.util.JsonUtils;
import com.example.administrator.teagarden.util.ToastUtils;
import com.example.administrator.teagarden.util.UriUtil;
import com.example.administrator.teagarden.base.BaseActivity;
import com.example.administrator.teagarden.entity.DosageVoEntity;
import com.example.administrator.teagarden.entity.FertilizerEntity;
import com.example.administrator.teagarden.entity.VarietiesEntity;
import com.example.administrator.teagarden.entity.bean.FertilizerBean;
import com.example.administrator.teagarden.entity.bean.FieldBean;
import com.example.administrator.teagarden.entity.bean.ImgBase64Bean;
import com.example.administrator.teagarden.entity.bean.MsgBean;
import com.example.administrator.teagarden.view.MeasureListView;
import com.example.administrator.teagarden.view.PickerDialog;
import com.example.administrator.teagarden.view.adapter.FertilizerAdapter;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class FertilizerActivity extends BaseActivity {

    @BindView(R.id.status)
    View status;

    @BindView(R.id.fertilizer_field_tv)
    TextView fertilizer_field_tv;
    @BindView(R.id.fertilizer_type_tv)
    TextView fertilizer_type_tv;
    @BindView(R.id.fertilizer_staff_ed)
    EditText fertilizer_staff_ed;
    @BindView(R.id.fertilizer_mode_tv)
    TextView fertilizer_mode_tv;
    @BindView(R.id.fertilizer_typef_tv)
    TextView fertilizer_typef_tv;
    @BindView(R.id.fertilizer_starttime_tv)
    TextView fertilizer_starttime_tv;
    @BindView(R.id.fertilizer_endtime_tv)
    TextView fertilizer_endtime_tv;
    @BindView(R.id.fertilizer_varieties_tv)
    TextView fertilizer_varieties_tv;
    @BindView(R.id.fertilizer_listview)
    MeasureListView fertilizer_listView;
    @BindView(R.id.add_fertilizer_gallery)
    ImageView add_fertilizer_gallery;

    @Inject
    FarmingModule presenter;

    /**
     * Request code for the dosage-entry screen; onActivityResult matches it together with result
     * code 2.
     */
    private static final int REQUEST_FERTILIZER = 1;

    /**
     * Request code 16 for the gallery pick; onActivityResult never compares against it, because
     * the image branch is chosen by result code alone.
     */
    private static final int REQUEST_PICK_IMAGE = 1 << 4;

    /**
     * Names shown in the pickers. Each list starts empty and is filled by its load callback, so an
     * empty list means the load failed or has not returned yet.
     */
    private List<String> fieldNames = new ArrayList<>();
    private List<String> modeNames = new ArrayList<>();
    private List<String> typeNames = new ArrayList<>();

    /**
     * Parallel to fieldNames: the plot id at index i belongs to the name at index i, which is how
     * a picker position becomes plotId.
     */
    private List<Integer> fieldIds = new ArrayList<>();
    private List<Integer> typeIds = new ArrayList<>();

    private String varietyName = "";
    private String varietyClassify = "";

    /**
     * An empty string means not chosen yet; the save check tests each of these with equals("").
     */
    private String jobType = "";
    private String applyMode = "";
    private String applyType = "";

    /**
     * Held as DateUtils.formatDateTime strings and parsed back to milliseconds only at submit
     * time.
     */
    private String startTime = "";
    private String endTime = "";

    /**
     * Save needs both to be non-empty; they are set together when a picked Uri passes
     * ImageUtils.isImageUri.
     */
    private String imageBase64 = "";
    private String imageSuffix = "";

    /**
     * -1 marks no selection; plantId goes back to -1 whenever a new plot is chosen.
     */
    private int plotId = -1;
    private int plantId = -1;

    /**
     * One options dialog is reused for plots, job types, modes and types, and each click replaces
     * its select listener so the next choice lands in the right field.
     */
    private PickerDialog optionPicker, timePicker;

    /**
     * Backing list of the dosage ListView. Index 0 is a header row, so the real dosage count is
     * the size minus one.
     */
    private ArrayList<DosageVoEntity> dosages;

    private FertilizerAdapter dosageAdapter;

    /**
     * When the code is "200", appends every returned plot's name and id to the two parallel lists.
     * Any other code or an error leaves them empty, and the plot click then only shows a toast.
     */
    ResultCallback<FieldBean> fieldCallback = new ResultCallback<FieldBean>() {
        @Override
        public void onSuccess(FieldBean field) {
            if (field.getCode().equals("200")) {
                for (int i = 0; i < field.getRepData().getPlotMcVos().size(); i++) {
                    fieldNames.add(field.getRepData().getPlotMcVos().get(i).getPlot_name());
                    fieldIds.add(field.getRepData().getPlotMcVos().get(i).getPlot_id());
                }
            }
        }

        @Override
        public void onError(Throwable t) {
        }

    };

    /**
     * Same pattern for fertilizing modes: names only, appended when the code is "200", with errors
     * ignored.
     */
    ResultCallback<FertilizerBean> modeCallback = new ResultCallback<FertilizerBean>() {
        @Override
        public void onSuccess(FertilizerBean fertilizer) {
            if (fertilizer.getCode().equals("200")) {
                for (int i = 0; i < fertilizer.getRepData().getCodes().size(); i++) {
                    modeNames.add(fertilizer.getRepData().getCodes().get(i).getName());
                }
            }
        }

        @Override
        public void onError(Throwable t) {
        }

    };

    /**
     * Same pattern for fertilizer types, filling typeNames.
     */
    ResultCallback<FertilizerBean> typeCallback = new ResultCallback<FertilizerBean>() {
        @Override
        public void onSuccess(FertilizerBean fertilizer) {
            if (fertilizer.getCode().equals("200")) {
                for (int i = 0; i < fertilizer.getRepData().getCodes().size(); i++) {
                    typeNames.add(fertilizer.getRepData().getCodes().get(i).getName());
                }
            }
        }

        @Override
        public void onError(Throwable t) {
        }

    };

    /**
     * On code "200" shows the saved toast, posts "finish" on RxBus for other subscribers, and
     * closes. Otherwise it shows the server message and stays open for another try. The loading
     * dialog opened before submitFarm is hidden on every path.
     */
    ResultCallback<MsgBean> saveCallback = new ResultCallback<MsgBean>() {
        @Override
        public void onSuccess(MsgBean bean) {
            if (bean.getCode().equals("200")) {
                ToastUtils.showLong(FertilizerActivity.this, getResources().getString(R.string.text_keep_success));
                RxBus.get().post("finish");
                finish();
            } else {
                ToastUtils.showLong(FertilizerActivity.this, bean.getMsg());
            }
            hideLoadingDialog();
        }

        @Override
        public void onError(Throwable e) {
            hideLoadingDialog();
            ToastUtils.showLong(FertilizerActivity.this, getResources().getString(R.string.text_request_fail));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fertilizer);
        ButterKnife.bind(this);

        BarUtils.setStatusBarColor(status, Color.parseColor("#FFFFFF"));

        // Builds the Dagger component with a module bound to this activity and injects presenter.
        // This must happen before the loads below, which call presenter.
        DaggerFarmingComponent.builder().farmingModule(new FarmingModule(this)).build().injectFertilizerActivity(this);

        // Three requests start here. Their results only fill lists, so a tap on a picker before a
        // response arrives shows the failure toast.
        presenter.loadFields(new ObserverBody<>(this, fieldCallback));
        presenter.loadFertilizerWays(new ObserverBody<>(this, modeCallback));
        presenter.loadFertilizerTypes(new ObserverBody<>(this, typeCallback));

        optionPicker = new PickerDialog(this, PickerDialog.TYPE_OPTIONS);
        timePicker = new PickerDialog(this, PickerDialog.TYPE_TIME);

        // Seeds the header row. It must run after ButterKnife.bind because it sets the adapter on
        // the bound list view.
        initDosageList();
    }

    @OnClick({R.id.farming_fertilizer_break, R.id.add_fertilizer_button, R.id.fertilizer_field, R.id.fertilizer_num,
            R.id.fertilizer_typef, R.id.fertilizer_mode, R.id.fertilizer_type, R.id.fertilizer_starttime,
            R.id.fertilizer_endtime, R.id.add_fertilizer_gallery, R.id.fertilizer_varieties})
    public void onClick(View view) {
        // Closes the soft keyboard before any dialog or screen change.
        KeyboardUtils.hideSoftInput(this);
        switch (view.getId()) {
            case R.id.fertilizer_field:
                if (fieldNames.size() > 0) {
                    optionPicker.setOptionsLabel("选择山场").showOptions(fieldNames);
                    optionPicker.setOptionsSelectListener(this::onFieldSelected);
                } else {
                    ToastUtils.showLong(this, "获取山场数据失败");
                }
                break;
            case R.id.fertilizer_type:
                // Job types come from presenter.getModeList() rather than a loaded list and are
                // shown without an empty check; onJobTypeSelected checks the size instead.
                optionPicker.setOptionsLabel("选择作业类型").showOptions(presenter.getModeList());
                optionPicker.setOptionsSelectListener(this::onJobTypeSelected);
                break;
            case R.id.fertilizer_starttime:
                // The time picker also gets a new label and listener on each click, so start and
                // end selections go to separate fields.
                timePicker.setTimeLabel("开始时间");
                timePicker.setTimeSelectListener(this::onStartTimeSelected);
                break;
            case R.id.fertilizer_endtime:
                timePicker.setTimeLabel("结束时间");
                timePicker.setTimeSelectListener(this::onEndTimeSelected);
                break;
            case R.id.fertilizer_mode:
                if (modeNames.size() > 0) {
                    optionPicker.setOptionsLabel("选择施肥方式").showOptions(modeNames);
                    optionPicker.setOptionsSelectListener(this::onModeSelected);
                } else {
                    ToastUtils.showLong(this, "获取施肥方式失败");
                }
                break;
            case R.id.fertilizer_typef:
                if (typeNames.size() > 0) {
                    optionPicker.setOptionsLabel("选择施肥类型").showOptions(typeNames);
                    optionPicker.setOptionsSelectListener(this::onApplyTypeSelected);
                } else {
                    ToastUtils.showLong(this, "获取施肥类型失败");
                }
                break;
            case R.id.fertilizer_num:
                // FertilizerAddActivity returns a name and amount under result code 2, and each
                // return appends one dosage row.
                startActivityForResult(new Intent(this, FertilizerAddActivity.class), REQUEST_FERTILIZER);
                break;
            case R.id.add_fertilizer_button:
                // Checks run in this order and stop at the first missing value, showing only its
                // toast; nothing is sent until all pass. Example: with a plot chosen but no
                // variety, only the variety toast appears, even if every later field is empty.
                if (plotId == -1) {
                    ToastUtils.showLong(this, "请选择山场");
                } else if (plantId == -1) {
                    ToastUtils.showLong(this, "请选择品种");
                } else if (fertilizer_staff_ed.getText().toString().equals("")) {
                    ToastUtils.showLong(this, "请输入施肥人员");
                } else if (jobType.equals("")) {
                    ToastUtils.showLong(this, "请选择作业类型");
                } else if (startTime.equals("")) {
                    ToastUtils.showLong(this, "请选择开始时间");
                } else if (endTime.equals("")) {
                    ToastUtils.showLong(this, "请选择结束时间");
                } else if (applyMode.equals("")) {
                    ToastUtils.showLong(this, "请选择施肥方式");
                } else if (applyType.equals("")) {
                    ToastUtils.showLong(this, "请选择施肥类型");
                } else if (imageBase64.equals("") || imageSuffix.equals("")) {
                    ToastUtils.showLong(this, "请选择施肥图片");
                } else if (dosages.size() > 1) {
                    FertilizerEntity payload = new FertilizerEntity();
                    payload.setPlot_id(plotId);
                    payload.setPlant_id(plantId);
                    payload.setPlant_varieties(varietyName);
                    payload.setPlant_classify(varietyClassify);
                    payload.setFarm_owner(fertilizer_staff_ed.getText().toString());
                    payload.setFarm_jtype(jobType);
                    // Fixed farm type "A"; dosage rows added through onActivityResult also carry
                    // type "A".
                    payload.setFarm_type("A");
                    // The stored display strings are converted to milliseconds only now.
                    payload.setFarm_stime(DateUtils.parseToMillis(startTime));
                    payload.setFarm_etime(DateUtils.parseToMillis(endTime));
                    payload.setFarm_way(applyMode);
                    payload.setFarm_model(applyType);

                    ImgBase64Bean imgBase64Bean = new ImgBase64Bean();
                    imgBase64Bean.setImgBase64(imageBase64);
                    imgBase64Bean.setSuffix(imageSuffix);
                    List<ImgBase64Bean> img = new ArrayList<>();
                    img.add(imgBase64Bean);

                    List<DosageVoEntity> dosageVos = new ArrayList<>();
                    // Row 0 holds the column headers, so real entries start at 1.
                    for (int i = 1; i < dosages.size(); i++) {
                        DosageVoEntity dosageVo = new DosageVoEntity();
                        // Every dosage row is tagged with the plotId current at submit time, not
                        // the plot chosen when the row was added.
                        dosageVo.setPlot_id(plotId);
                        dosageVo.setDosage_name(dosages.get(i).getDosage_name());
                        dosageVo.setDosage_weight(dosages.get(i).getDosage_weight());
                        dosageVo.setDosage_unit(dosages.get(i).getDosage_unit());
                        dosageVo.setDosage_type(dosages.get(i).getDosage_type());
                        dosageVos.add(dosageVo);
                    }

                    showLoadingDialog();
                    // Sends three JSON strings: the record, a one-element image list, and the
                    // dosage rows without the header.
                    presenter.submitFarm(new ObserverBody<>(this, saveCallback), JsonUtils.toJson(payload), JsonUtils.toJson(img), JsonUtils.toJson(dosageVos));
                } else {
                    ToastUtils.showLong(this, "请填选施肥用量");
                }
                break;
            case R.id.farming_fertilizer_break:
                finish();
                break;
            case R.id.add_fertilizer_gallery:
                // Opens the system picker for external images; the chosen Uri comes back in
                // onActivityResult.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                this.startActivityForResult(intent, REQUEST_PICK_IMAGE);
                break;
            case R.id.fertilizer_varieties:
                // Varieties are looked up per plot, so a plot must be chosen first. The chosen
                // variety returns through onVarietyChosen, not as an activity result.
                if (plotId != -1) {
                    Intent varietyIntent = new Intent(FertilizerActivity.this, VarietyCardActivity.class);
                    varietyIntent.putExtra("id", plotId);
                    startActivity(varietyIntent);
                } else {
                    ToastUtils.showLong(FertilizerActivity.this, "请选择山场");
                }
                break;
            default:
                break;
        }
    }

    /**
     * options1 indexes both parallel lists, and the other picker positions are ignored. Choosing a
     * plot always clears the variety, since the old one belonged to the previous plot.
     */
    private void onFieldSelected(int options1, int option2, int options3, View v) {
        if (fieldNames.size() > 0) {
            fertilizer_field_tv.setText(fieldNames.get(options1));
            plotId = fieldIds.get(options1);
            resetVariety();
        }
    }

    /**
     * Reads presenter.getModeList() again at selection time; the label and jobType take the same
     * entry.
     */
    private void onJobTypeSelected(int options1, int option2, int options3, View v) {
        if (presenter.getModeList().size() > 0) {
            fertilizer_type_tv.setText(presenter.getModeList().get(options1));
            jobType = presenter.getModeList().get(options1);
        }
    }

    /**
     * Rejects the new start only when an end exists and compareDateTime(endTime, newStart) returns
     * 3. Otherwise the label and startTime take the formatted value, so with no end set yet any
     * start is accepted.
     */
    private void onStartTimeSelected(Date date, View v) {
        if (!endTime.equals("") && DateUtils.compareDateTime(endTime, DateUtils.formatDateTime(date)) == 3) {
            ToastUtils.showLong(this, "开始时间请小于结束时间");
        } else {
            fertilizer_starttime_tv.setText(DateUtils.formatDateTime(date));
            startTime = DateUtils.formatDateTime(date);
        }
    }

    /**
     * The mirror rule: a new end is kept only when compareDateTime(startTime, newEnd) returns 3.
     * Any other result leaves endTime unchanged and shows the toast.
     */
    private void onEndTimeSelected(Date date, View v) {
        if (DateUtils.compareDateTime(startTime, DateUtils.formatDateTime(date)) == 3) {
            fertilizer_endtime_tv.setText(DateUtils.formatDateTime(date));
            endTime = DateUtils.formatDateTime(date);
        } else {
            ToastUtils.showLong(this, "结束时间请大于开始时间");
        }
    }

    private void onModeSelected(int options1, int option2, int options3, View v) {
        if (modeNames.size() > 0) {
            fertilizer_mode_tv.setText(modeNames.get(options1));
            applyMode = modeNames.get(options1);
        }
    }

    private void onApplyTypeSelected(int options1, int option2, int options3, View v) {
        if (typeNames.size() > 0) {
            fertilizer_typef_tv.setText(typeNames.get(options1));
            applyType = typeNames.get(options1);
        }
    }

    /**
     * Row 0 holds the column titles that the adapter shows as its first line. The submit loop and
     * the size check both rely on it staying at index 0.
     */
    private void initDosageList() {
        dosages = new ArrayList<>();
        DosageVoEntity dosage = new DosageVoEntity();
        dosage.setDosage_name("名称");
        dosage.setDosage_weight("数量");
        dosage.setDosage_unit("单位");
        dosages.add(dosage);

        dosageAdapter = new FertilizerAdapter(this, dosages);
        fertilizer_listView.setAdapter(dosageAdapter);

        // A tap on a row reports its adapter position for removal.
        dosageAdapter.setOnItemClickListener(this::removeDosage);
    }

    /**
     * Removes by adapter position and redraws. Positions map directly onto dosages because the
     * header is part of the same list.
     */
    private void removeDosage(View v, int position) {
        dosages.remove(position);
        dosageAdapter.notifyDataSetChanged();
    }

    /**
     * RxBus delivers the selection posted under the "VarietyCard" tag. A null event is ignored and
     * leaves the previous variety in place.
     */
    @Subscribe(tags = {@Tag("VarietyCard")})
    @SuppressLint("SetTextI18n")
    public void onVarietyChosen(VarietiesEntity varietiesEntity) {
        if (varietiesEntity != null) {
            plantId = varietiesEntity.getPlant_id();
            varietyName = varietiesEntity.getVarieties();
            varietyClassify = varietiesEntity.getClassify();
            // Shows the pick as "variety - classify"; both parts are also sent in the payload.
            fertilizer_varieties_tv.setText(varietyName + " - " + varietyClassify);
        }
    }

    /**
     * Returns the variety to the unselected state, which the save check rejects until a new one
     * arrives.
     */
    public void resetVariety() {
        plantId = -1;
        varietyName = "";
        varietyClassify = "";
        fertilizer_varieties_tv.setText("请选择施肥品种");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. Any OK result with data takes this branch whatever the request
        // code, so the dosage screen must return code 2 to reach the branch below.
        if (resultCode == -1 && data != null) {
            Uri imagePath = data.getData();
            if (ImageUtils.isImageUri(this, imagePath)) {
                // The compressed bitmap is both shown and encoded, so the preview matches what is
                // sent.
                Bitmap bitmap = ImageUtils.loadCompressedBitmap(this, imagePath);
                add_fertilizer_gallery.setImageBitmap(bitmap);
                imageBase64 = ImageUtils.bitmapToBase64(bitmap);
                // The suffix comes from the file path that the Uri resolves to, not from the
                // bitmap.
                imageSuffix = ImageUtils.getImageType(UriUtil.getPath(this, imagePath));
            } else {
                ToastUtils.showLong(this, "图片格式不正确");
            }
        } else if (resultCode == 2 && requestCode == REQUEST_FERTILIZER && data != null) {
            DosageVoEntity dosage = new DosageVoEntity();
            dosage.setDosage_name(data.getStringExtra("name"));
            dosage.setDosage_weight(data.getStringExtra("num"));
            // The unit is fixed for every row; only the name and amount come from the returned
            // Intent.
            dosage.setDosage_unit("kg/亩");
            dosage.setDosage_type("A");

            dosages.add(dosage);
            dosageAdapter.notifyDataSetChanged();
        }
    }
}
