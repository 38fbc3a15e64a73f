/*
 * Checkable row showing an icon and a caption whose resources swap with the checked state; toggle
 * and setChecked both change the view through the same method.
 */
package com.example.administrator.teagarden.activity.index.home.teaMaking.technology;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.teagarden.R;

public class TechnologyStatusView extends LinearLayout implements Checkable {

    @BindView(R.id.technology_item_pictureIv)
    ImageView technologyItemPictureIv;
    @BindView(R.id.technology_item_pictureTv)
    TextView technologyItemPictureTv;

    private boolean isChecked;


    public TechnologyStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.view_technology, this);
        // inflate with this as root returns this view, so the bind call fills the fields of this
        // view through TechnologyStatusView_ViewBinding.
        ButterKnife.bind(view);

        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Runs after binding so both views exist; with isChecked still false it applies the
        // unchecked icon and text.
        setChecked(isChecked);

    }

    @Override
    public void setChecked(boolean checked) {
        isChecked = checked;
        if (checked) {
            technologyItemPictureIv.setImageResource(R.mipmap.teamaking_ok);
            technologyItemPictureTv.setText(R.string.teamaking_item_picture);
        } else {
            technologyItemPictureIv.setImageResource(R.mipmap.teamaking_no);
            technologyItemPictureTv.setText(R.string.teamaking_item_picture2);
        }
    }

    @Override
    public boolean isChecked() {

        return isChecked;
    }

    @Override
    public void toggle() {

        // Flips the state through setChecked, so the icon and caption stay in step with isChecked.
        setChecked(!isChecked);
    }
}
