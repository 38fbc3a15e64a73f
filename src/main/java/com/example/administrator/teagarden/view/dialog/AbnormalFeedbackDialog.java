/*
 * A themed dialog with a title, an editable message field and two buttons, whose labels, hint and
 * click callbacks are stored by setters and applied once the dialog builds its views. onCreate
 * inflates the layout and then runs bindViews, applyText and bindListeners in that order. The
 * order matters because the text and listener steps use the views that bindViews looks up. Title,
 * hint and button texts should be set before the first show: the setters only write fields, and
 * the views read those fields only inside onCreate.
 */
package com.example.administrator.teagarden.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.teagarden.R;

public class AbnormalFeedbackDialog extends Dialog
{
    private Button noButton;
    /**
     * Public so callers can read the typed feedback directly; it stays null until onCreate has
     * run.
     */
    public EditText edtContent;

    private OnYesClickListener yesListener;
    private OnNoClickListener noListener;

    private String noText;//不要按钮显示
    private String yesText;//要按钮显示
    private String title;
    private String hint;
    private Button yesButton;
    private TextView titleView;

    public AbnormalFeedbackDialog(@NonNull Context context, @StyleRes int themeResId)
    {
        super(context, themeResId);
    }

    /**
     * Null text keeps the earlier label or the layout's default, but the listener is always
     * replaced, so passing null clears it.
     */
    public void setViewButton(String text, OnNoClickListener listener)
    {

        if(text != null)
            noText = text;
        noListener = listener;
    }

    /**
     * Same rules as setViewButton: null text is ignored, while the listener is overwritten even
     * with null.
     */
    public void setSubmitButton(String text, OnYesClickListener listener)
    {
        if(text != null)
            yesText = text;
        yesListener = listener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.abnormalfeedback_dialog);
        // Touching outside cancels the dialog without calling either button listener.
        setCanceledOnTouchOutside(true);

        bindViews();//初始化控件
        applyText();//设置控件文字
        bindListeners();//添加监听器
    }


    /**
     * 绑定控件值
     */
    private void bindViews()
    {
        yesButton = (Button) findViewById(R.id.yes);
        noButton = (Button) findViewById(R.id.no);
        titleView = (TextView) findViewById(R.id.title);
        edtContent = (EditText) findViewById(R.id.message);
    }

    /**
     * 添加文本内容
     */
    private void applyText()
    {
        // Each value is optional; a null field leaves whatever the layout defines.
        if (title != null)
        {
            titleView.setText(title);
        }
        if (hint != null)
        {
            edtContent.setHint(hint);
        }
        if (yesText != null)
        {
            yesButton.setText(yesText);
        }
        if (noText != null)
        {
            noButton.setText(noText);
        }
    }

    private void bindListeners()
    {
        yesButton.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View view)
            {
                // The listener field is read at click time, so a listener set after the dialog is
                // shown still takes effect.
                if(yesListener != null)
                    yesListener.onYesOnclick();
            }
        });
        noButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if(noListener != null)
                    noListener.onNoClick();
            }
        });
    }

    /**
     * 设置Title
     */
    public void setTitleText(String title)
    {
        this.title = title;
    }

    /**
     * 设置hint
     */
    public void setMessageText(String hint)
    {
        this.hint = hint;
    }




    public interface OnNoClickListener
    {
        public void onNoClick();
    }

    public interface OnYesClickListener
    {
        public void onYesOnclick();
    }


}
