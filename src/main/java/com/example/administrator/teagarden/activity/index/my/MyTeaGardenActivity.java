/*
 * Shows the user's first tea garden with its plots and total area, and launches screens to add or
 * edit gardens and plots. loadGardens fetches the garden list and keeps the first garden as
 * gardenVo, along with its status and id. It then chains a plot request for that id on the same
 * stream, and when the plots arrive updateViewForStatus picks which panel to show from the status
 * string. The requestCode field remembers which child screen last returned OK, or -2 after
 * pull-to-refresh, so the redraw touches only what changed. Subscriptions go into a
 * CompositeDisposable that is disposed in onDestroy.
 */
package com.example.administrator.teagarden.activity.index.my;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.api.ApiClient;
import com.example.administrator.teagarden.activity.index.my.teagarden.AddMountainActivity;
import com.example.administrator.teagarden.activity.index.my.teagarden.AddTeaGardenActivity;
import com.example.administrator.teagarden.activity.index.my.teagarden.ModifyTeaGardenActivity;
import com.example.administrator.teagarden.activity.index.my.teagarden.MountainDataActivity;
import com.example.administrator.teagarden.util.BitmapUtil;
import com.example.administrator.teagarden.util.RxSchedulerUtils;
import com.example.administrator.teagarden.util.ToastUtils;
import com.example.administrator.teagarden.base.BaseActivity;
import com.example.administrator.teagarden.entity.BaseResponse;
import com.example.administrator.teagarden.entity.json.Convert;
import com.example.administrator.teagarden.entity.json.GardenVo;
import com.example.administrator.teagarden.entity.json.GardenVos;
import com.example.administrator.teagarden.entity.json.PlotVo;
import com.example.administrator.teagarden.entity.json.PlotVos;
import com.example.administrator.teagarden.view.adapter.MountainAdapter;
import com.pelvolix.refresh_view.PullToRefreshView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MyTeaGardenActivity extends BaseActivity {

    @BindView(R.id.has_data)
    ViewGroup hasData;
    @BindView(R.id.none_data)
    ViewGroup noneData;
    @BindView(R.id.teagarden_name)
    AppCompatTextView teaGardenName;
    @BindView(R.id.host)
    AppCompatTextView host;
    @BindView(R.id.area)
    AppCompatTextView area;

    @BindView(R.id.mountain_info_display)
    RecyclerView mountainInfoDisplay;

    @BindView(R.id.refreshView)
    PullToRefreshView mRefreshView;

    @BindView(R.id.add_tea_garden)
    AppCompatButton addTeaGarden;

    @BindView(R.id.add_mountain)
    ImageView add_mountain;

    private MountainAdapter adapter;
    private CompositeDisposable disposables;

    private List<GardenVo> gardenVos;
    private List<PlotVo> plotVos;
    private GardenVo gardenVo;

    /**
     * Starts as "none" so neither panel shows until a load finishes; a load then sets it to the
     * garden's status code, or to "add" when the user has no garden.
     */
    private String status = "none";
    /**
     * Stays -1 until a garden is loaded, and it only changes together with gardenVo, so a value
     * other than -1 means gardenVo is non-null.
     */
    private int gardenId = -1;

    /**
     * Holds 4, 5, 6 or 7 for the child screen that last returned RESULT_OK, -2 after a
     * pull-to-refresh, and -1 for a first or finished load; updateViewForStatus reads it to decide
     * how much to redraw.
     */
    private int requestCode = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_teagarden);
        ButterKnife.bind(this);

        // Created before loadGardens because the subscription is added to it in onSubscribe.
        disposables = new CompositeDisposable();

        // Must run before loadGardens, since onSubscribe immediately calls setRefreshing on the
        // configured refresh view.
        initRefreshView();

        loadGardens();
    }

    @OnClick({R.id.back, R.id.modify_tea_garden,R.id.add_mountain, R.id.add_tea_garden})
    public void onClick(View view) {
        // One intent is shared by all branches; it is started only where a target class has been
        // set.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.modify_tea_garden:
                // Does nothing until a garden has been loaded. The result comes back as request
                // code 5, which redraws only the garden info.
                if (gardenVo != null) {
                    intent.setClass(this, ModifyTeaGardenActivity.class);
                    intent.putExtra("gardenVo", gardenVo);
                    startActivityForResult(intent, 5);
                }
                break;
            case R.id.add_tea_garden:
                intent.setClass(this, AddTeaGardenActivity.class);
                // Passes copies of the lists that are already loaded; an extra is left out while
                // its list is still null.
                if (gardenVos != null) {
                    intent.putParcelableArrayListExtra("gardenVos", new ArrayList<>(gardenVos));
                }
                if (plotVos != null) {
                    intent.putParcelableArrayListExtra("plotVos", new ArrayList<>(plotVos));
                }
                startActivityForResult(intent, 7);
                break;
            case R.id.add_mountain:
                // This check relies on gardenId changing only together with gardenVo, so gardenVo
                // can be read safely below.
                if (gardenId != -1) {
                    intent.setClass(this, AddMountainActivity.class);
                    intent.putExtra("gardenId", gardenVo.getGarden_id());
                    // Province first, then city, as a two-element list.
                    List<String> checked = new ArrayList<>();
                    checked.add(gardenVo.getAddress_prov());
                    checked.add(gardenVo.getAddress_city());
                    intent.putStringArrayListExtra("checked", (ArrayList<String>) checked);
                    startActivityForResult(intent, 4);
                }
                break;
        }


    }


    /**
     * Builds the adapter and list layout only on the first call, when adapter is null; later calls
     * return at once. Tapping a plot opens MountainDataActivity with request code 6, along with
     * the garden's province and city.
     */
    public void initMountainList() {
        if (adapter == null) {
            adapter = new MountainAdapter(this);
            adapter.setPlotClickListener(new MountainAdapter.OnPlotClickListener() {
                @Override
                public void onPlotClick(PlotVo plotVo) {
                    if (plotVo != null) {
                        Intent intent = new Intent();
                        intent.setClass(MyTeaGardenActivity.this, MountainDataActivity.class);
                        intent.putExtra("plotVo", plotVo);
                        List<String> checked = new ArrayList<>();
                        checked.add(gardenVo.getAddress_prov());
                        checked.add(gardenVo.getAddress_city());
                        intent.putStringArrayListExtra("checked", (ArrayList<String>) checked);
                        startActivityForResult(intent, 6);
                    }
                }
            });

            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            mountainInfoDisplay.setNestedScrollingEnabled(false);
            mountainInfoDisplay.setLayoutManager(manager);
            mountainInfoDisplay.setAdapter(adapter);
        }
    }

    /**
     * adapter must already exist, so this depends on initMountainList having run during an earlier
     * load.
     */
    public void showPlots(List<PlotVo> vos) {
        adapter.setPlots(vos);
    }

    @SuppressLint("SetTextI18n")
    public void showGardenInfo(GardenVo vo, List<PlotVo> vos) {
        teaGardenName.setText(vo.getGarden_name());
        host.setText(vo.getGarden_owner());
        double res = Convert.getPlotVosArea(vos);
        // Rounds half-up to two decimals; for example, 3.456 becomes 3.46.
        double r = BigDecimal.valueOf(res).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        // Whole numbers print without a decimal part: 12.0 shows as "12亩" and 12.5 shows as
        // "12.5亩".
        if (r == (long) r) {
            area.setText(((long) r) + "亩");
        } else {
            area.setText("" + r + "亩");
        }

    }


    public void loadGardens() {
        ApiClient.getInstance().getGardenVos(null)
                .doOnNext(new Consumer() {
                    @Override
                    public void accept(Object response) throws Exception {
                        // doOnNext runs before flatMap maps the same emission, so gardenId and
                        // status are already updated when requestPlots reads them.
                        handleGardens((BaseResponse<GardenVos.RepData>) response);
                    }

                    public void handleGardens(BaseResponse<GardenVos.RepData> response) {
                        // On failure the message is shown, but the stream still continues to the
                        // plot request with the previous gardenId.
                        if (response.isSuccess()) {
                            gardenVos = response.getRepData().getGardenVos();
                            if (gardenVos != null && !gardenVos.isEmpty()) {
                                gardenVo = gardenVos.get(0);
                                status = gardenVo.getGarden_status();
                                gardenId = gardenVo.getGarden_id();
                            } else {
                                // The request succeeded but returned no gardens, so the screen
                                // will offer to add one; gardenVo and gardenId keep any earlier
                                // values.
                                status = "add";
                            }
                        } else {
                            ToastUtils.showLong(MyTeaGardenActivity.this, response.getMsg());
                        }
                    }
                })
                .flatMap(new Function() {
                    @Override
                    public Object apply(Object response) throws Exception {
                        return requestPlots((BaseResponse<GardenVos.RepData>) response);
                    }

                    public ObservableSource<BaseResponse<PlotVos.RepData>> requestPlots(BaseResponse<GardenVos.RepData> response) throws Exception {
                        // Uses whatever gardenId holds, which is still -1 if no garden has ever
                        // been loaded.
                        return ApiClient.getInstance().getPlotVos(gardenId);
                    }
                })
                .compose(RxSchedulerUtils.<BaseResponse<PlotVos.RepData>>rxSchedulers())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        // The spinner is cleared again in handlePlots or onError.
                        mRefreshView.setRefreshing(true);
                    }

                    @Override
                    public void onNext(Object response) {
                        handlePlots((BaseResponse<PlotVos.RepData>) response);
                    }

                    public void handlePlots(BaseResponse<PlotVos.RepData> response) {
                        mRefreshView.setRefreshing(false);
                        // Only a 200 code stores the plots and redraws. Any other code leaves the
                        // view as it was, even though status may already have changed.
                        if (response.getCode() == 200) {
                            plotVos = response.getRepData().getPlotVos();
                            updateViewForStatus(status);
                        } else {
                            ToastUtils.showLong(MyTeaGardenActivity.this, response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRefreshView.setRefreshing(false);
                        ToastUtils.showLong(MyTeaGardenActivity.this, "茶园数据获取失败");
                    }

                    @Override
                    public void onComplete() {
                        // Resets after a full stream so the next load counts as a first load;
                        // onError leaves requestCode unchanged.
                        requestCode = -1;
                    }
                });
    }

    /**
     * Status codes are compared ignoring case. Any value outside these five leaves the panel
     * visibility as it was.
     */
    public void updateViewForStatus(String status) {
        if (status.equalsIgnoreCase("CP")) {
            noneData.setVisibility(View.VISIBLE);
            hasData.setVisibility(View.GONE);
            addTeaGarden.setText("茶园审核中");
            // Removes the add icon so the button shows only the status text.
            addTeaGarden.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        } else if (status.equalsIgnoreCase("RJ")) {
            noneData.setVisibility(View.VISIBLE);
            hasData.setVisibility(View.GONE);
            addTeaGarden.setText("茶园已驳回");
            addTeaGarden.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        } else if (status.equalsIgnoreCase("PS")) {
            noneData.setVisibility(View.GONE);
            hasData.setVisibility(View.VISIBLE);
            add_mountain.setVisibility(View.VISIBLE);

            // For example, code 4 or 6 (plot added or edited) redraws the info and the plot list,
            // while 5 (garden edited) redraws only the info. Any other value, such as -1, -2 or 7
            // after adding a garden, also builds the adapter first.
            switch (requestCode) {
                case 4:     //新增地块
                case 6:     //修改地块
                    showGardenInfo(gardenVo, plotVos);
                    showPlots(plotVos);
                    break;
                case 5:     //修改茶园信息
                    showGardenInfo(gardenVo, plotVos);
                    break;
                case -1:    //第一次加载
                case -2:    //下拉刷新
                default:
                    initMountainList();
                    showPlots(plotVos);
                    showGardenInfo(gardenVo, plotVos);
            }
        } else if (status.equalsIgnoreCase("add")) {
            noneData.setVisibility(View.VISIBLE);
            hasData.setVisibility(View.GONE);
            addTeaGarden.setText("添加茶园");
            // Activity.getDrawable(int) requires API 21 or later.
            addTeaGarden.setCompoundDrawablesRelativeWithIntrinsicBounds(getDrawable(R.drawable.ic_add_dp), null, null, null);
        } else if (status.equalsIgnoreCase("none")) {
            //不显示任何界面
            noneData.setVisibility(View.GONE);
            hasData.setVisibility(View.GONE);
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed child screen triggers no reload.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        this.requestCode = requestCode;
        //添加茶园成功
        if (this.requestCode == 7) {
            status = "none";
            updateViewForStatus(status);
        }

        loadGardens();

    }

    public void initRefreshView() {
        mRefreshView = (PullToRefreshView) findViewById(R.id.refreshView);
        mRefreshView.setColorSchemeColors(getResources().getColor(R.color.green_f));
        mRefreshView.setSmileStrokeWidth(BitmapUtil.convertDimension(MyTeaGardenActivity.this,
                getResources().getDimension(R.dimen.dp_1)));
        mRefreshView.setSize(1);
        mRefreshView.setSmileAnimationDuration(1500);
        mRefreshView.setOnRefreshListener(new PullToRefreshView.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Marks the load as a refresh so a PS status takes the full redraw path.
                requestCode = -2;
                loadGardens();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops pending requests so their callbacks no longer touch this activity's
        // views.
        if (disposables != null) {
            disposables.dispose();
        }
    }
}
