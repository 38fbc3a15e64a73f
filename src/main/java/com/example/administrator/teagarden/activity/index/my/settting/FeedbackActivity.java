/*
 * Collects a feedback form and uploads it: one type chosen from three check boxes, a text limited
 * by the field's max lines, and at least one screenshot. Pictures live in a PictureAdapter shown
 * in a three-column grid. Its add cell opens the photo picker, and picked results come back
 * through onActivityResult. Type and text accumulate in one AppFeedbackVo created in
 * initContentWatcher, so onCreate must run that before any type is chosen or anything is
 * submitted. submitFeedback sends the picture files and the bean as JSON, and a "200" reply resets
 * the whole form.
 */
package com.example.administrator.teagarden.activity.index.my.settting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.api.ApiClient;
import com.example.administrator.teagarden.base.BaseActivity;
import com.example.administrator.teagarden.entity.bean.MsgBean;
import com.example.administrator.teagarden.entity.json.AppFeedbackVoBean;
import com.example.administrator.teagarden.entity.json.Convert;
import com.example.administrator.teagarden.entity.json.PlotImgVo;
import com.example.administrator.teagarden.util.ToastUtils;
import com.example.administrator.teagarden.util.ValidationUtils;
import com.example.administrator.teagarden.view.adapter.PictureAdapter;
import com.google.gson.Gson;
import com.zhihu.matisse.dialog.DialogUtils;
import com.zhihu.matisse.PhotoPicker;

import java.util.List;

//意见反馈
public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.cb1)
    CheckBox cb1;
    @BindView(R.id.cb2)
    CheckBox cb2;
    @BindView(R.id.cb3)
    CheckBox cb3;
    @BindView(R.id.content)
    AppCompatEditText content;
    @BindView(R.id.length_num)
    AppCompatTextView lengthNum;
    @BindView(R.id.picture_recycler)
    RecyclerView pictureRecycler;
    /**
     * Snapshot of the adapter's list, taken at each submit.
     */
    private List<PlotImgVo> pictures;


    /**
     * Built at field initialisation with this activity, before onCreate runs; its listeners are
     * attached in initPictureRecycler.
     */
    private PictureAdapter pictureAdapter = new PictureAdapter(this);
    private Gson gson = new Gson();
    /**
     * Created on the first submit and reused afterwards. Both the result path and the error path
     * dismiss it.
     */
    private AlertDialog loadingDialog;
    private AppFeedbackVoBean.AppFeedbackVo feedbackVo;

    PictureAdapter.OnDeleteClickListener onDeleteListener = new PictureAdapter.OnDeleteClickListener() {
        @Override
        public void onDelete(int position) {
            // The list index is the adapter position minus one; for example, a delete on grid
            // position 2 removes list element 1.
            pictureAdapter.getPictures().remove(position - 1);
            pictureAdapter.notifyDataSetChanged();
        }
    };


    PictureAdapter.OnImageClickListener onAddListener = new PictureAdapter.OnImageClickListener() {
        @Override
        public void onImageClick(View view, int position) {
            boolean isShowAdd = pictureAdapter.isShowAddButton();
            // Only the first cell opens the picker, and only while the adapter shows its add
            // button.
            if (isShowAdd && position == 0) {
                // The count of already chosen pictures is passed to the picker, or 0 when the list
                // is null or empty.
                int takePicture = pictureAdapter.getPictures() != null && !pictureAdapter.getPictures().isEmpty() ? pictureAdapter.getPictures().size() : 0;

                PhotoPicker.pick(FeedbackActivity.this,
                        2, 3, takePicture);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        initPictureRecycler();
        initContentWatcher();
    }

    @OnClick({R.id.back, R.id.save, R.id.cb1, R.id.cb2, R.id.cb3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cb1:
            case R.id.cb2:
            case R.id.cb3:
                selectType(view.getId());
                break;
            case R.id.back:
                onBackPressed();
                break;
            case R.id.save:
                submitFeedback();
                break;

        }
    }

    /**
     * 初始化图片RecyclerView
     */
    public void initPictureRecycler() {
        pictureRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        pictureAdapter.setOnImageClickListener(onAddListener);
        pictureAdapter.setOnDeleteClickListener(onDeleteListener);
        pictureRecycler.setAdapter(pictureAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, and only request code 3 is handled; its converted
        // result is appended to the adapter.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 3:
                pictureAdapter.addPictures(Convert.processResult(data));
                break;
        }
    }

    /**
     * 初始化输入框
     */
    public void initContentWatcher() {
        content.addTextChangedListener(new TextWatcher() {
            // Last text that fit within the line limit, used to roll back an edit that adds one
            // line too many.
            private String lastText = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (content.getLineCount() > content.getMaxLines()) {
                    // Putting lastText back fires this watcher again with text that fits, and that
                    // pass updates the counter, so this pass returns early.
                    content.setText(lastText);
                    return;
                } else {
                    lastText = s.toString();
                }
                // The counter shows the untrimmed length over the configured maximum, so "abc"
                // shows 3, a slash and that maximum.
                lengthNum.setText(s.toString().length() + "/" + getResources().getInteger(R.integer.suggest_max_length));
            }
        });
        feedbackVo = new AppFeedbackVoBean.AppFeedbackVo();
    }

    /**
     * 提交
     */
    public void submitFeedback() {
        pictures = pictureAdapter.getPictures();
        // Checks run in the order text, pictures, type. The text is copied into the bean before
        // the later checks, so a rejected submit still leaves it there.
        if (!ValidationUtils.isEmpty(content)) {
            feedbackVo.setAppfb_content(ValidationUtils.getTrimmedText(content));
            if (pictures != null && pictures.size() > 0) {
                // resetForm sets the type back to null, so each new form needs a type chosen again
                // before it can be sent.
                if(feedbackVo.getAppfb_type()==null){
                    ToastUtils.showLong(this, "请选择您的建议类型");
                    return;
                }
                ApiClient.getInstance().submitFeedback(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The dialog is shown when the subscription starts, before any reply
                        // arrives.
                        if (loadingDialog == null) {
                            loadingDialog = DialogUtils.createLoadingDialog(FeedbackActivity.this);
                        }
                        if (!loadingDialog.isShowing()) {
                            loadingDialog.show();
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        MsgBean msgBean = (MsgBean) o;
                        handleResult(msgBean);
                    }

                    public void handleResult(MsgBean msgBean) {
                        // On "200" the form is cleared first; any other code keeps the entries and
                        // shows the server message.
                        if (msgBean.getCode().equals("200")) {
                            resetForm();
                            ToastUtils.showLong(FeedbackActivity.this, "反馈成功，感谢您的宝贵建议");
                        } else {
                            ToastUtils.showLong(FeedbackActivity.this, msgBean.getMsg());
                        }
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        ToastUtils.showLong(FeedbackActivity.this, "反馈失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                }, Convert.PlotImgVoToFiles(pictures), gson.toJson(feedbackVo));
            } else {
                ToastUtils.showLong(this, "请添加至少 1 张截图！");
            }

        } else {
            ToastUtils.showLong(this, "请写下您的建议");
        }
    }

    /**
     * 重置表单
     */
    public void resetForm() {
        content.setText("");
        pictureAdapter.clearPictures();
        // 0 matches none of the three ids, so this only unchecks every box.
        updateCheckBoxes(0);
        feedbackVo.setAppfb_type(null);
    }

    /**
     * 选择反馈类型
     */
    public void selectType(int id) {
        // The tapped box has already toggled itself when the click arrives. Forcing exactly one
        // box checked keeps the choice single and stops a second tap from clearing it.
        updateCheckBoxes(id);
        switch (id) {
            case R.id.cb1:
                feedbackVo.setAppfb_type("1");
                break;
            case R.id.cb2:
                feedbackVo.setAppfb_type("2");
                break;
            case R.id.cb3:
                feedbackVo.setAppfb_type("3");
                break;
        }

    }

    /**
     * 更新反馈类型
     */
    public void updateCheckBoxes(int id) {
        cb1.setChecked(false);
        cb2.setChecked(false);
        cb3.setChecked(false);
        switch (id) {
            case R.id.cb1:
                cb1.setChecked(true);
                break;
            case R.id.cb2:
                cb2.setChecked(true);
                break;
            case R.id.cb3:
                cb3.setChecked(true);
                break;
        }
    }

}
