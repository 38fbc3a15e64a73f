/*
 * Collects a drone crop-protection record and submits it. On creation it injects the presenter,
 * starts loading plot names and ids and protection-type names into lists, and builds the dosage
 * list with a header row. Clicks route through onClick: the shared option picker fills plot, work
 * type and protection type; another screen returns the variety over RxBus; the gallery and the
 * add-dosage screen answer through onActivityResult. The submit branch checks each field in turn,
 * stopping at the first gap, then serializes the record, the one image and the dosage rows to JSON
 * and sends them through the presenter.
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
import com.example.administrator.teagarden.base.BaseActivity;
import com.example.administrator.teagarden.entity.DosageVoEntity;
import com.example.administrator.teagarden.entity.FertilizerEntity;
import com.example.administrator.teagarden.entity.VarietiesEntity;
import com.example.administrator.teagarden.entity.bean.FertilizerBean;
import com.example.administrator.teagarden.entity.bean.FieldBean;
import com.example.administrator.teagarden.entity.bean.ImgBase64Bean;
import com.example.administrator.teagarden.entity.bean.MsgBean;
import com.example.administrator.teagarden.util.DateUtils;
import com.example.administrator.teagarden.util.ImageUtils;
import com.example.administrator.teagarden.util.JsonUtils;
import com.example.administrator.teagarden.util.ToastUtils;
import com.example.administrator.teagarden.util.UriUtil;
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

/**
 * <p/>
 * 无人机作业
 */

public class UavActivity extends BaseActivity {

    private static final int REQUEST_PICK_IMAGE = 16; //打开相册请求

    /**
     * Equals the literal 1 passed when opening UavAddActivity, and onActivityResult checks it
     * together with result code 2.
     */
    private static final int REQUEST_ADD_DOSAGE = 1; //添加用量请求

    @Inject
    FarmingModule presenter;

    @BindView(R.id.status)
    View status;

    @BindView(R.id.uav_listview)
    MeasureListView uav_listview; // 用量列表

    @BindView(R.id.uav_field_tv)
    TextView uav_field_tv; // 所选山场

    @BindView(R.id.uav_varieties_tv)
    TextView uav_varieties_tv; // 所选品种

    @BindView(R.id.uva_staff_ed)
    EditText uva_staff_ed;//操作人员

    @BindView(R.id.uva_type_tv)
    TextView uva_type_tv; //作业类型

    @BindView(R.id.uav_starttime_tv)
    TextView uav_starttime_tv; //开始时间

    @BindView(R.id.uav_endtime_tv)
    TextView uav_endtime_tv; //结束时间

    @BindView(R.id.uva_typef_tv)
    TextView uva_typef_tv; //植保类型

    @BindView(R.id.uva_num_tv)
    TextView uva_num_tv;

    @BindView(R.id.uva_gallery)
    ImageView uva_gallery; //植保图片

    private PickerDialog optionPicker; // 选项选择器
    private PickerDialog timePicker; // 时间选择器
    private FertilizerAdapter dosageAdapter;//用量列表adapter

    /**
     * fieldNames and fieldIds are filled in the same loop of fieldCallback, so index i of one
     * matches index i of the other; onFieldSelected relies on this pairing.
     */
    private List<String> fieldNames = new ArrayList<>(); //山场名
    private List<String> fertilizerNames = new ArrayList<>();//植保类型名
    private List<Integer> fieldIds = new ArrayList<>(); //山场id
    private List<Integer> fertilizerIds = new ArrayList<>();

    /**
     * An empty string means not chosen yet; the submit checks compare these fields against "".
     */
    private String varietyName = ""; //品种名称
    private String varietyClassify = ""; //品种分类
    private String plantMode = ""; //作业类型
    private String plantModel = ""; //植保类型
    private String startTime = ""; //开始时间
    private String endTime = ""; //结束时间
    private String imageBase64 = ""; //图片base64
    private String imageSuffix = ""; //图片格式

    /**
     * -1 means nothing chosen; the variety button and the submit checks test for it.
     */
    private int plotId = -1; //山场id
    private int varietyId = -1; //品种id

    /**
     * Index 0 holds the header row added by initDosageList, so user entries start at index 1.
     */
    private ArrayList<DosageVoEntity> dosageList; //用量list

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uav);
        ButterKnife.bind(this);
        BarUtils.setStatusBarColor(status, Color.parseColor("#FFFFFF"));

        // Must run before the presenter calls below, because presenter stays null until injection.
        DaggerFarmingComponent.builder().farmingModule(new FarmingModule(this))
                .build().injectUavActivity(this);

        // Both loads finish asynchronously; until their callbacks fill the lists, the plot and
        // protection-type buttons only show a failure toast.
        presenter.loadFields(new ObserverBody<>(this, fieldCallback));

        presenter.loadProtectionTypes(new ObserverBody<>(this, fertilizerCallback));

        optionPicker = new PickerDialog(this, PickerDialog.TYPE_OPTIONS);
        timePicker = new PickerDialog(this, PickerDialog.TYPE_TIME);

        initDosageList();

    }

    @OnClick({R.id.uav_field, R.id.uav_varieties, R.id.uva_button, R.id.uva_num, R.id.uva_type,
            R.id.uav_starttime, R.id.uav_endtime, R.id.uva_typef, R.id.uva_gallery, R.id.farming_uav_break})
    public void onClick(View view) {
        // Closes the keyboard first, for example after typing the operator name, so it does not
        // cover a picker.
        KeyboardUtils.hideSoftInput(this);
        switch (view.getId()) {
            case R.id.farming_uav_break : //返回上一页
                finish();
                break;

            case R.id.uva_gallery : //选择图片

                startActivityForResult(new Intent( //打开相册
                                Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                        REQUEST_PICK_IMAGE);

                break;

            case R.id.uav_field: //选择山场
                if (fieldNames.size() > 0) {
                    optionPicker.setOptionsLabel("选择山场")
                            .showOptions(fieldNames);
                    // optionPicker is shared by plot, work type and protection type, so each
                    // branch sets its own listener to send the chosen index to the right handler.
                    optionPicker.setOptionsSelectListener((options1, options2, options3, v) ->
                            onFieldSelected(options1, options2, options3, v));
                }else {
                    ToastUtils.showLong(this, "获取山场数据失败");
                }
                break;

            case R.id.uav_starttime: // 选择开始时间
                timePicker.setTimeLabel("开始时间");
                timePicker.setTimeSelectListener((date, v) ->
                        onStartTimeSelected(date, v));
                break;

            case R.id.uav_varieties: //选择品种
                // The plot id is sent to the variety screen, so a plot must be chosen first;
                // picking another plot later clears the variety through resetVariety.
                if (plotId != -1) {
                    Intent intent = new Intent(this, VarietyCardActivity.class);
                    // The plot id is passed under "id". The chosen variety comes back through the
                    // RxBus tag "VarietyCard" to onVarietyChosen, not as an activity result.
                    intent.putExtra("id", plotId);
                    startActivity(intent);
                }else {
                    ToastUtils.showLong(this, "请选择山场");
                }
                break;

            case R.id.uva_type: //选择作业方式
                optionPicker.setOptionsLabel("选择作业类型")
                        .showOptions(presenter.getModeList());
                optionPicker.setOptionsSelectListener((options1, options2, options3, v) ->
                        onWorkTypeSelected(options1, options2, options3, v));

                break;

            case R.id.uav_endtime: //选择结束时间
                timePicker.setTimeLabel("结束时间");
                timePicker.setTimeSelectListener((date, v) ->
                        onEndTimeSelected(date, v));
                break;

            case R.id.uva_num: //添加用量
                Intent intent = new Intent(this, UavAddActivity.class);
                // The literal 1 here equals REQUEST_ADD_DOSAGE, which onActivityResult matches.
                startActivityForResult(intent, 1);
                break;

            case R.id.uva_typef: //选择植保类型
                if (fertilizerNames.size() > 0) {
                    optionPicker.setOptionsLabel("选择植保类型")
                            .showOptions(fertilizerNames);
                    optionPicker.setOptionsSelectListener((options1, options2, options3, v) ->
                            onFertilizerSelected(options1, options2, options3, v));
                }else {
                    ToastUtils.showLong(this, "获取植保类型失败");
                }
                break;

            // Each check shows a toast and breaks out of the switch at the first missing value, so
            // nothing is sent until all are set; the order decides which message the user sees
            // first.
            case R.id.uva_button: // 添加

                /*检查数据是否填写完整*/

                if (plotId == -1){
                    ToastUtils.showLong(this, "请选择山场");
                    break;
                }

                if (varietyId == -1){
                    ToastUtils.showLong(this, "请选择品种");
                    break;
                }

                if (uva_staff_ed.getText().toString().equals("")){
                    ToastUtils.showLong(this, "请输入植保人员");
                    break;
                }

                if (plantMode.equals("")) {
                    ToastUtils.showLong(this, "请选择植保方式 ");
                    break;
                }

                if (startTime.equals("")) {
                    ToastUtils.showLong(this, "请选择开始时间");
                    break;
                }

                if (endTime.equals("")){
                    ToastUtils.showLong(this, "请选择结束时间");
                    break;
                }

                if (plantModel.equals("")) {
                    ToastUtils.showLong(this, "请选择植保类型");
                    break;
                }

                if (imageBase64.equals("") || imageSuffix.equals("")) {
                    ToastUtils.showLong(this, "请选择植保图片");
                    break;
                }

                // Size 1 means only the header row is present, so at least one added dosage is
                // required.
                if (dosageList.size() <= 1) {
                    ToastUtils.showLong(this, "请填选植保用量");
                    break;
                }


                /*提交数据*/
                FertilizerEntity bean = new FertilizerEntity();
                bean.setPlot_id(plotId);
                bean.setPlant_id(varietyId);
                bean.setPlant_varieties(varietyName);
                bean.setPlant_classify(varietyClassify);
                bean.setFarm_owner(uva_staff_ed.getText().toString());
                bean.setFarm_jtype(plantMode);
                // The fixed type "B" matches the dosage_type given to each row added in
                // onActivityResult.
                bean.setFarm_type("B");
                // The start and end texts were stored in formatDateTime form and are turned into
                // milliseconds here.
                bean.setFarm_stime(DateUtils.parseToMillis(startTime));
                bean.setFarm_etime(DateUtils.parseToMillis(endTime));
                bean.setFarm_way("空");
                bean.setFarm_model(plantModel);

                ImgBase64Bean base64Bean = new ImgBase64Bean();
                base64Bean.setImgBase64(imageBase64);
                base64Bean.setSuffix(imageSuffix);

                List<ImgBase64Bean> base64List = new ArrayList<>();
                base64List.add(base64Bean);

                List<DosageVoEntity> dosageVo = new ArrayList<>();

                // index 0 is the header row of the list
                for (int i = 1; i < dosageList.size(); i++) {
                    // Each row is copied into a new entity that also carries plotId; with the
                    // header plus two rows, size is 3, so i runs 1 and 2 and two entries are sent.
                    DosageVoEntity item = new DosageVoEntity();
                    item.setPlot_id(plotId);
                    item.setDosage_name(dosageList.get(i).getDosage_name());
                    item.setDosage_weight(dosageList.get(i).getDosage_weight());
                    item.setDosage_unit(dosageList.get(i).getDosage_unit());
                    item.setDosage_type(dosageList.get(i).getDosage_type());
                    dosageVo.add(item);
                }

                // The loading dialog is hidden in every branch of submitCallback, on success,
                // server failure and error.
                showLoadingDialog();
                presenter.submitFarm(
                        new ObserverBody<>(this, submitCallback),
                        JsonUtils.toJson(bean),
                        JsonUtils.toJson(base64List),
                        JsonUtils.toJson(dosageVo));

                break;
        }
    }

    /**
     * options1 indexes both fieldNames and fieldIds, so the shown name and the stored id come from
     * the same plot.
     */
    private void onFieldSelected(int options1, int options2, int options3, View v) {
        if (fieldNames.size() > 0) {
            uav_field_tv.setText(fieldNames.get(options1));
            plotId = fieldIds.get(options1);
            resetVariety();  //重置品种数据
        }
    }

    private void onWorkTypeSelected(int options1, int options2, int options3, View v) {
        // plantMode stores the label text itself, which is what the submit sends as farm_jtype.
        if (presenter.getModeList().size() > 0) {
            uva_type_tv.setText(presenter.getModeList().get(options1));
            plantMode = presenter.getModeList().get(options1);
        }
    }

    /**
     * Rejects the start only when an end is already set and compareDateTime(endTime, chosen)
     * returns 3; with no end chosen yet, any start is accepted.
     */
    private void onStartTimeSelected(Date date, View v) {

        /*检查开始时间是否超过结束时间*/
        if (!endTime.equals("") &&
                DateUtils.compareDateTime(endTime, DateUtils.formatDateTime(date)) == 3) {
            ToastUtils.showLong(this, "开始时间请小于结束时间");
            return;
        }

        uav_starttime_tv.setText(DateUtils.formatDateTime(date));
        startTime = DateUtils.formatDateTime(date);
    }

    /**
     * Accepts the end only when compareDateTime(startTime, chosen) returns 3; any other result
     * keeps the previous end and shows the toast.
     */
    private void onEndTimeSelected(Date date, View v) {

        /*检查结束时间是否超过开始时间*/
        if (DateUtils.compareDateTime(startTime, DateUtils.formatDateTime(date)) == 3) {
            uav_endtime_tv.setText(DateUtils.formatDateTime(date));
            endTime = DateUtils.formatDateTime(date);
        }else{
            ToastUtils.showLong(this, "结束时间请大于开始时间");
        }
    }

    /**
     * plantModel stores the name text, which the submit sends as farm_model.
     */
    private void onFertilizerSelected(int options1, int options2, int options3, View v) {
        if (fertilizerNames.size() > 0) {
            uva_typef_tv.setText(fertilizerNames.get(options1));
            plantModel = fertilizerNames.get(options1);
        }
    }

    /**
     * The header row has no dosage_type and is skipped by the submit loop, which starts at index
     * 1.
     */
    private void initDosageList(){
        dosageList = new ArrayList<>();

        DosageVoEntity title = new DosageVoEntity();
        title.setDosage_name("名称");
        title.setDosage_weight("数量");
        title.setDosage_unit("单位");

        dosageList.add(title);

        dosageAdapter = new FertilizerAdapter(this, dosageList);
        uav_listview.setAdapter(dosageAdapter);
        dosageAdapter.setOnItemClickListener((v, position) ->
                removeDosage(v, position));
    }

    /**
     * Any row click removes the row at that position and refreshes the list.
     */
    private void removeDosage(View v, int position) {
        dosageList.remove(position);
        dosageAdapter.notifyDataSetChanged();
    }

    /**
     * Receives the VarietiesEntity posted under the tag "VarietyCard"; a null entity is ignored
     * and the current choice is kept.
     */
    @Subscribe(tags = {
            @Tag("VarietyCard")
    })
    @SuppressLint("SetTextI18n")
    public void onVarietyChosen(VarietiesEntity varieties) {
        if (varieties != null) {
            varietyId = varieties.getPlant_id();
            varietyName = varieties.getVarieties();
            varietyClassify = varieties.getClassify();
            uav_varieties_tv.setText(varietyName + " - " + varietyClassify);
        }
    }

    /**
     * Called from onFieldSelected, so a variety chosen for one plot is not submitted with another.
     */
    public void resetVariety(){
        varietyId      = -1; //品种id
        varietyName     = "";   //品种名称
        varietyClassify = "";   //品种分类
        uav_varieties_tv.setText("请选择植保品种");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The image branch keys on RESULT_OK; the dosage screen answers with result code 2
        // instead, so its result is handled only by the second check.
        if (resultCode == RESULT_OK && data != null) {
            Uri uri = data.getData();

            /*判断是否为图片Uri类型*/
            if(ImageUtils.isImageUri(this, uri)){

                /*显示缩略图，并把其转成base64格式*/
                Bitmap bitmap = ImageUtils.loadCompressedBitmap(this, uri);
                uva_gallery.setImageBitmap(bitmap);

                imageBase64 = ImageUtils.bitmapToBase64(bitmap); //转base64
                // The suffix is taken from the file path resolved from the URI; the submit needs
                // it as well as the base64 text.
                imageSuffix = ImageUtils.getImageType(UriUtil.getPath(this, uri)); //获取图片类型
            }else {
                ToastUtils.showLong(this, "图片格式不正确");
            }
        }

        // Name and amount come from the "name" and "num" extras; the unit is fixed at kg/亩 and the
        // type at "B".
        if (resultCode == 2 && requestCode == REQUEST_ADD_DOSAGE && data != null) {
            DosageVoEntity item = new DosageVoEntity();
            item.setDosage_name(data.getStringExtra("name"));
            item.setDosage_weight(data.getStringExtra("num"));
            item.setDosage_unit("kg/亩");
            item.setDosage_type("B");
            dosageList.add(item);
            dosageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * On code "200" it appends each plot's name and id to the two lists; any other code or an
     * error leaves them empty, and the plot button then shows a failure toast.
     */
    ResultCallback<FieldBean> fieldCallback = new ResultCallback<FieldBean>() {
        @Override
        public void onSuccess(FieldBean fieldBean) {
            if (fieldBean.getCode().equals("200")) {
                for (int i = 0; i < fieldBean.getRepData().getPlotMcVos().size(); i++) {
                    fieldNames.add(fieldBean.getRepData().getPlotMcVos().get(i).getPlot_name());
                    fieldIds.add(fieldBean.getRepData().getPlotMcVos().get(i).getPlot_id());
                }
            }
        }

        @Override
        public void onError(Throwable error) {

        }
    };

    /**
     * Only names are kept; on a non-200 code or an error the list stays empty and the
     * protection-type button shows a failure toast.
     */
    ResultCallback<FertilizerBean> fertilizerCallback = new ResultCallback<FertilizerBean>() {
        @Override
        public void onSuccess(FertilizerBean fieldBean) {
            if (fieldBean.getCode().equals("200")) {
                for (int i = 0; i < fieldBean.getRepData().getCodes().size(); i++) {
                    fertilizerNames.add(fieldBean.getRepData().getCodes().get(i).getName());
                }
            }
        }

        @Override
        public void onError(Throwable error) {

        }
    };

    /**
     * On code "200" it posts "finish" to RxBus subscribers and closes this screen; otherwise it
     * shows the server's message and stays open so the user can resubmit.
     */
    ResultCallback<MsgBean> submitCallback = new ResultCallback<MsgBean>() {
        @Override
        public void onSuccess(MsgBean fieldBean) {
            if (fieldBean.getCode().equals("200")) {
                ToastUtils.showLong(UavActivity.this,
                        getResources().getString(R.string.text_keep_success));
                RxBus.get().post("finish");
                finish();
            } else {
                ToastUtils.showLong(UavActivity.this, fieldBean.getMsg());
            }
            hideLoadingDialog();
        }

        @Override
        public void onError(Throwable error) {
            hideLoadingDialog();
            ToastUtils.showLong(UavActivity.this,
                    getResources().getString(R.string.text_request_fail));
        }
    };


}
