/*
 * Collects one planting record (variety and class, planted area, planting date and quality) and
 * hands it back to the calling screen as a PlantVo result. Variety and quality choices come from
 * two picker dialogs built once in onCreate. Their option lists are fetched from the server on
 * first open and cached in fields, so later opens skip the request. Picker callbacks write the
 * chosen values into both the on-screen text views and private fields. save() reads them back,
 * validates them and returns the PlantVo before finishing.
 */
package com.example.administrator.teagarden.activity.index.my.teagarden;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.api.ApiClient;
import com.example.administrator.teagarden.api.callback.ResultCallback;
import com.example.administrator.teagarden.rx.ObserverBody;
import com.example.administrator.teagarden.base.BaseActivity;
import com.example.administrator.teagarden.entity.json.Convert;
import com.example.administrator.teagarden.entity.json.PlantType;
import com.example.administrator.teagarden.entity.json.PlantVo;
import com.example.administrator.teagarden.entity.json.QualityType;
import com.example.administrator.teagarden.util.KindSelectDialog;
import com.example.administrator.teagarden.util.QualitySelectDialog;
import com.example.administrator.teagarden.util.ToastUtils;
import com.example.administrator.teagarden.util.ValidationUtils;
import com.example.administrator.teagarden.view.adapter.KindPagerAdapter;
import com.brinotia.wheelviewdemo.DateSelectDialog;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * 山场种植品种
 */
public class AddKindActivity extends BaseActivity {

    /**
     * Built once in onCreate and reused; a show call only refreshes their option data on the first
     * successful fetch.
     */
    private com.example.administrator.teagarden.util.KindSelectDialog       kindPicker;
    private QualitySelectDialog                                             qualityPicker;

    @BindView(R.id.kind_name)
    AppCompatTextView           kindName;
    @BindView(R.id.planting_area)
    AppCompatEditText           plantingArea;
    @BindView(R.id.planting_time)
    AppCompatTextView           plantingTime;
    @BindView(R.id.quality)
    AppCompatTextView           quality;


    /**
     * Stays null until the first fetch answers with code "200", so null means the next open must
     * ask the server again.
     */
    private Map<String, List<String>> kindOptions;


    /**
     * Same caching rule as kindOptions: null until a successful fetch, after which the picker is
     * shown straight from memory.
     */
    private List<QualityType.Quality>   qualityList;
    /**
     * varieties and classify are filled in two steps by the kind picker callback; plantTime holds
     * the chosen date as epoch milliseconds in string form, not the displayed text.
     */
    private String  varieties;
    private String  classify;
    private String  plantTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_kind);
        ButterKnife.bind(this);

        // Both pickers must exist before any click, because the fetch callbacks call getAdapter on
        // them and show them without a null check.
        initQualityPicker();
        initKindPicker();
    }

    @OnClick({R.id.back, R.id.kind_select, R.id.time_select, R.id.save, R.id.quality_select})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.kind_select:
                showKindPicker();
                break;
            case R.id.quality_select:
                showQualityPicker();
                break;
            case R.id.time_select:
                showDatePicker();
                break;
            case R.id.save:
                save();
                break;
        }
    }

    /**
     * Checks run in a fixed order and the first failure shows its toast and returns, so only one
     * message appears per tap. Then the area is parsed, a PlantVo is built and returned.
     */
    public void save() {

        if (ValidationUtils.isUnselected(kindName)) {
            ToastUtils.showLong(this, "请选择品种名称！");
            return;
        }

        if (ValidationUtils.isEmpty(plantingArea)) {
            ToastUtils.showLong(this, "请输入种植面积！");
            return;
        }
        if (ValidationUtils.isUnselected(plantingTime)) {
            ToastUtils.showLong(this, "请选择种植时间！");
            return;
        }
        if (ValidationUtils.isUnselected(quality)) {
            ToastUtils.showLong(this, "请选择山场品质！");
            return;
        }
        double area;
        try {
            // Non-empty text that is not a number, such as "1.2.3", fails here and gets the same
            // message as an empty field.
            area = Double.parseDouble(ValidationUtils.getTrimmedText(plantingArea));
        } catch (NumberFormatException e) {
            ToastUtils.showLong(this, "请输入种植面积！");
            return;
        }
        PlantVo kindVo = new PlantVo();
        // Variety, class and time come from the private fields, while quality is taken from the
        // displayed text, which the quality picker sets directly.
        kindVo.setPlant_id(-1);
        kindVo.setPlant_varieties(varieties);
        kindVo.setPlant_classify(classify);
        kindVo.setPlant_area(area);
        kindVo.setPlant_ptime(plantTime);
        kindVo.setPlant_quality(ValidationUtils.getTrimmedText(quality));

        // The extra key must match the one AddMountainActivity reads for request code 1.
        setResult(RESULT_OK, new Intent().putExtra("entity_tea_kind", kindVo));
        finish();
    }

    /**
     * 显示品质选择对话框
     */
    public void showQualityPicker() {
        // On a non-"200" reply or an error, qualityList stays null and the picker is not shown, so
        // the next tap retries the request.
        if (qualityList == null) {
            ApiClient.getInstance().getQualityTypes(new ObserverBody<>(this, new ResultCallback<QualityType>() {
                @Override
                public void onSuccess(QualityType qualityType) {
                    if (qualityType.getCode().equals("200")) {
                        qualityList = qualityType.getRepData().getCodes();
                        qualityPicker.getAdapter().setQualities(qualityList);
                        qualityPicker.show();
                    } else {
                        ToastUtils.showLong(AddKindActivity.this, qualityType.getMsg());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    ToastUtils.showLong(AddKindActivity.this, "品质数据获取失败");
                }
            }));
        } else {
            qualityPicker.show();
        }
    }

    /**
     * 显示品种选择对话框
     */
    public void showKindPicker() {

        if (kindOptions == null) {
            ApiClient.getInstance().getPlantTypes(new ObserverBody<>(this, new ResultCallback<PlantType>() {
                @Override
                public void onSuccess(PlantType result) {
                    if (result.getCode().equals("200")) {
                        // The converted map is cached and pushed into the pager adapter before the
                        // dialog opens, so the first show already has data.
                        kindOptions = Convert.PlantTypeToMap(result);
                        kindPicker.getPagerAdapter().setKindMap(kindOptions);
                        kindPicker.show();

                    } else {
                        ToastUtils.showLong(AddKindActivity.this, result.getMsg());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    ToastUtils.showLong(AddKindActivity.this, "品种数据获取失败");
                }
            }));
        } else {
            kindPicker.show();
        }
    }

    private DateSelectDialog datePicker;

    public void showDatePicker() {
        if (datePicker == null) {
            datePicker = DateSelectDialog.create(this, new DateSelectDialog.OnDateSelectedListener() {
                @Override
                public void onDateSelected(Calendar timestamp) {
                    // The text view shows a formatted date, but save() sends the millisecond value
                    // stored on the next line.
                    plantingTime.setText(wheelview.DateText.format(timestamp.getTime()));
                    plantTime = String.valueOf(timestamp.getTimeInMillis());
                }
            });
        }
        datePicker.show();
    }

    public void initKindPicker() {
        if (kindPicker == null) {
            kindPicker = com.example.administrator.teagarden.util.KindSelectDialog.create(this, new KindPagerAdapter.OnKindPickListener() {
                @Override
                @SuppressLint("SetTextI18n")
                public void onKindPick(String result, int plantType) {
                    // Type 0 reports the first level (variety) and only stores it. Any other type
                    // is the second level (class) and rebuilds the label. For example, "A" then
                    // "B" gives "A•B", while "A" then "A" gives just "A".
                    if (plantType == 0) {
                        varieties = result;
                    } else {
                        //品种与分类同名时只显示品种
                        classify = result;
                        kindName.setText(varieties.equals(classify) ? varieties : varieties + "•" + classify);
                    }
                }
            });
        }
    }

    /**
     * 品质选择对话框
     */
    public void initQualityPicker() {
        if (qualityPicker == null) {
            qualityPicker = QualitySelectDialog.create(this, new QualitySelectDialog.OnQualitySelectedListener() {
                @Override
                public void onSelected(String result) {
                    // save() later reads this text back as the plant's quality.
                    quality.setText(result);
                }
            });
        }
    }


}
