/*
 * Records one tea-processing step: the user picks a field, a variety, a processing level, a work
 * type and a start time, enters weights and a processor name, and attaches one image per ViewPager
 * page before uploading. onCreate injects the presenter, builds the menu and pager, and requests
 * the field and level lists, whose callbacks fill the lists the options picker shows. Page items
 * ask for an image or a deletion through RxBus events, and onActivityResult saves the picked image
 * under a per-page key in imagePaths and marks the matching menu entry. The save button runs its
 * checks in order and stops at the first failure, then sends the bean as JSON together with
 * imagePaths.
 */
package com.example.administrator.teagarden.activity.index.home.teaMaking;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.activity.index.home.teaMaking.di.TeaMakingComponentImpl;
import com.example.administrator.teagarden.activity.index.home.teaMaking.di.TeaMakingPresenter;
import com.example.administrator.teagarden.activity.index.home.teaMaking.technology.BannerItem;
import com.example.administrator.teagarden.activity.index.home.teaMaking.technology.MenuTechnologyAdapter;
import com.example.administrator.teagarden.activity.index.home.teaMaking.technology.MyPagerAdapter;
import com.example.administrator.teagarden.activity.index.home.teaMaking.technology.TechnologyStatusView;
import com.example.administrator.teagarden.activity.index.home.varietyCard.VarietyCardActivity;
import com.example.administrator.teagarden.api.callback.ResultCallback;
import com.example.administrator.teagarden.rx.ObserverBody;
import com.example.administrator.teagarden.base.AppConstants;
import com.example.administrator.teagarden.base.BaseActivity;
import com.example.administrator.teagarden.entity.VarietiesEntity;
import com.example.administrator.teagarden.entity.bean.CraftVoBean;
import com.example.administrator.teagarden.entity.bean.FieldBean;
import com.example.administrator.teagarden.entity.bean.MsgBean;
import com.example.administrator.teagarden.entity.bean.TechnoBean;
import com.example.administrator.teagarden.util.DateUtils;
import com.example.administrator.teagarden.util.FileUtils;
import com.example.administrator.teagarden.util.ImageUtils;
import com.example.administrator.teagarden.util.JsonUtils;
import com.example.administrator.teagarden.util.ToastUtils;
import com.example.administrator.teagarden.util.UriUtil;
import com.example.administrator.teagarden.view.PickerDialog;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 工艺记录
 * <p>
 * 顶部菜单与ViewPager同步切换，每页可选择一张图片；
 * 选择山场、品种、加工级别、作业类型及开始时间后，将信息和图片上传
 * </p>
 */
public class TechnologyActivity extends BaseActivity {
    /* //////////////////////////////////////////////////////////////////////////
    // ButterKnife注入
    ////////////////////////////////////////////////////////////////////////// */
    @BindView(R.id.technology_breakTv)
    TextView technology_breakTv;
    @BindView(R.id.technology_field_tv)
    TextView technology_field_tv;
    @BindView(R.id.technology_type_tv)
    TextView technology_type_tv;
    @BindView(R.id.technology_Level_tv)
    TextView technology_Level_tv;
    @BindView(R.id.technology_typef_tv)
    TextView technology_typef_tv;
    @BindView(R.id.technology_time_tv)
    TextView technology_time_tv;
    @BindView(R.id.technology_teagreen_ed)
    EditText technology_teagreen_ed;
    @BindView(R.id.technology_machimning_ed)
    EditText machimning_ed;
    @BindView(R.id.technology_tea_ed)
    EditText technology_tea_ed;
    @BindView(R.id.status_technology)
    TechnologyStatusView statusTechnology;
    @BindView(R.id.rv_technology_selected)
    RecyclerView rvTechnologySelected;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.status)
    View status;

    /* //////////////////////////////////////////////////////////////////////////
    // 界面和管理器常用字段
    ////////////////////////////////////////////////////////////////////////// */
    private PickerDialog optionsPicker; //选项选择器
    /**
     * Its label and select listener are set on each tap of the time row, and a chosen date reaches
     * onStartTimeSelected.
     */
    private PickerDialog timePicker; //时间选择器（作业开始时间）

    /**
     * Filled by TeaMakingComponentImpl in onCreate, which must happen before initViews, because
     * initViews reads the menu and banner items from it.
     */
    @Inject
    TeaMakingPresenter presenter;

    /**
     * Updated only in onPageSelected; onActivityResult uses it to decide which page and key
     * receive a picked image, so the image goes to whatever page is showing when the result
     * arrives.
     */
    private int currentPage; //当前页
    private MyPagerAdapter pagerAdapter;
    private MenuTechnologyAdapter menuAdapter;
    /**
     * The same list instance is given to pagerAdapter, so changing an element here and calling
     * notifyDataSetChanged updates the pager.
     */
    private List<BannerItem> bannerItems;

    /* //////////////////////////////////////////////////////////////////////////
    // 数据收集Json发送到后台所需的数据
    ////////////////////////////////////////////////////////////////////////// */
    private List<String> fieldNames = new ArrayList<>(); //pickView数据源集合
    private List<String> levelNames = new ArrayList<>(); //pickView数据源集合

    /**
     * An empty string in any of these means nothing has been chosen yet, and the save button tests
     * them with equals("").
     */
    private String varietyName = "";
    private String classifyName = "";
    private String selectedLevel = "";
    private String selectedWorkType = ""; //选中的作业类型
    private String startTime = ""; //选中的作业开始时间

    /**
     * -1 means no field or variety is chosen; both the variety row and the save button refuse to
     * go on while fieldId is -1.
     */
    private int fieldId = -1; //山场id
    private int varietyId = -1; //品种id
    /**
     * Set during save from the leaf weight and compared with the entered tea yield.
     */
    private Double expectedYield; //茶叶产量的最低提示值
    /**
     * Once true, the low-yield check is skipped on later save taps, so a second tap with the same
     * low value goes through.
     */
    private boolean lowYieldWarned = false; //是否警告过低

    //山场列表转换成String集合供选择器使用，
    //因此将山场和品种的ID另存到整形集合当中
    private List<Integer> fieldIds = new ArrayList<>(); //山场ID集合
    private List<Integer> plantIds = new ArrayList<>(); //品种ID集合

    //图片及类型集合
    private static final int REQUEST_CODE_PICK_IMAGE = 0x0010;
    /**
     * Maps a per-page key such as "step01Img" to the saved file path; a page holds at most one
     * entry because put replaces it, and deleteItem removes it.
     */
    private Map<String, String> imagePaths = new ArrayMap<>(); //map存储路径用于上传


    /* //////////////////////////////////////////////////////////////////////////
    // 回调过程：匿名内部类实现
    ////////////////////////////////////////////////////////////////////////// */
    ResultCallback<FieldBean> fieldCallback = new ResultCallback<FieldBean>() {
        @Override
        public void onSuccess(FieldBean response) {
            // On code "200" each plot's name and id are appended at the same index;
            // Integer.valueOf throws NumberFormatException if an id is not numeric text.
            if (response.getCode().equals("200")) {
                for (int i = 0; i < response.getRepData().getPlotMcVos().size(); i++) {
                    fieldNames.add(response.getRepData().getPlotMcVos().get(i).getPlot_name());
                    fieldIds.add(Integer.valueOf(response.getRepData().getPlotMcVos().get(i).getPlot_id()));
                }
            } else {
                // Any other code shows the server message and leaves both lists unchanged, so the
                // field row keeps showing the wait hint.
                ToastUtils.showLong(TechnologyActivity.this, response.getMsg());
            }
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.showLong(TechnologyActivity.this, getResources().getString(R.string.text_request_fail));
        }
    };

    /**
     * Only the level names are kept, and the chosen name itself is what gets saved.
     */
    ResultCallback<TechnoBean> levelCallback = new ResultCallback<TechnoBean>() {
        @Override
        public void onSuccess(TechnoBean response) {
            if (response.getCode().equals("200")) {
                for (int i = 0; i < response.getRepData().getCodes().size(); i++) {
                    levelNames.add(response.getRepData().getCodes().get(i).getName());
                }
            } else {
                ToastUtils.showLong(TechnologyActivity.this, response.getMsg());
            }
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.showLong(TechnologyActivity.this, getResources().getString(R.string.text_request_fail));
        }
    };

    ResultCallback<MsgBean> saveCallback = new ResultCallback<MsgBean>() {
        @Override
        public void onSuccess(MsgBean response) {
            // On success a "finish" event is posted on RxBus for other subscribers before this
            // screen closes.
            if (response.getCode().equals("200")) {
                ToastUtils.showLong(TechnologyActivity.this, getResources().getString(R.string.text_keep_success));
                RxBus.get().post("finish");
                finish();
            } else {
                ToastUtils.showLong(TechnologyActivity.this, response.getMsg());
            }
            // Hidden in both branches and in onError, to pair with showLoadingDialog before the
            // upload.
            hideLoadingDialog();
        }

        @Override
        public void onError(Throwable e) {
            hideLoadingDialog();
            ToastUtils.showLong(TechnologyActivity.this, getResources().getString(R.string.text_request_fail));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_technology);
        // Binding must come before setStatusBarColor and initViews, since both use bound views
        // such as status and rvTechnologySelected.
        ButterKnife.bind(this);
        BarUtils.setStatusBarColor(status, Color.parseColor("#FFFFFF"));
        TeaMakingComponentImpl.builder().build().inject(this);
        // One options picker is shared by the field, level and work-type rows; each tap sets its
        // label, data and listener again.
        optionsPicker = new PickerDialog(this, PickerDialog.TYPE_OPTIONS);
        timePicker = new PickerDialog(this, PickerDialog.TYPE_TIME);
        initViews();

        //进入页面就拉取一次山场数据
        presenter.loadFields(new ObserverBody<>(TechnologyActivity.this, fieldCallback));
        //拉取工艺级别
        presenter.loadCraftLevels(new ObserverBody<>(this, levelCallback));
    }

    //初始化View布局所有组件
    private void initViews() {
        //初始化顶部菜单RecyclerView
        menuAdapter = new MenuTechnologyAdapter(presenter.getMenuItems());

        //设置滑动布局管理
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // A horizontal list makes the menu a row of tabs above the pager.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTechnologySelected.setLayoutManager(layoutManager);
        rvTechnologySelected.setAdapter(menuAdapter);

        //点击菜单切换ViewPager页面
        menuAdapter.setOnItemChildClickListener((adapter, view, position) -> TechnologyActivity.this.onMenuItemClick(adapter, view, position));

        // The pager and the menu both come from the presenter, and a page index is used as the
        // menu index, so both lists are read by the same position.
        bannerItems = presenter.getBannerItems();
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), bannerItems);
        viewPager.setAdapter(pagerAdapter);

        //添加滑动监听
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            //页面切换时，状态码变化
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            //页面切换后，调用的方法：滑动后
            @Override
            public void onPageSelected(int position) {
                // Keeps currentPage and the menu highlight in step after a swipe; a menu tap also
                // arrives here through setCurrentItem.
                currentPage = position;
                menuAdapter.setPosition(position);
            }

            //onPageScrolled方法是页面滑动时候调用
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }
        });
    }

    //菜单监听
    private void onMenuItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Only moves the pager; currentPage and the highlight are then updated by onPageSelected.
        viewPager.setCurrentItem(position);
    }

    /* //////////////////////////////////////////////////////////////////////////
    // 点击以事件获取本地图片功能的实现
    ////////////////////////////////////////////////////////////////////////// */
    //RxBus消息传递最简使用（传递一个对象，响应-选择本地图片）
    @Subscribe(
            tags = {@Tag("start_activity")}
    )
    public void startMyActivity(BannerItem bannerItem) {
        // The passed item is not read; the result returns to onActivityResult, which stores it for
        // currentPage.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
    }

    //RxBus消息传递最简使用（传递一个对象，响应-删除图片）
    @Subscribe(
            tags = {@Tag("delete_item")}
    )
    public void deleteItem(BannerItem bannerItem) {
        // Removes only that item's key, so other pages keep their images.
        imagePaths.remove(bannerItem.getKey());
        Log.i("mImagePath", bannerItem.getKey() + "  " + imagePaths.size());
        menuAdapter.setSelected(bannerItem.getPosition(), false);
        // The overall status is cleared because at least one page now lacks an image.
        statusTechnology.setChecked(false);
    }


    /* //////////////////////////////////////////////////////////////////////////
    // 按钮事件类别
    // ButterKnife注入
    ////////////////////////////////////////////////////////////////////////// */
    @OnClick({R.id.technology_break, R.id.technology_field, R.id.technology_type,
            R.id.technology_Level, R.id.technology_typef, R.id.technology_time, R.id.technology_button})
    public void onClick(View view) {
        // Hides the keyboard first so the pickers and toasts are not covered by it.
        KeyboardUtils.hideSoftInput(this);
        switch (view.getId()) {
            //返回界面，不进行任何操作
            case R.id.technology_break:
                finish();
                break;
            //点击山场
            case R.id.technology_field:
                // The list stays empty until fieldCallback succeeds, so a tap before that only
                // shows a wait hint.
                if (fieldNames.size() > 0) {
                    optionsPicker.setOptionsLabel("选择山场").showOptions(fieldNames);
                    // The listener is replaced on every tap because the picker is shared; the last
                    // row tapped decides which handler receives the selection.
                    optionsPicker.setOptionsSelectListener((option1, option2, option3, v) -> {
                        TechnologyActivity.this.onFieldSelected(option1, option2, option3, v);
                    });
                } else {
                    ToastUtils.showLong(TechnologyActivity.this, "拉取数据中，请稍后");
                }
                break;
            //点击品种
            case R.id.technology_type:
                // Varieties depend on the field, so its id goes to VarietyCardActivity with type
                // 2, and the chosen variety comes back through the "VarietyCard" RxBus tag to
                // onVarietyChosen.
                if (fieldId != -1) {
                    Intent intent = new Intent(TechnologyActivity.this, VarietyCardActivity.class);
                    intent.putExtra("id", fieldId);
                    intent.putExtra("type", 2);
                    startActivity(intent);
                } else {
                    ToastUtils.showLong(TechnologyActivity.this, "请选择山场");
                }
                break;
            //点击加工级别
            case R.id.technology_Level:
                if (levelNames.size() > 0) {
                    optionsPicker.setOptionsLabel("选择加工级别").showOptions(levelNames);
                    optionsPicker.setOptionsSelectListener((option1, option2, option3, v) -> {
                        TechnologyActivity.this.onLevelSelected(option1, option2, option3, v);
                    });
                } else {
                    ToastUtils.showLong(TechnologyActivity.this, "拉取数据中，请稍后");
                }
                break;
            //点击加工作业类型
            case R.id.technology_typef:
                optionsPicker.setOptionsLabel("选择作业类型").showOptions(presenter.getWorkTypes());
                optionsPicker.setOptionsSelectListener((option1, option2, option3, v) -> {
                    TechnologyActivity.this.onWorkTypeSelected(option1, option2, option3, v);
                });
                break;
            //时间控件选择
            case R.id.technology_time:
                timePicker.setTimeLabel("开始时间");
                timePicker.setTimeSelectListener((date, v) -> {
                    TechnologyActivity.this.onStartTimeSelected(date, v);
                });
                break;
            //保存按钮，将收集的信息上传到后台
            case R.id.technology_button:
                // Each check shows a toast and breaks out of the switch on failure, so nothing is
                // uploaded until every check in this order passes.
                if (fieldId == -1) {
                    ToastUtils.showLong(TechnologyActivity.this, "请选择山场");
                    break;
                }

                if (varietyId == -1) {
                    ToastUtils.showLong(TechnologyActivity.this, "请选择品种");
                    break;
                }

                // The leaf weight is required; when it matches, the expected yield is weight ×
                // 0.11 / 3, so 300 gives 11.0.
                if (!technology_teagreen_ed.getText().toString().matches(AppConstants.NUMBER_PATTERN)) {
                    ToastUtils.showLong(TechnologyActivity.this, "茶青数量有误");
                    break;
                } else {
                    expectedYield = Double.parseDouble(technology_teagreen_ed.getText().toString()) * 0.11 / 3;
                }

                // The tea yield may be empty, but non-empty text must match NUMBER_PATTERN.
                if (!technology_tea_ed.getText().toString().equals("") && !technology_tea_ed.getText().toString().matches(AppConstants.NUMBER_PATTERN)) {
                    ToastUtils.showLong(TechnologyActivity.this, "茶叶产量有误");
                    break;
                }

                // With weight 300 and yield 10, 10 < 11.0, so the first tap only warns and sets
                // the flag, and the next tap continues; an empty yield skips this check.
                if (!lowYieldWarned && technology_tea_ed.getText().toString().matches(AppConstants.NUMBER_PATTERN) && Double.parseDouble(technology_tea_ed.getText().toString()) < expectedYield) {
                    ToastUtils.showLong(TechnologyActivity.this, "茶叶产量过低，再次确定将不会提示");
                    lowYieldWarned = true;
                    break;
                }

                // With 6 stored images an empty yield is no longer allowed.
                if (imagePaths.size() == 6 && !technology_tea_ed.getText().toString().matches(AppConstants.NUMBER_PATTERN)) {
                    ToastUtils.showLong(TechnologyActivity.this, "请输入茶叶产量");
                    break;
                }

                if (machimning_ed.getText().toString().equals("")) {
                    ToastUtils.showLong(TechnologyActivity.this, "请输入加工师");
                    break;
                }

                if (selectedLevel.equals("")) {
                    ToastUtils.showLong(TechnologyActivity.this, "请选择加工级别");
                    break;
                }

                if (selectedWorkType.equals("")) {
                    ToastUtils.showLong(TechnologyActivity.this, "请选择工艺类型");
                    break;
                }
                if (startTime.equals("")) {
                    ToastUtils.showLong(TechnologyActivity.this, "请选择开始时间");
                    break;
                }

                //给javabean赋值并转化成json
                CraftVoBean craftVoBean = new CraftVoBean();
                craftVoBean.setTleaves_id(varietyId);
                craftVoBean.setCraft_owner(machimning_ed.getText().toString());
                craftVoBean.setCraft_grade(selectedLevel);
                craftVoBean.setCraft_jtype(selectedWorkType);
                // startTime holds text from DateUtils.formatDateTime, which parseToMillis turns
                // back into milliseconds.
                craftVoBean.setCraft_stime(DateUtils.parseToMillis(startTime));
                craftVoBean.setCraft_etime(DateUtils.parseToMillis(startTime));
                // The leaf weight text already passed the NUMBER_PATTERN check above.
                craftVoBean.setLeaves_weight(Double.parseDouble(technology_teagreen_ed.getText().toString()));
                // An empty yield is sent as 0.0.
                if (technology_tea_ed.getText().toString().matches(AppConstants.NUMBER_PATTERN))
                    craftVoBean.setProduct_weight(Double.parseDouble(technology_tea_ed.getText().toString()));
                else craftVoBean.setProduct_weight(0.0);


                // Hidden again in saveCallback, whatever the outcome.
                showLoadingDialog();
                presenter.uploadCraft(
                        new ObserverBody<>(this, saveCallback),
                        JsonUtils.toJson(craftVoBean),
                        imagePaths);
                break;
            default:
                break;
        }
    }

    /* //////////////////////////////////////////////////////////////////////////
    // 选择器回调
    ////////////////////////////////////////////////////////////////////////// */

    //山场被选中
    private void onFieldSelected(int option1, int option2, int option3, View v) {
        //返回的分别是三个级别的选中位置
        if (fieldNames.size() > 0) {
            // option1 is the first-level index, used for both fieldNames and fieldIds because the
            // two lists share positions.
            String tx = fieldNames.get(option1);
            technology_field_tv.setText(tx);
            //记录对应的山场id
            fieldId = fieldIds.get(option1);
            // A variety chosen for the earlier field no longer applies, so the user must pick it
            // again.
            clearVariety();
        }
    }

    //加工级别被选中
    private void onLevelSelected(int option1, int option2, int option3, View v) {
        if (levelNames.size() > 0) {
            String tx = levelNames.get(option1);
            technology_Level_tv.setText(tx);
            selectedLevel = tx;
        }
    }

    //作业类型被选中
    private void onWorkTypeSelected(int option1, int option2, int option3, View v) {
        // Reads the work types from the presenter at selection time, by the same index the picker
        // showed.
        if (presenter.getWorkTypes().size() > 0) {
            String tx = presenter.getWorkTypes().get(option1);
            technology_typef_tv.setText(tx);
            selectedWorkType = tx;
        }
    }

    //开始时间被选中
    private void onStartTimeSelected(Date date, View v) {
        // The formatted text is both shown and stored, and save converts it back to milliseconds.
        String tx = DateUtils.formatDateTime(date);
        technology_time_tv.setText(tx);
        startTime = tx;
    }

    /* //////////////////////////////////////////////////////////////////////////
    // 获取本地图片
    ////////////////////////////////////////////////////////////////////////// */
    //获取选中图片的过程
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled pick or missing data is ignored; requestCode is not compared.
        if (resultCode == RESULT_OK && intent != null) {
            Uri uri = intent.getData();
            // Non-image content is rejected before any file is written or state changed.
            if (!ImageUtils.isImageUri(this, uri)) {
                ToastUtils.showLong(this, "图片格式不正确");
                return;
            }
            // The suffix comes from the file path of the URI, so a path of type "jpg" gives
            // ".jpg".
            String imageType = "." + ImageUtils.getImageType(UriUtil.getFilePath(this, uri)); //拿到图片后缀
            Bitmap bitmap = ImageUtils.loadCompressedBitmap(this, uri);

            //保存路径
            String mImagePath = AppConstants.IMAGE_DIR + "step0" + (currentPage + 1) + "Img" + imageType;
            String key = "step0" + (currentPage + 1) + "Img";

            //保存到文件
            ImageUtils.saveBitmap(
                    ImageUtils.compressBitmap(bitmap),
                    mImagePath
            );

            //保存到map
            imagePaths.put(key, mImagePath);
            Log.i("mImagePath", imagePaths.size() + "");

            //保存到文件列表，更新Adapter视图
            bannerItems.get(currentPage).setPath(uri.toString());
            pagerAdapter.notifyDataSetChanged();
            // Returns to the page that got the image after the adapter refresh.
            viewPager.setCurrentItem(currentPage);
            menuAdapter.setSelected(currentPage, true);
            // The overall status turns on only when every menu entry is selected.
            if (menuAdapter.isAllSelected()) {
                statusTechnology.setChecked(true);
            }
        }
    }

    /* //////////////////////////////////////////////////////////////////////////
    // 选择品种回调
    ////////////////////////////////////////////////////////////////////////// */
    @SuppressLint("SetTextI18n")
    @Subscribe(
            tags = {@Tag("VarietyCard")}
    )
    public void onVarietyChosen(VarietiesEntity bean) {
        // A null event is ignored; otherwise the id is kept for saving and the row shows "variety
        // - classify".
        if (bean != null) {
            varietyId = bean.getPlant_id();
            varietyName = bean.getVarieties();
            classifyName = bean.getClassify();
            technology_type_tv.setText(varietyName + " - " + classifyName);
        }
    }

    //重新选择山场后清除已选品种
    public void clearVariety() {
        // Resetting to -1 makes the save button ask for a variety again.
        varietyId = -1;
        varietyName = "";
        classifyName = "";
        technology_type_tv.setText("请选择品种");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Deletes the saved image directory when the activity is destroyed, whether or not an
        // upload took place.
        FileUtils.deleteRecursively(new File(AppConstants.IMAGE_DIR));
    }
}
