/*
 * Lets the user pick a fertilizer item name and enter a quantity, then returns both to the calling
 * screen. onCreate binds the views, injects the presenter through Dagger and asks the presenter to
 * load the item names; the callback appends these to options. The picker reads options when it
 * opens, and the chosen index sets selectedName. The confirm button checks both inputs, puts them
 * in the result intent and finishes.
 */
package com.example.administrator.teagarden.activity.index.home.farming;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.activity.index.home.farming.component.DaggerFarmingComponent;
import com.example.administrator.teagarden.activity.index.home.farming.component.FarmingModule;
import com.example.administrator.teagarden.api.callback.ResultCallback;
import com.example.administrator.teagarden.base.BaseActivity;
import com.example.administrator.teagarden.entity.bean.FertilizerBean;
import com.example.administrator.teagarden.rx.ObserverBody;
import com.example.administrator.teagarden.util.ToastUtils;
import com.example.administrator.teagarden.view.PickerDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FertilizerAddActivity extends BaseActivity {
    @Inject
    FarmingModule presenter;

    @BindView(R.id.item_fertilizer_name_value)
    TextView item_fertilizer_name_value;
    @BindView(R.id.item_fertilizer_num)
    EditText edit_fertilizer_num;

    /**
     * Filled asynchronously by listener and empty until the load succeeds, so the picker can show
     * no entries if opened earlier.
     */
    List<String> options=new ArrayList<>();
    /**
     * The empty string means nothing has been chosen yet, and the confirm check relies on this
     * starting value.
     */
    private String selectedName="";
    private PickerDialog picker;

    ResultCallback<FertilizerBean> listener = new ResultCallback<FertilizerBean>() {

        @Override
        public void onSuccess(FertilizerBean data) {
            // Only code "200" adds names. They are appended in server order, so picker index i
            // matches codes entry i. Other codes, and onError, leave options unchanged.
            if (data.getCode().equals("200")) {
                for (int i = 0; i < data.getRepData().getCodes().size(); i++) {
                    options.add(data.getRepData().getCodes().get(i).getName());
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.showLong(FertilizerAddActivity.this, getResources().getString(R.string.text_request_fail));
        }
    };

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_fertilizer_add);
        ButterKnife.bind(this);
        DaggerFarmingComponent.builder()
                .farmingModule(new FarmingModule(FertilizerAddActivity.this))
                .build()
                .injectFertilizerAddActivity(FertilizerAddActivity.this);

        picker = new PickerDialog(this, PickerDialog.TYPE_OPTIONS);
        // Runs after injection, since presenter is null until injectFertilizerAddActivity has run.
        presenter.loadFertilizerDosages(new ObserverBody(this, listener));
    }


    @OnClick({R.id.fertilizer_item_break, R.id.item_fertilizer_name, R.id.item_fertilizer_button})
    public void onClick(View view) {
        // The keyboard is hidden before every branch, including back and confirm.
        KeyboardUtils.hideSoftInput(this);
        switch (view.getId()) {
            case R.id.fertilizer_item_break:
                finish();
                break;
            case R.id.item_fertilizer_name:
                picker.setOptionsLabel("选择施肥物品名")
                        .showOptions(options);
                // The listener is registered again each time the picker opens. Its first argument
                // is used as the index of the selected option.
                picker.setOptionsSelectListener((year, month, day, clickView) -> onOptionSelected(year, month, day, clickView));
                break;
            case R.id.item_fertilizer_button:
                Intent intent = new Intent();
                // If either input is empty, a toast is shown and the screen stays open with no
                // result set.
                if (selectedName.equals("") || edit_fertilizer_num.getText().toString().equals("")) {
                    Toast.makeText(this, "物品名或者数量为空", Toast.LENGTH_SHORT).show();
                    break;
                }
                intent.putExtra("name", selectedName);
                intent.putExtra("num", edit_fertilizer_num.getText().toString());
                // The caller receives result code 2 with extras "name" and "num". num is the raw
                // text of the field and is not parsed.
                setResult(2, intent);
                finish();
                break;
            default:
                break;
        }
    }

    private void onOptionSelected(int year, int month, int day, View clickView) {
        // Guards against indexing an empty list when the picker was opened before the names
        // loaded.
        if(options.size()>0){
            selectedName = options.get(year);
            item_fertilizer_name_value.setText(selectedName);
        }
    }
}
