/*
 * Displays the clause image from the mipmap resources in one ImageView, with a back control that
 * closes the screen.
 */
package com.example.administrator.teagarden.activity.login;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.base.BaseActivity;

public class ClauseActivity extends BaseActivity{
    @BindView(R.id.clause_iv)
    ImageView clause_iv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clause);
        ButterKnife.bind(this);
        // Decoded with null options in onCreate on the main thread, so the whole bitmap is loaded
        // with the resource's default density scaling before the screen shows.
        Bitmap bitmap= BitmapFactory.decodeResource(getResources(),R.mipmap.clause_imag,null);
        clause_iv.setImageBitmap(bitmap);
    }

    @OnClick({
            R.id.clause_break
    })
    public void onClick(View view){
        // Only clause_break is bound here, so the switch has a single case.
        switch (view.getId()) {
            case R.id.clause_break:
                finish();
                break;
        }
    }
}
