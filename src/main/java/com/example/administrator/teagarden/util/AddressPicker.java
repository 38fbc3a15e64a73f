package com.example.administrator.teagarden.util;

import android.app.Activity;

import com.example.administrator.teagarden.api.ApiClient;
import com.gartania.addresschoose.adapter.AddressPagerAdapter;
import com.gartania.addresschoose.bean.CountryBean;
import com.gartania.addresschoose.bean.ProvAndCityBean;
import com.gartania.addresschoose.bean.TownBean;
import com.gartania.addresschoose.bean.VillageBean;
import com.gartania.addresschoose.dialog.AddressSelectDialog;

import java.util.List;

import io.reactivex.Observer;

/**
 * 地址选择器
 */
public class AddressPicker {
    private Activity activity;
    private AddressSelectDialog picker;
    /**
     * Set when the last load reported failure; showPicker then calls reset on the dialog instead
     * of showing it.
     */
    private boolean pendingShow = false;
    /**
     * Must be set through setListener before a selection completes, because the selection callback
     * calls it without a null check.
     */
    private AddressListener listener;
    //实现AddressDataSource的方法，配置各级地址数据源的加载方法。
    private AddressPagerAdapter.AddressDataSource dataLoader = new AddressPagerAdapter.AddressDataSource() {
        // Province and city data arrive together in one ProvAndCityBean, so there is no separate
        // city loader; each later level passes the names chosen so far, each escaped by
        // encodeUnicode.
        @Override
        public void loadProvinces(Observer<ProvAndCityBean> observer) {
            //加载省市级
            ApiClient.getInstance().getProvinces(observer);
        }

        @Override
        public void loadCountries(Observer<CountryBean> observer, String province, String city) {
            //加载区县级
            ApiClient.getInstance().getCities(observer,encodeUnicode(province),encodeUnicode(city));
        }

        @Override
        public void loadTowns(Observer<TownBean> observer, String province, String city, String country) {
            //加载乡镇级
            ApiClient.getInstance().getTowns(observer,encodeUnicode(province),encodeUnicode(city),encodeUnicode(country));
        }

        @Override
        public void loadVillages(Observer<VillageBean> observer, String province, String city, String country, String village) {
            //加载村级
            ApiClient.getInstance().getVillages(observer,encodeUnicode(province),encodeUnicode(city),encodeUnicode(country),encodeUnicode(village));
        }
    };

    /**
     * Delegates with no preselected address and 0 for the dialog's height parameter.
     */
    public AddressPicker(Activity activity) {
        this(activity,null,0);
    }


    /**
     * 指定显示的省、市、区县、乡镇
     * @param activity
     * @param selectedAddress 要显示的省市区县，包括区县名称的村镇列表
     * @param screenHeightPct 传给选择对话框的显示参数
     */
    public AddressPicker(Activity activity, List<String> selectedAddress, int screenHeightPct) {
        this.activity=activity;
        // This state listener shows the dialog as soon as a load succeeds, so a picker built here
        // opens by itself once its data arrives.
        setup(selectedAddress, screenHeightPct, new AddressPagerAdapter.LoadStateListener() {
            @Override
            public void onSuccess() {
                pendingShow=false;
                // Keeps show from being called on a dialog already on screen when more than one
                // load succeeds.
                if(!picker.isShowing()){
                    picker.show();
                }
            }

            @Override
            public void onFailure() {
                pendingShow=true;
            }
        });
    }

    /**
     * 初始化，设置数据源和列表选择监听事件
     * @param selectedAddress 要显示的省市区县，包括区县名称的村镇列表
     * @param screenHeightPct 传给选择对话框的显示参数
     * @param stateListener 加载状态变化监听器
     */
    private void setup(List<String> selectedAddress, int screenHeightPct, AddressPagerAdapter.LoadStateListener stateListener){
        picker = new AddressSelectDialog(activity,dataLoader,selectedAddress,screenHeightPct,stateListener);
        picker.setListener(new AddressSelectDialog.AddressSelectListener() {
            @Override
            public void onAddressSelected(String province, String city, String county, String street, String code) {
                //选择完成，回调选中的地址
                listener.onAddressSelected(province,city,county,street,code);
            }
        });
    }
    /**
     * 显示选择器
     */
    public void showPicker(){
        // With data loaded and the dialog hidden, it is shown; otherwise, after a failed load,
        // reset is called on the dialog, and if the picker came from the constructor its state
        // listener shows it on a later successful load. If neither case holds, nothing happens.
        if(picker.hasAddressData() && !picker.isShowing()){
            picker.show();
        }else if(pendingShow){
            picker.reset();
        }

    }

    /**
     * 使用新的要显示的省市区县重新创建选择器
     * @param selectedAddress 要显示的省市区县，包括区县名称的村镇列表
     * @param screenHeightPct 传给选择对话框的显示参数
     */
    public void show(List<String> selectedAddress, int screenHeightPct){
        // Replaces the current dialog with a new one; unlike the constructor's listener, this one
        // only tracks pendingShow and never shows the dialog, so callers follow with showPicker.
        setup(selectedAddress, screenHeightPct, new AddressPagerAdapter.LoadStateListener() {
            @Override
            public void onSuccess() {
                pendingShow=false;
            }

            @Override
            public void onFailure() {
                pendingShow=true;
            }
        });
    }

    /**
     * 设置地址列表选择监听事件
     * @param listener
     */
    public void setListener(AddressListener listener) {
        this.listener = listener;
    }

    /**
     * 获取地址列表选择监听事件
     * @return
     */
    public AddressListener getListener() {
        return listener;
    }

    /**
     * 地址列表选择监听接口
     */
    public interface AddressListener{
        void onAddressSelected(String province, String city, String county, String street, String code);
    }

    // 将每个字符转为十六进制Unicode转义形式
    public String encodeUnicode(String str) {
        StringBuffer sb= new StringBuffer();
        char ch[] = str.toCharArray();
        for(int i=0; i<ch.length; i++) {
            sb.append("\\u"+Integer.toHexString(ch[i]));
        }
        return sb.toString();
    }
}
