/*
 * Screen with name and phone fields for adding a dealer. The bind call wires the two fields and
 * the back and invite buttons to the click handler, and back returns to the previous screen.
 */
package com.example.administrator.teagarden.activity.index.my.dealer;

import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.base.BaseActivity;

//添加商家
public class AddDealerActivity extends BaseActivity {
    @BindView(R.id.dealer_name)
    AppCompatEditText dealerName;
    @BindView(R.id.dealer_phone)
    AppCompatEditText dealerPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_dealer);
        ButterKnife.bind(this);

    }

    /**
     * Both ids reach this method through the binding's listeners, and the switch picks the action
     * by the clicked view's id.
     */
    @OnClick({R.id.back,R.id.invite})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.invite:
                break;
        }

    }
}
