/*
 * Records one tea picking entry. The user chooses a field, a variety, a work type, start and end
 * times, staff, a weight and one photo, and the activity posts them through the injected
 * FarmingModule. The field list is fetched once in onCreate into two parallel lists, where a
 * shared index links a shown name to its plot id. Choosing a field clears any chosen variety,
 * because the variety screen is opened with the current plot id and its answer arrives later as a
 * VarietyCard bus event. Choices are kept in fields that use -1 or the empty string to mean "not
 * chosen", and the submit branch checks them in a fixed order before building the request.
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
import com.example.administrator.teagarden.base.AppConstants;
import com.example.administrator.teagarden.base.BaseActivity;
import com.example.administrator.teagarden.entity.PickEntity;
import com.example.administrator.teagarden.entity.VarietiesEntity;
import com.example.administrator.teagarden.entity.bean.FieldBean;
import com.example.administrator.teagarden.entity.bean.ImgBase64Bean;
import com.example.administrator.teagarden.entity.bean.MsgBean;
import com.example.administrator.teagarden.api.callback.ResultCallback;
import com.example.administrator.teagarden.rx.ObserverBody;
import com.example.administrator.teagarden.util.DateUtils;
import com.example.administrator.teagarden.util.ImageUtils;
import com.example.administrator.teagarden.util.JsonUtils;
import com.example.administrator.teagarden.util.ToastUtils;
import com.example.administrator.teagarden.util.UriUtil;
import com.example.administrator.teagarden.view.PickerDialog;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class PickActivity extends BaseActivity {

    @BindView(R.id.pick_field_tv)
    TextView pick_field_tv;
    @BindView(R.id.pick_type_tv)
    TextView pick_type_tv;
    @BindView(R.id.pick_type2_tv)
    TextView pick_type2_tv;
    @BindView(R.id.pick_starttime_tv)
    TextView pick_starttime_tv;
    @BindView(R.id.pick_endtime_tv)
    TextView pick_endtime_tv;
    @BindView(R.id.pick_gallery)
    ImageView pick_gallery;
    @BindView(R.id.pick_staff_ed)
    EditText pick_staff_ed;
    @BindView(R.id.pick_weight_ed)
    EditText pick_weight_ed;
    @BindView(R.id.status)
    View status;

    @Inject
    FarmingModule presenter;

    /**
     * One options dialog serves both the field list and the work-type list. Each click re-labels
     * it and swaps its select listener, so the listener always matches the list last shown.
     */
    private PickerDialog fieldPicker;
    private PickerDialog timePicker;

    /**
     * fieldNames and fieldIds are filled together, so position i in one always belongs to position
     * i in the other; the index the picker returns is used on both.
     */
    private List<String> fieldNames = new ArrayList<>();
    private List<Integer> fieldIds = new ArrayList<>();
    private List<Integer> typeIds = new ArrayList<>();

    /**
     * workType, startTime, endTime, imageBase64 and imageSuffix use the empty string for "not
     * chosen", which the submit branch rejects. varietiesName and classifyName are only copied
     * into the request.
     */
    private String workType = "";
    private String varietiesName = "";
    private String classifyName = "";
    /**
     * Both times hold the text produced by DateUtils.formatDateTime. That text is shown on screen,
     * compared by the time pickers, and only turned into milliseconds at submit.
     */
    private String startTime = "";
    private String endTime = "";
    private String imageBase64 = "";
    private String imageSuffix = "";

    /**
     * -1 means no plot or variety has been chosen. Either one blocks submission, and plotId also
     * blocks opening the variety screen.
     */
    private int plotId = -1;
    private int plantId = -1;

    private static final int REQUEST_PICK_IMAGE = 0x10;

    /**
     * Adds entries only on a "200" code, appending every returned plot; the lists are not cleared
     * first, and loadFields runs once per onCreate. Any other code shows the server message. A
     * failed request leaves the lists empty, which the field click then reports with a toast.
     */
    ResultCallback<FieldBean> fieldCallback = new ResultCallback<FieldBean>() {
        @Override
        public void onSuccess(FieldBean response) {
            if (response.getCode().equals("200")) {
                for (int i = 0; i < response.getRepData().getPlotMcVos().size(); i++) {
                    fieldNames.add(response.getRepData().getPlotMcVos().get(i).getPlot_name());
                    fieldIds.add(response.getRepData().getPlotMcVos().get(i).getPlot_id());
                }
            } else {
                ToastUtils.showLong(PickActivity.this, response.getMsg());
            }
        }

        @Override
        public void onError(Throwable e) {

        }
    };

    /**
     * On "200" it posts the string "finish" on the bus and closes this screen. Otherwise it shows
     * the server message and stays open, so the user can submit again. The loading dialog opened
     * before the request is hidden on both the response path and the error path.
     */
    ResultCallback<MsgBean> submitCallback = new ResultCallback<MsgBean>() {
        @Override
        public void onSuccess(MsgBean response) {
            if (response.getCode().equals("200")) {
                ToastUtils.showLong(PickActivity.this, getResources().getString(R.string.text_keep_success));
                RxBus.get().post("finish");
                finish();
            } else {
                ToastUtils.showLong(PickActivity.this, response.getMsg());
            }
            hideLoadingDialog();
        }

        @Override
        public void onError(Throwable e) {
            hideLoadingDialog();
            ToastUtils.showLong(PickActivity.this, getResources().getString(R.string.text_request_fail));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick);
        ButterKnife.bind(this);
        //状态栏变色
        BarUtils.setStatusBarColor(status, Color.parseColor("#FFFFFF"));

        //注入依赖
        DaggerFarmingComponent.builder().farmingModule(new FarmingModule(this)).build().injectPickActivity(this);

        //初始化山场
        presenter.loadFields(new ObserverBody(this, fieldCallback));

        // fieldNames may still be empty when the user taps, because the field request was only
        // started above; the field click checks for that.
        fieldPicker = new PickerDialog(this,PickerDialog.TYPE_OPTIONS);
        timePicker = new PickerDialog(this,PickerDialog.TYPE_TIME);
    }

    @OnClick({R.id.pick_gallery, R.id.pick_field, R.id.pick_type, R.id.pick_type2, R.id.pick_starttime,
            R.id.pick_endtime, R.id.pick_button,R.id.pick_break})
    public void onClick(View view) {
        // Closes any keyboard opened by the staff or weight boxes before a dialog or another
        // screen opens, whichever view was tapped.
        KeyboardUtils.hideSoftInput(this);
        switch (view.getId()) {
            case R.id.pick_gallery:
                // Asks a gallery app for an image from external media; the chosen image comes back
                // in onActivityResult.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, REQUEST_PICK_IMAGE);
                break;
            case R.id.pick_field:
                // The list is empty while the field request is pending or after it failed, so the
                // dialog is only shown when there is something to choose.
                if (fieldNames.size() > 0) {
                    fieldPicker.setOptionsLabel("选择山场").showOptions(fieldNames);
                    fieldPicker.setOptionsSelectListener((options1, option2, options3, v) -> {
                        onFieldPicked(options1, option2, options3, v);
                    });
                } else {
                    ToastUtils.showLong(PickActivity.this, "获取山场数据失败");
                }
                break;
            case R.id.pick_type:
                // VarietyCardActivity gets the current plot id under "id" and the number 1 under
                // "type". It is started without a request code, and this screen takes in a variety
                // only through onVarietyChosen.
                if (plotId != -1){
                    Intent intent1 = new Intent(this, VarietyCardActivity.class);
                    intent1.putExtra("id",plotId);
                    intent1.putExtra("type",1);
                    startActivity(intent1);
                }else {
                    ToastUtils.showLong(PickActivity.this, "请选择山场");
                }
                break;
            case R.id.pick_type2:
                // Reuses the field dialog with the presenter's work-type list; onTypePicked then
                // reads the same list at the returned index.
                fieldPicker.setOptionsLabel("选择作业类型").showOptions(presenter.getModeList());
                fieldPicker.setOptionsSelectListener((options1, option2, options3, v) -> {
                    onTypePicked(options1, option2, options3, v);
                });
                break;
            case R.id.pick_starttime:
                // Both time buttons share timePicker, so the listener set by the latest click
                // decides whether a picked date becomes the start or the end.
                timePicker.setTimeLabel("开始时间");
                timePicker.setTimeSelectListener((date,v)->{
                    onStartTimePicked(date,v);
                });
                break;
            case R.id.pick_endtime:
                timePicker.setTimeLabel("结束时间");
                timePicker.setTimeSelectListener((date,v)->{
                    onEndTimePicked(date,v);
                });
                break;
            case R.id.pick_button:
                // The checks run in this order and stop at the first failure with one toast. The
                // weight text must match AppConstants.WEIGHT_REGEX, the staff text must be
                // non-empty, and the image needs both base64 data and a suffix.
                if (plotId == -1) {
                    ToastUtils.showLong(PickActivity.this, "请选择山场");
                } else if (plantId == -1) {
                    ToastUtils.showLong(PickActivity.this, "请选择品种");
                } else if (!pick_weight_ed.getText().toString().matches(AppConstants.WEIGHT_REGEX)){
                    ToastUtils.showLong(PickActivity.this, "采摘产量输入有误");
                } else if (workType.equals("")) {
                    ToastUtils.showLong(PickActivity.this, "请选择作业类型");
                } else if (startTime.equals("")) {
                    ToastUtils.showLong(PickActivity.this, "请选择开始时间");
                } else if (endTime.equals("")) {
                    ToastUtils.showLong(PickActivity.this, "请选择结束时间");
                } else if (pick_staff_ed.getText().toString().equals("")) {
                    ToastUtils.showLong(PickActivity.this, "请输入采摘人员");
                } else if (imageBase64.equals("") || imageSuffix.equals("")) {
                    ToastUtils.showLong(PickActivity.this, "请选择采摘图片");
                } else {
                    // Times are sent as milliseconds parsed from the stored strings, while the
                    // weight is sent as the raw text that passed the regex.
                    PickEntity pickEntity = new PickEntity();
                    pickEntity.setPlant_id(plantId);
                    pickEntity.setPlot_id(plotId);
                    pickEntity.setPick_owner(pick_staff_ed.getText().toString());
                    pickEntity.setPick_jtype(workType);
                    pickEntity.setPick_stime(DateUtils.parseToMillis(startTime));
                    pickEntity.setPick_etime(DateUtils.parseToMillis(endTime));
                    pickEntity.setVarieties_name(varietiesName);
                    pickEntity.setClassify_name(classifyName);
                    pickEntity.setPick_amount(pick_weight_ed.getText().toString());
                    ImgBase64Bean fileBase64 = new ImgBase64Bean();
                    fileBase64.setImgBase64(imageBase64);
                    fileBase64.setSuffix(imageSuffix);
                    // The image is sent as a one-element list of ImgBase64Bean, serialized to JSON
                    // separately from the entry itself.
                    List<ImgBase64Bean> fileBase64List = new ArrayList<>();
                    fileBase64List.add(fileBase64);

                    // submitCallback hides this dialog whether the request succeeds or fails.
                    showLoadingDialog();
                    presenter.submitPick(new ObserverBody(this, submitCallback), JsonUtils.toJson(pickEntity), JsonUtils.toJson(fileBase64List));
                }
                break;
            case R.id.pick_break:
                finish();
                break;
        }
    }

    /**
     * 选择山场后执行方法
     */
    private void onFieldPicked(int options1, int option2, int options3, View v) {
        // options1 indexes fieldNames and also selects the matching id from fieldIds. Resetting
        // the variety means a variety chosen under another plot cannot be submitted with this one.
        if (fieldNames.size() > 0) {
            pick_field_tv.setText(fieldNames.get(options1));
            plotId = fieldIds.get(options1);
            resetVariety();
        }
    }

    /**
     * 选择作业类型后执行方法
     */
    private void onTypePicked(int options1, int option2, int options3, View v) {
        // The type name read from presenter.getModeList() at the chosen index is shown and is also
        // the value submitted as pick_jtype.
        if (presenter.getModeList().size() > 0) {
            pick_type2_tv.setText(presenter.getModeList().get(options1));
            workType = presenter.getModeList().get(options1);
        }
    }

    /**
     * 选择开始时间后执行方法
     */
    private void onStartTimePicked(Date date, View v) {
        // The check runs only once an end time exists. compareDateTime gets the stored end first
        // and the new start second; a result of 3 rejects the new start and keeps the old one.
        if (!endTime.equals("") && DateUtils.compareDateTime(endTime, DateUtils.formatDateTime(date)) == 3) {
            ToastUtils.showLong(PickActivity.this, "开始时间请小于结束时间");
            return;
        }
        pick_starttime_tv.setText(DateUtils.formatDateTime(date));
        startTime = DateUtils.formatDateTime(date);
    }

    /**
     * 选择结束时间后执行方法
     */
    private void onEndTimePicked(Date date, View v) {
        // compareDateTime gets the stored start first and the new end second; only a result of 3
        // accepts the new end. Any other result keeps the previous end and shows a toast.
        if (DateUtils.compareDateTime(startTime, DateUtils.formatDateTime(date)) == 3) {
            endTime = DateUtils.formatDateTime(date);
            pick_endtime_tv.setText(DateUtils.formatDateTime(date));
        } else {
            ToastUtils.showLong(PickActivity.this, "结束时间请大于开始时间");
        }
    }

    /**
     * Runs for bus events tagged VarietyCard and ignores a null entity. Setting plantId unblocks
     * submission, and the label shows "variety - classify", the same join that PickItemActivity
     * uses.
     */
    @Subscribe(tags = {@Tag("VarietyCard")})
    @SuppressLint("SetTextI18n")
    public void onVarietyChosen(VarietiesEntity varietiesEntity) {
        if (varietiesEntity != null) {
            plantId = varietiesEntity.getPlant_id();
            varietiesName = varietiesEntity.getVarieties();
            classifyName = varietiesEntity.getClassify();
            pick_type_tv.setText(varietiesName + " - " + classifyName);
        }
    }

    /**
     * Restores the no-variety state: plantId goes back to -1, the names are emptied and the label
     * returns to its prompt text. It is called on every field pick, even when the same field is
     * chosen again.
     */
    public void resetVariety(){
        plantId = -1;
        varietiesName = "";
        classifyName = "";
        pick_type_tv.setText("请选择采摘品种");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without data changes nothing, so any image chosen earlier
        // stays selected.
        if (resultCode == RESULT_OK && data != null) {
            Uri uri = data.getData();
            // A URI that is not an image only produces a toast and leaves the earlier image data
            // in place. The bitmap is compressed before it is shown and encoded, and the suffix
            // comes from the file path resolved from the URI; the submit check needs both values.
            if (ImageUtils.isImageUri(PickActivity.this, uri)) {
                Bitmap bitmap = ImageUtils.loadCompressedBitmap(PickActivity.this, uri);
                pick_gallery.setImageBitmap(bitmap);
                imageBase64 = ImageUtils.bitmapToBase64(bitmap);
                String path = UriUtil.getPath(PickActivity.this, uri);
                imageSuffix = ImageUtils.getImageType(path);
            } else {
                ToastUtils.showLong(PickActivity.this, "图片格式不正确");
            }
        }
    }
}
