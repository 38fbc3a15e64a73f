/*
 * Wraps an AlertDialog for an app update prompt that shows the version name, size and description.
 * Its cancel and sure buttons can be swapped for a download progress area. Back presses and
 * outside taps cannot close it, so it closes only through the cancel view or dismiss(). Callers
 * fill the texts through setters and switch to the progress state with showProgress. They then
 * drive the exposed NumberProgressBar and the progress text, and return to the buttons with
 * resetButtons, which also zeroes the bar.
 */
package com.example.administrator.teagarden.view.dialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.util.ValidationUtils;
import com.vector.update_app.view.NumberProgressBar;

public class UpdateAppDialog implements View.OnClickListener
{
    private NumberProgressBar progressBar;
    private AlertDialog dialog;
    private Context context;
    private ViewGroup progressGroup;
    private ViewGroup buttonsGroup;
    private View cancelView;
    private TextView sureView;
    private TextView versionNameView;
    private TextView versionSizeView;
    private TextView versionDescView;
    private TextView progressTextView;
    /**
     * Callback for the sure button; while null, sure taps are ignored.
     */
    private OnSureListener feedbackDialog;

    public UpdateAppDialog(Context context)
    {
        this.context = context;
        initViews();
    }

    private void initViews()
    {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_app_update, null);
        versionNameView = (TextView) view.findViewById(R.id.version_name);
        versionSizeView = (TextView) view.findViewById(R.id.version_size);
        versionDescView = (TextView) view.findViewById(R.id.version_description);
        progressTextView = (TextView) view.findViewById(R.id.progress_text);
        buttonsGroup = (ViewGroup) view.findViewById(R.id.btn);
        progressGroup = (ViewGroup) view.findViewById(R.id.progress_display);

        cancelView = view.findViewById(R.id.cancel);
        sureView = (TextView) view.findViewById(R.id.sure);
        cancelView.setOnClickListener(this);
        sureView.setOnClickListener(this);
        progressBar = (NumberProgressBar) view.findViewById(R.id.progress);
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.TransparentDialogStyle)
                .setView(view)
                .setCancelable(false);
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
    }

    //版本名
    public void setVersionName(String versionName)
    {
        this.versionNameView.setText(versionName);
    }

    //app size
    public void setVersionSize(String versionSize)
    {
        this.versionSizeView.setText(versionSize);
    }

    //更新描述
    public void setVersionDescription(String versionDescription)
    {
        versionDescView.setText(versionDescription);
    }

    //进度更新显示
    public void setProgressText(String text)
    {
        progressTextView.setText(text);
    }

    public void show()
    {
        if (!dialog.isShowing())
        {
            dialog.show();
        }
    }

    public void dismiss()
    {
        dialog.dismiss();
    }

    /**
     * Exposed so the caller can set download progress directly; resetButtons puts it back to 0.
     */
    public NumberProgressBar getProgressBar()
    {
        return progressBar;
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.cancel:
                dialog.dismiss();
                break;
            case R.id.sure:
                if (feedbackDialog != null)
                    feedbackDialog.onSure(ValidationUtils.getTrimmedText(sureView));
                break;
        }
    }

    public OnSureListener getFeedbackDialog()
    {
        return feedbackDialog;
    }

    public void setFeedbackDialog(OnSureListener feedbackDialog)
    {
        this.feedbackDialog = feedbackDialog;
    }

    public interface OnSureListener
    {
        void onSure(String content);
    }

    /**
     * Restores the prompt state: buttons visible, progress area hidden and bar at 0. showProgress
     * is the inverse but leaves the bar value as it was.
     */
    public void resetButtons()
    {
        buttonsGroup.setVisibility(View.VISIBLE);
        progressBar.setProgress(0);
        progressGroup.setVisibility(View.GONE);
    }

    public void showProgress()
    {
        buttonsGroup.setVisibility(View.GONE);
        progressGroup.setVisibility(View.VISIBLE);
    }

    public void setSureText(String text)
    {
        sureView.setText(text);
    }

    public boolean isShowing()
    {
        return dialog.isShowing();
    }
}
