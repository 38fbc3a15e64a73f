/*
 * Lets the user choose a drug name from a list fetched by the presenter and enter a quantity, then
 * returns both as result extras. onCreate binds views, injects the FarmingModule presenter, builds
 * an options PickerDialog and requests loadProtectionDosages, whose callback fills drugNames. The
 * name row opens the picker over drugNames and onDrugSelected copies the choice into selectedName;
 * the confirm button finishes only when a name and a quantity are both present.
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
import com.example.administrator.teagarden.rx.ObserverBody;
import com.example.administrator.teagarden.base.BaseActivity;
import com.example.administrator.teagarden.entity.bean.FertilizerBean;
import com.example.administrator.teagarden.util.ToastUtils;
import com.example.administrator.teagarden.view.PickerDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class UavAddActivity extends BaseActivity {
    @Inject
    FarmingModule presenter;
    @BindView(R.id.item_uav_name_value)
    TextView item_uav_name_value;
    @BindView(R.id.item_uav_num_ed)
    EditText item_uav_num_ed;
    private PickerDialog picker;
    /**
     * Filled in one pass by the callback, so opening the picker before the response arrives shows
     * an empty list.
     */
    List<String> drugNames = new ArrayList<>();
    /**
     * Starts empty, which the confirm button treats as no drug chosen; only onDrugSelected changes
     * it.
     */
    private String selectedName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uav_add);
        ButterKnife.bind(this);
        DaggerFarmingComponent.builder()
                .farmingModule(new FarmingModule(this))
                .build()
                .injectUavAddActivity(this);

        picker = new PickerDialog(this, PickerDialog.TYPE_OPTIONS);

        // The response reaches callback, a field whose initializer has already run by the time
        // onCreate is called.
        presenter.loadProtectionDosages(new ObserverBody<>(this, callback));
    }

    ResultCallback<FertilizerBean> callback = new ResultCallback<FertilizerBean>() {
        @Override
        public void onSuccess(FertilizerBean fertilizerBean) {
            // Names are appended only for a "200" code; any other code leaves drugNames untouched
            // and shows nothing.
            if (fertilizerBean.getCode().equals("200")) {
                for (int i = 0; i < fertilizerBean.getRepData().getCodes().size(); i++) {
                    drugNames.add(fertilizerBean.getRepData().getCodes().get(i).getName());
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.showLong(UavAddActivity.this, getResources().getString(R.string.text_request_fail));
        }
    };

    @OnClick({R.id.uav_item_break, R.id.item_uav_name, R.id.item_uav_button})
    public void onClick(View view) {
        // Runs for every click so the keyboard does not cover the picker or outlive the screen.
        KeyboardUtils.hideSoftInput(this);
        switch (view.getId()) {
            case R.id.uav_item_break:
                finish();
                break;
            case R.id.item_uav_name:
                picker.setOptionsLabel("选择药品名").showOptions(drugNames);
                // Selection is routed to onDrugSelected, which uses only the first index to read
                // from drugNames.
                picker.setOptionsSelectListener((options1, option2, options3, v) -> onDrugSelected(options1, option2, options3, v));
                break;
            case R.id.item_uav_button:
                Intent intent = new Intent();
                // For example, a chosen name with quantity "3" sends back result code 2 with
                // extras "name" and "num" = "3"; if either is empty a toast appears and the screen
                // stays open.
                if (!selectedName.equals("") && !item_uav_num_ed.getText().toString().equals("")) {
                    intent.putExtra("name", selectedName);
                    intent.putExtra("num", item_uav_num_ed.getText().toString());
                    setResult(2, intent);
                    finish();
                } else {
                    Toast.makeText(this, "药名或者数量为空", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void onDrugSelected(int options1, int option2, int options3, View v) {
        // With an empty list there is no entry to read, so selectedName and the label stay as they
        // were.
        if (drugNames.size() > 0) {
            selectedName = drugNames.get(options1);
            item_uav_name_value.setText(selectedName);
        }
    }

}
