/*
 * Lists dealers in a ListView through DealerAdapter, and opens AddDealerActivity from the add
 * button. The list is filled once in onCreate from five identical entries built in code, with no
 * request. Returning from the add screen does not refresh it.
 */
package com.example.administrator.teagarden.activity.index.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.activity.index.my.dealer.AddDealerActivity;
import com.example.administrator.teagarden.base.BaseActivity;
import com.example.administrator.teagarden.entity.dealer.DealerEntity;
import com.example.administrator.teagarden.view.adapter.DealerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyDealerActivity extends BaseActivity {
    @BindView(R.id.dealer_list)
    ListView dealerList;

    private DealerAdapter dealerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mydealer);
        ButterKnife.bind(this);
        initAdapter();
        loadDealers();
    }

    @OnClick({R.id.back, R.id.add_dealer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.add_dealer:
                startActivity(new Intent(MyDealerActivity.this, AddDealerActivity.class));
                break;
        }
    }

    public void initAdapter() {
        // Created only once; loadDealers uses the adapter directly, so initAdapter must run before
        // it.
        if (dealerAdapter == null) {
            dealerAdapter = new DealerAdapter();
            dealerList.setAdapter(dealerAdapter);
        }
    }

    public void loadDealers() {
        List<DealerEntity> dealers = new ArrayList<>();
        dealers.add(new DealerEntity("小李", "10086"));
        dealers.add(new DealerEntity("小李", "10086"));
        dealers.add(new DealerEntity("小李", "10086"));
        dealers.add(new DealerEntity("小李", "10086"));
        dealers.add(new DealerEntity("小李", "10086"));
        // The adapter receives the whole list in one call; any refresh of the ListView depends on
        // DealerAdapter's own handling of setDealers.
        dealerAdapter.setDealers(dealers);
    }
}
