/*
 * Shows an existing tea garden passed in the launching intent under the key gardenVo and lets the
 * user edit only its description. onCreate binds the views and calls bindListeners, which installs
 * a line-limited text watcher and, when a garden is present, lets fillForm copy its values into
 * the form. Pressing save runs submit, which validates the description and writes it, trimmed,
 * back into the garden. requestModify then sends the garden as JSON and, on a code of 200,
 * finishes with RESULT_OK. The request callbacks share the CompositeDisposable and the loading
 * dialog, and onDestroy releases both.
 */
package com.example.administrator.teagarden.activity.index.my.teagarden;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.api.ApiClient;
import com.example.administrator.teagarden.util.ToastUtils;
import com.example.administrator.teagarden.util.ValidationUtils;
import com.example.administrator.teagarden.base.BaseActivity;
import com.example.administrator.teagarden.entity.bean.MsgBean;
import com.example.administrator.teagarden.entity.json.GardenVo;
import com.google.gson.Gson;
import com.zhihu.matisse.dialog.DialogUtils;

public class ModifyTeaGardenActivity extends BaseActivity {
    @BindView(R.id.teagarden_name)
    AppCompatTextView teaGardenName;
    @BindView(R.id.description)
    AppCompatEditText description;
    @BindView(R.id.host)
    AppCompatTextView host;
    @BindView(R.id.teagarden_address)
    AppCompatTextView teaGardenAddress;
    @BindView(R.id.teagarden_detailed_address)
    AppCompatTextView teaGardenDetailedAddress;
    @BindView(R.id.length_num)
    AppCompatTextView length_num;

    /**
     * Loaded from the intent in bindListeners; submit writes into it before it is serialized.
     */
    private GardenVo garden;
    /**
     * Collects the request subscription so onDestroy can cancel it.
     */
    private CompositeDisposable disposable;
    /**
     * Created lazily on the first request and reused for later ones.
     */
    private AlertDialog loadingDialog;
    private Gson jsonBuilder = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_teagarden);
        ButterKnife.bind(this);
        // Must exist before any request subscribes, since onSubscribe adds to it.
        disposable = new CompositeDisposable();
        bindListeners();
    }

    @OnClick({R.id.back, R.id.save})
    public void onClick(View view) {
        // Back and save share this handler and are told apart by view id.
        switch (view.getId()) {
            case R.id.save:
                submit();
                break;
            case R.id.back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /***
     * 绑定监听器
     **/
    private void bindListeners() {
        description.addTextChangedListener(new TextWatcher() {

            // Last text that fitted within the maximum line count; starts empty.
            private String lastText = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                // 当输入超过最大行时，设置内容为之前的内容
                if (description.getLineCount() > description.getMaxLines()) {
                    // Reverting calls setText, which runs this watcher again; the restored text
                    // fits, so that second pass just stores it and updates the counter.
                    description.setText(lastText);
                } else {
                    lastText = s.toString();
                }
                // The counter shows the current length over the configured maximum, so 37
                // characters give 37, a slash, then the integer resource's value.
                length_num.setText(description.getText().toString().length() + "/" + getResources().getInteger(R.integer.description_max_length));
            }
        });
        garden = getIntent().getParcelableExtra("gardenVo");
        if (garden != null) {
            fillForm();
        }
    }

    /***
     * 填充表单
     **/
    @SuppressLint("SetTextI18n")
    public void fillForm() {
        teaGardenName.setText(garden.getGarden_name());
        description.setText(garden.getGarden_desc());
        host.setText(garden.getGarden_owner());
        // Province, city, county, town and village are joined with no separators; a null village
        // is replaced by an empty string so it adds nothing.
        teaGardenAddress.setText(garden.getAddress_prov() + garden.getAddress_city() + garden.getAddress_county() +
                garden.getAddress_town() + (garden.getAddress_village() == null ? "" : garden.getAddress_village()));
        teaGardenDetailedAddress.setText(garden.getAddress_info());
    }

    /***
     * 提交表单信息
     **/
    public void submit() {
        // 校验基本信息
        if (!ValidationUtils.isEmpty(description)) {
            // Only the description is edited here; every other garden value is sent back as it was
            // loaded.
            garden.setGarden_desc(ValidationUtils.getTrimmedText(description));
        } else {
            ToastUtils.showLong(this, "请输入茶园介绍！");
            // Blank input ends here and no request is made.
            return;
        }

        requestModify();
    }

    /***
     * 修改茶园网络请求
     **/
    public void requestModify() {
        ApiClient.getInstance().deleteGardenPlant(new Observer<MsgBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registering the subscription lets onDestroy cancel the call; the dialog is shown
                // only when not already visible, so repeated saves reuse one dialog.
                disposable.add(d);
                if (loadingDialog == null) {
                    loadingDialog = DialogUtils.createLoadingDialog(ModifyTeaGardenActivity.this);
                }
                if (!loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
            }

            @Override
            public void onNext(MsgBean bean) {
                handleResponse(bean);
            }

            @Override
            public void onError(Throwable e) {
                // The dialog is dismissed both here and in onComplete, because an RxJava stream
                // ends with one of the two, never both.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                ToastUtils.showLong(ModifyTeaGardenActivity.this, "修改失败，请求服务器出错");
            }

            @Override
            public void onComplete() {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            public void handleResponse(MsgBean bean) {
                // Only the string 200 counts as success; any other code shows the server's message
                // and keeps the screen open.
                if (bean.getCode().equals("200")) {
                    setResult(RESULT_OK);
                    ToastUtils.showLong(ModifyTeaGardenActivity.this, "修改成功");
                    finish();
                }else {
                    ToastUtils.showLong(ModifyTeaGardenActivity.this, bean.getMsg());
                }
            }
        }, jsonBuilder.toJson(garden));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops pending callbacks from reaching a destroyed activity, and dismissing
        // avoids leaving the dialog attached to a window that is gone.
        if (disposable != null) {
            disposable.dispose();
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
