/*
 * Wraps one shared Retrofit service that app screens use to reach the tea-garden backend. It
 * covers login and SMS codes, gardens and plots, farm work, QR codes, stock in and out, cameras,
 * weather stations, addresses and account settings. getInstance builds the object lazily; the
 * constructor creates ApiService from a lenient Gson converter, an RxJava2 call adapter and the
 * static OkHttpClient. Most methods pack their arguments into a map or a multipart body, get an
 * Observable from ApiService, and hand it with the caller's Observer to RequestExecutor.execute. A
 * few return the Observable so the caller subscribes itself.
 */
package com.example.administrator.teagarden.api;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.Observer;

import com.example.administrator.teagarden.rx.RequestExecutor;
import com.example.administrator.teagarden.api.service.ApiService;
import com.example.administrator.teagarden.base.AppConstants;
import com.example.administrator.teagarden.entity.BaseResponse;
import com.example.administrator.teagarden.entity.bean.CameraListBean;
import com.example.administrator.teagarden.entity.bean.CamerasBean;
import com.example.administrator.teagarden.entity.bean.DataSevenBean;
import com.example.administrator.teagarden.entity.bean.FarmBean;
import com.example.administrator.teagarden.entity.bean.FertilizerBean;
import com.example.administrator.teagarden.entity.bean.FieldBean;
import com.example.administrator.teagarden.entity.bean.FieldToVarieyBean;
import com.example.administrator.teagarden.entity.bean.GardenBean;
import com.example.administrator.teagarden.entity.bean.LoginBean;
import com.example.administrator.teagarden.entity.bean.MonitoringBean;
import com.example.administrator.teagarden.entity.bean.MonitoringListBean;
import com.example.administrator.teagarden.entity.bean.MsgBean;
import com.example.administrator.teagarden.entity.bean.NoticeBean;
import com.example.administrator.teagarden.entity.bean.QrcodeBean;
import com.example.administrator.teagarden.entity.bean.RecordDetailsBean;
import com.example.administrator.teagarden.entity.bean.SmallVarietyBean;
import com.example.administrator.teagarden.entity.bean.TeaMakingBean;
import com.example.administrator.teagarden.entity.bean.TeaVarietiesBean;
import com.example.administrator.teagarden.entity.bean.TechnoBean;
import com.example.administrator.teagarden.entity.bean.TwocodeMoreBean;
import com.example.administrator.teagarden.entity.bean.UserInfosBean;
import com.example.administrator.teagarden.entity.bean.VersionAppBean;
import com.example.administrator.teagarden.entity.bean.WarehousingBean;
import com.example.administrator.teagarden.entity.beauty.RegisterBeauty;
import com.example.administrator.teagarden.entity.json.BindInfoVo;
import com.example.administrator.teagarden.entity.json.GardenVos;
import com.example.administrator.teagarden.entity.json.PlantType;
import com.example.administrator.teagarden.entity.json.PlotVos;
import com.example.administrator.teagarden.entity.json.QualityType;
import com.example.administrator.teagarden.util.FileUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.gartania.addresschoose.bean.CountryBean;
import com.gartania.addresschoose.bean.ProvAndCityBean;
import com.gartania.addresschoose.bean.TownBean;
import com.gartania.addresschoose.bean.VillageBean;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Api 请求
 */
public class ApiClient {

    /**
     * Set once in the constructor and never reassigned. Every request method reads it, so all
     * calls go through one Retrofit proxy with the same converter, call adapter and client.
     */
    private ApiService apiService;


    private static Context context;

    /**
     * 缓存设置
     */
    private static Cache cache = new Cache(FileUtils.getExternalDirectory(AppConstants.HTTP_CACHE_DIR), 10 * 1024 * 1024);

    /**
     * Static, so every ApiClient shares the same connection pool and interceptors. The same
     * AppConstants.TIMEOUT value, in seconds, bounds connecting, reading and writing, and each
     * limit applies on its own. BASIC logging records only the request and response lines, not
     * headers or bodies, so uploaded images are not written to the log. OkHttp runs application
     * interceptors in the order they are added. The logger therefore wraps TokenInterceptor: it
     * sees the request before TokenInterceptor handles it and the response after TokenInterceptor
     * returns.
     */
    private static final OkHttpClient httpClient = new OkHttpClient.Builder()
            .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
            .connectTimeout(AppConstants.TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(AppConstants.TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(AppConstants.TIMEOUT, TimeUnit.SECONDS).addInterceptor(new TokenInterceptor()).build();

    /**
     * 单例实例
     */
    private static ApiClient instance;


    /**
     * Private, so the only way to get an instance is getInstance. The Retrofit setup here runs
     * once per instance.
     */
    private ApiClient() {
        // Lenient mode makes Gson accept JSON that strict parsing rejects, such as unquoted names
        // or single-quoted strings. Slightly malformed server replies can then still map onto the
        // beans instead of ending the Observable with a parse error.
        Gson gson = new GsonBuilder()
                .setLenient().create();
        // The base URL comes from the teagarden.baseUrl system property when it is set, and
        // otherwise from the built-in default. Retrofit requires it to end with a slash so
        // relative endpoint paths resolve under it. RxJava2CallAdapterFactory is what allows
        // ApiService methods to return Observable.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("teagarden.baseUrl", "http://tea.example/tea-IPS-Web/"))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(httpClient)
                .build();
        // Retrofit builds a dynamic proxy for the interface here. No request is sent until an
        // Observable returned by one of its methods is subscribed.
        apiService = retrofit.create(ApiService.class);

    }

    /**
     * 获取单例实例
     */
    public static ApiClient getInstance() {
        // Only the first call builds the client. Every later call returns that same object, so the
        // Retrofit setup cost is paid once.
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /**
     * 获取ApiService
     */
    public ApiService getApiService() {
        // Gives callers the raw service for endpoints that have no wrapper here. Calls made
        // through it skip RequestExecutor.execute, so the caller must subscribe on its own.
        return apiService;
    }


    /**
     * 登录/注册获取验证码
     */
    public void sendSmsCode(Observer<MsgBean> observer, final String phone) {
        // The phone string goes to the service unchanged, and the reply reaches the observer as a
        // MsgBean.
        RequestExecutor.execute(observer, apiService.getRegisterVerification(phone));
    }

    /**
     * 注册
     */
    public void register(Observer<LoginBean> observer, RegisterBeauty registerBeauty) {
        // The map keys must match the names the register endpoint reads. Both password and
        // repassword are sent as entered; nothing here checks that they match.
        Map<String, String> map = new HashMap<>();
        map.put("phonenum", registerBeauty.getPhonenum());
        map.put("smscode", registerBeauty.getSmscode());
        map.put("password", registerBeauty.getPassword());
        map.put("repassword", registerBeauty.getRepassword());
        RequestExecutor.execute(observer, apiService.register(map));
    }

    /**
     * 登录
     */
    public void login(Observer<LoginBean> observer, String phone, String password) {
        // The phone number is sent under the key username, not phonenum as in the SMS flows.
        Map<String, String> map = new HashMap<>();
        map.put("username", phone);
        map.put("password", password);
        RequestExecutor.execute(observer, apiService.login(map));
    }


    /**
     * 发送重置密码短信验证码
     */
    public void sendResetSmsCode(Observer<MsgBean> observer, String phone) {
        RequestExecutor.execute(observer, apiService.getLoginVerification(phone));
    }

    /**
     * 短信验证码登录
     */
    public void loginWithSmsCode(Observer<LoginBean> observer, String phone, String smsCode) {
        // Uses the same phonenum and smscode keys as register, so one RegisterBeauty-style form
        // can feed either call.
        Map<String, String> map = new HashMap<>();
        map.put("phonenum", phone);
        map.put("smscode", smsCode);
        RequestExecutor.execute(observer, apiService.loginByPhone(map));
    }

    /**
     * 获取忘记密码验证码
     */
    public void checkSmsCode(Observer<MsgBean> observer, String phoneNum) {
        RequestExecutor.execute(observer, apiService.getForgetVerification(phoneNum));
    }

    /**
     * 重置密码
     */
    public void resetPassword(Observer<MsgBean> observer, RegisterBeauty registerBeauty) {
        // RegisterBeauty is reused here. Its password field carries the new password and is sent
        // under newpassword, while repassword keeps its own key.
        Map<String, String> map = new HashMap<>();
        map.put("phonenum", registerBeauty.getPhonenum());
        map.put("smscode", registerBeauty.getSmscode());
        map.put("newpassword", registerBeauty.getPassword());
        map.put("repassword", registerBeauty.getRepassword());
        RequestExecutor.execute(observer, apiService.modifyPassword(map));
    }

    /**
     * 获取通知列表
     */
    public void getNotices(Observer<NoticeBean> observer) {
        RequestExecutor.execute(observer, apiService.getNoticeList());
    }


    /*******************************************************茶园录*******************************************************/

    /**
     * 获取地块列表
     */
    public void getFieldList(Observer<FieldBean> observer) {
        // The fixed string "PS" is passed unchanged as the only argument to getUserPlots.
        RequestExecutor.execute(observer, apiService.getUserPlots("PS"));
    }

    /**
     * 获取品种
     */
    public void getTeaVarieties(Observer<TeaVarietiesBean> observer) {
        // Takes no arguments. The full variety list arrives in one TeaVarietiesBean.
        RequestExecutor.execute(observer, apiService.getPlants());
    }

    /**
     * 获取小品种
     */
    public void getSmallVarieties(Observer<SmallVarietyBean> observer) {
        RequestExecutor.execute(observer, apiService.getPlantTypeParam());
    }


    /*******************************************************二维码*******************************************************/


    /**
     * 获取二维码质量
     */
    public void getQrcodeQualities(Observer<QrcodeBean> observer) {
        // Like the other parameter lookups below, this sends a fixed category key. Supporting a
        // new category means adding a method with its own key.
        RequestExecutor.execute(observer, apiService.getQualityParam("PLANT_QUALITY"));
    }

    /*******************************************************制茶*******************************************************/


    /**
     * 获取制作工艺
     */
    public void getTechnologies(Observer<TechnoBean> observer) {
        // The key CRAFT_LEVEL selects the craft parameter list, which is parsed as TechnoBean.
        RequestExecutor.execute(observer, apiService.getTechnoParam("CRAFT_LEVEL"));
    }


    /*******************************************************管理*******************************************************/

    /**
     * 获取施肥方式参数
     */
    public void getFertilizeWays(Observer<FertilizerBean> observer) {
        // This method and the four that follow all parse into FertilizerBean. Only the key and the
        // service method differ, so one Observer type can handle any of them.
        RequestExecutor.execute(observer, apiService.getFertilizerParam("FERTILIZE_WAY"));
    }

    /**
     * Same reply type as getFertilizeWays, sent with the FERTILIZE_TYPE key through
     * getFertilizerOptions.
     */
    public void getFertilizeTypes(Observer<FertilizerBean> observer) {
        RequestExecutor.execute(observer, apiService.getFertilizerOptions("FERTILIZE_TYPE"));
    }

    public void getFertilizeDosages(Observer<FertilizerBean> observer) {
        RequestExecutor.execute(observer, apiService.getFertilizerCatalog("FERTILIZE_DOSAGE"));
    }

    /**
     * 获取打药分类参数
     */
    public void getProtectionTypes(Observer<FertilizerBean> observer) {
        // The spraying lookups reuse FertilizerBean as their reply type even though they go
        // through their own keys.
        RequestExecutor.execute(observer, apiService.getFertilizerGrades("PROTECTION_TYPE"));
    }

    /**
     * 获取施打药剂量参数
     */
    public void getProtectionDosages(Observer<FertilizerBean> observer) {
        RequestExecutor.execute(observer, apiService.getFertilizerUnits("PROTECTION_DOSAGE"));
    }

    /*******************************************************上传*******************************************************/

    /**
     * 获取采摘品种
     */
    public void getFieldToVarieties(Observer<FieldToVarieyBean> observer, int plot_id) {
        // The plot id is passed as an int straight to the service, with no map.
        RequestExecutor.execute(observer, apiService.getPlantsByPlot(plot_id));
    }

    /**
     * 根据品种查采摘的品种
     */
    public void getFieldVarietiesById(Observer<FieldToVarieyBean> observer, int plant_id) {
        // Same reply type as getFieldToVarieties, but the lookup is by plant id rather than plot
        // id.
        RequestExecutor.execute(observer, apiService.getPickPlant(plant_id));
    }

    /*******************************************************二维码*******************************************************/

    /**
     * 获取二维码
     */
    public void getQrcodes(Observer<QrcodeBean> observer, String plot_id, String qrcode_breed, String create_time, int currentPage) {
        // A raw HashMap holding only strings. The page number is turned into text by
        // concatenation, so 3 becomes "3", and the page size is always "4".
        Map map = new HashMap();
        map.put("plot_id", plot_id);
        map.put("qrcode_breed", qrcode_breed);
        map.put("create_time", create_time);
        map.put("currentPage", currentPage + "");
        map.put("pageSize", "4");
        RequestExecutor.execute(observer, apiService.listQrcodes(map));
    }


    /**
     * 搜索二维码记录
     */
    public void getMoreTwocodes(Observer<TwocodeMoreBean> observer, int currentPage) {
        // Only the paging pair is sent, with no plot, breed or date filters. The page size matches
        // getQrcodes at "4".
        Map map = new HashMap();
        map.put("pageSize", "4");
        map.put("currentPage", currentPage + "");
        RequestExecutor.execute(observer, apiService.searchQrcodeCrafts(map));
    }

    /**
     * 申请二维码
     */
    public void addQrcode(Observer<MsgBean> observer, String agriculture_id) {
        // The id is sent as the single argument to createQrcode.
        RequestExecutor.execute(observer, apiService.createQrcode(agriculture_id));
    }

    /**
     * 删除农事
     */
    public void deleteFarm(Observer<MsgBean> observer, String farm_id) {
        // The farm id is sent through the service method updateQrcode.
        RequestExecutor.execute(observer, apiService.updateQrcode(farm_id));
    }

    /*******************************************************农事*******************************************************/

    /**
     * 获取农事
     */
    public void getFarms(Observer<FarmBean> observer, String jobtype, String plot_id, String create_time, int currentPage) {
        // The argument names differ from the keys: jobtype goes under type and create_time under
        // stime. Paging works as in getQrcodes, with four records per page.
        Map map = new HashMap();
        map.put("type", jobtype);
        map.put("plot_id", plot_id);
        map.put("stime", create_time);
        map.put("currentPage", currentPage + "");
        map.put("pageSize", "4");
        RequestExecutor.execute(observer, apiService.listFarms(map));
    }

    /**
     * 提交采摘
     */
    public void submitPlant(Observer<MsgBean> observer, String plantVo, String base64Images) {
        // Both values are already strings. The images travel as Base64 text inside the map, not as
        // multipart file parts as in submitCraft.
        Map<String, String> map = new HashMap<>();
        map.put("plantVo", plantVo);
        map.put("base64Images", base64Images);
        RequestExecutor.execute(observer, apiService.createPlant(map));
    }

    /**
     * 提交农事
     */
    public void submitFarm(Observer<MsgBean> observer, String farmVo, String base64Images, String dosageVos) {
        // The dosageVos argument is sent under the singular key dosageVo.
        Map<String, String> map = new HashMap<>();
        map.put("farmVo", farmVo);
        map.put("base64Images", base64Images);
        map.put("dosageVo", dosageVos);
        RequestExecutor.execute(observer, apiService.createFarm(map));
    }


    /*******************************************************茶工艺*******************************************************/

    /**
     * 获取茶工艺
     */
    public void getTeaMakings(Observer<TeaMakingBean> observer, String pcode, String craft_grade, String craft_stime, int currentPage) {
        // Three filters plus paging, with the page size fixed at "4" like the other listing calls.
        Map map = new HashMap();
        map.put("pcode", pcode);
        map.put("craft_grade", craft_grade);
        map.put("craft_stime", craft_stime);
        map.put("currentPage", currentPage + "");
        map.put("pageSize", "4");
        RequestExecutor.execute(observer, apiService.searchCrafts(map));
    }


    /**
     * Builds a multipart/form-data body with craftVo as a text part, then adds one image part per
     * map entry. Each entry's key becomes the part name and its value is a file path. Entries
     * whose file does not exist are skipped without any error. An empty map, or one where every
     * path is missing, sends only craftVo.
     */
    public void submitCraft(Observer<MsgBean> observer, String craftVo, Map<String, String> pathMap) {
        //创建RequestBody
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        //创建formdata表单
        builder.addFormDataPart("craftVo", craftVo);

        //循环添加图片
        for (Map.Entry<String, String> entry : pathMap.entrySet()) {
            File file = new File(entry.getValue());
            if (file.exists()) {
                builder.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
            }
        }
        // The assembled body goes to createCraft as one request.
        RequestExecutor.execute(observer, apiService.createCraft(builder.build()));
    }

    /*******************************************************茶叶仓库*******************************************************/

    public void submitPick(Observer<MsgBean> observer, String pickVo, String base64Images) {
        // Same layout as submitPlant, with the record string under the key pickVo.
        Map<String, String> map = new HashMap<>();
        map.put("pickVo", pickVo);
        map.put("base64Images", base64Images);
        RequestExecutor.execute(observer, apiService.createPick(map));
    }

    /**
     * 修改茶工艺
     */
    public void updateCraft(Observer<MsgBean> observer, int craftid, Map<String, String> pathMap) {
        //创建RequestBody
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        //创建formdata表单
        builder.addFormDataPart("craft_id", craftid + "");
        //循环添加图片
        for (Map.Entry<String, String> entry : pathMap.entrySet()) {
            // Same image loop as submitCraft, but the first text part is craft_id: an id of 42 is
            // sent as "42".
            File file = new File(entry.getValue());
            if (file.exists()) {
                builder.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
            }
        }
        // The body goes to uploadCraftImgs rather than createCraft.
        RequestExecutor.execute(observer, apiService.uploadCraftImgs(builder.build()));

    }

    /**
     * 扫码入库
     */
    public void addQrcodes(Observer<MsgBean> observer, String qrcodepri_num, String address, String address_town) {
        // All QR code numbers go in one string under qrcodepri_num. Any batching format inside it
        // is decided by the caller.
        Map<String, String> map = new HashMap<>();
        map.put("qrcodepri_num", qrcodepri_num);
        map.put("address", address);
        map.put("address_town", address_town);
        RequestExecutor.execute(observer, apiService.createInStock(map));
    }

    /**
     * 批量出库
     */
    public void updateQrcodes(Observer<MsgBean> observer, String qrcodepri_num, String address, String address_town) {
        // Sends the same three fields as addQrcodes, but to createOutStock.
        Map<String, String> map = new HashMap<>();
        map.put("qrcodepri_num", qrcodepri_num);
        map.put("address", address);
        map.put("address_town", address_town);
        RequestExecutor.execute(observer, apiService.createOutStock(map));
    }

    /**
     * 获取入库记录
     */
    public void getWarehousings(Observer<WarehousingBean> observer, String plot_id, String qrcode_breed, String update_time, int currentPage) {
        // The update_time argument is sent under the key istock_time. Paging uses four records per
        // page.
        Map map = new HashMap();
        map.put("plot_id", plot_id);
        map.put("qrcode_breed", qrcode_breed);
        map.put("istock_time", update_time);
        map.put("currentPage", currentPage + "");
        map.put("pageSize", "4");
        RequestExecutor.execute(observer, apiService.listInStock(map));
    }

    /**
     * 获取出库记录
     */
    public void getWarehousingRecords(Observer<WarehousingBean> observer, String plot_id, String qrcode_breed, String update_time, int currentPage) {
        // Uses the same key set as getWarehousings, including istock_time. Only the service
        // method, listOutStock, differs.
        Map map = new HashMap();
        map.put("plot_id", plot_id);
        map.put("qrcode_breed", qrcode_breed);
        map.put("istock_time", update_time);
        map.put("currentPage", currentPage + "");
        map.put("pageSize", "4");
        RequestExecutor.execute(observer, apiService.listOutStock(map));
    }

    public void getRecordDetails(Observer<RecordDetailsBean> observer, String id) {
        // The id string goes straight to getQrcodeById, and the reply is parsed as
        // RecordDetailsBean.
        RequestExecutor.execute(observer, apiService.getQrcodeById(id));
    }

    /**
     * 添加摄像头
     */
    public void addCamera(Observer<CamerasBean> observer, String camera_name, int camera_type, int plot_id, String camera_sno, String camera_verifycode, String camera_public) {
        // A Map<String, Object> keeps camera_type and plot_id as boxed Integers. The string-map
        // methods above turn numbers into text first.
        Map<String, Object> map = new HashMap<>();
        map.put("camera_name", camera_name);
        map.put("camera_type", camera_type);
        map.put("plot_id", plot_id);
        map.put("camera_sno", camera_sno);
        map.put("camera_verifycode", camera_verifycode);
        map.put("camera_public", camera_public);
        RequestExecutor.execute(observer, apiService.addCamera(map));
    }

    /**
     * 添加气象
     */
    public void addMonitoring(Observer<MonitoringBean> observer, String fldstn_name, int plot_id, String fldstn_sno, String fldstn_public) {
        // plot_id stays an Integer here, as in addCamera.
        Map<String, Object> map = new HashMap<>();
        map.put("fldstn_name", fldstn_name);
        map.put("plot_id", plot_id);
        map.put("fldstn_sno", fldstn_sno);
        map.put("serialNumber", "") ;
        map.put("fldstn_public", fldstn_public);
        RequestExecutor.execute(observer, apiService.addMonitoring(map));
    }

    /**
     * 获取列表
     */
    public void getCameraList(Observer<CameraListBean> observer, int currentPage) {
        // currentPage stays an Integer while pageSize is the string "6". Camera pages hold six
        // entries, unlike the four used by the record lists.
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", currentPage);
        map.put("pageSize", "6");
        RequestExecutor.execute(observer, apiService.listCameras(map));
    }

    /**
     * 控制摄像头
     */
    public void controlCamera(Observer<MsgBean> observer, String deviceSerial, int direction) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSerial", deviceSerial);
        // The direction int is sent as is. Which values the endpoint accepts is not defined here.
        map.put("direction", direction);
        RequestExecutor.execute(observer, apiService.controlCamera(map));
    }


    /**
     * 查询摄像头状态
     */
    public void queryCameraStatus(Observer<MsgBean> observer, String deviceSerial) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSerial", deviceSerial);
        // Only the device serial is sent, through the service method stopCamera.
        RequestExecutor.execute(observer, apiService.stopCamera(map));
    }

    /**
     * 获取检测站列表
     */
    public void getMonitoringList(Observer<MonitoringListBean> observer, int currentPage) {
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", currentPage);
        map.put("pageSize", "6");
        RequestExecutor.execute(observer, apiService.listMonitoring(map));
    }

    /**
     * 获取检测站基础数据当前时间
     */
    public Observable<DataSevenBean> getDataSeven(Map<String, Object> param) {
        // Returns the Observable instead of passing it to RequestExecutor. Nothing is requested
        // until the caller subscribes, and the caller handles threading and errors. The param map
        // goes through unchanged.
        return apiService.getFieldDataToday(param);
    }


    /*******************************************************固定字段*******************************************************/


    /**
     * 获取基础数据七天
     */
    public Observable<DataSevenBean> getDataSevenByKey(String justAkey) {
        // Also returns an unsubscribed Observable. The key string is the only argument.
        return apiService.getFieldDataSeven(justAkey);
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo(Observer<UserInfosBean> observer) {
        // Takes no arguments and relies only on the client's shared setup.
        RequestExecutor.execute(observer, apiService.getUserInfo());
    }


    /**
     * 上传农事
     */
    public Observable<BaseResponse<GardenVos.RepData>> getGardenVos(String key) {
        // Returns the wrapped BaseResponse Observable so the caller can combine it with other
        // streams before subscribing.
        return apiService.getGardenList(key);
    }

    /**
     * 获取苗园基地
     */
    public void getGardens(Observer<GardenBean> observer, String ank) {
        // The single string argument goes to getGardens unchanged.
        RequestExecutor.execute(observer, apiService.getGardens(ank));
    }

    /**
     * id 是plot_id
     */
    public Observable<BaseResponse<PlotVos.RepData>> getPlotVos(int id) {
        // Returns an Observable for the caller to subscribe; the int is sent to getGardenPlants.
        return apiService.getGardenPlants(id);
    }

    /**
     * 获取更换手机号验证码
     */
    public void getVerifyCode(Observer<MsgBean> observer, String id) {
        // The id string goes to getModifyPhoneVerification; the code is later sent back through
        // changePhone.
        RequestExecutor.execute(observer, apiService.getModifyPhoneVerification(id));
    }

    /**
     * 更换手机号
     */
    public void changePhone(Observer<MsgBean> observer, String newphonenum, String smscode) {
        // Sends the new number and the SMS code obtained through getVerifyCode.
        Map<String, Object> map = new HashMap<>();
        map.put("newphonenum", newphonenum);
        map.put("smscode", smscode);
        RequestExecutor.execute(observer, apiService.modifyPhone(map));
    }


    /*******************************************************苗园申请*******************************************************/

    /**
     * 提交创建地块
     */
    public void submitGarden(Observer<MsgBean> observer, List<File> images, String garden_id, String plantVos, String plotVo) {

        // Sets the multipart type explicitly to multipart/form-data. MediaType.parse gets a fixed,
        // well-formed string, so requireNonNull passes. The three text parts are added before any
        // images.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(Objects.requireNonNull(MediaType.parse("multipart/form-data")));
        builder.addFormDataPart("garden_id", garden_id);
        builder.addFormDataPart("plantVos", plantVos);
        builder.addFormDataPart("plotVo", plotVo);

        // With a null or empty list only the three text parts are sent.
        if (images != null && !images.isEmpty()) {
            for (File image : images) {
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), image);
                // Every image part has the same name, base64Images, even though it carries raw
                // file content. Its file name is the current millisecond time plus the extension
                // from FileUtils: a time of 1234 with extension jpg gives "1234.jpg". Two images
                // handled in the same millisecond get the same file name.
                builder.addFormDataPart("base64Images", System.currentTimeMillis() + "." + FileUtils.getFileExtension(image.getAbsolutePath()), requestBody);
            }
        }
        // The finished body goes to createPlot.
        RequestExecutor.execute(observer, apiService.createPlot(builder.build()));
    }


    /**
     * 获取植物类型
     */
    public void getPlantTypes(Observer<PlantType> observer) {
        RequestExecutor.execute(observer, apiService.getPlantTypes("PLANT_TYPE"));
    }

    /**
     * 获取质量类型
     */
    public void getQualityTypes(Observer<QualityType> observer) {
        RequestExecutor.execute(observer, apiService.getQualityTypes("PLANT_QUALITY"));
    }



    /*****************************************闲置的信息苗园****************************************/

    /**
     * 提交修改后的茶园（参数是 gardenVo 的 JSON，ModifyTeaGardenActivity 用它修改茶园介绍）
     */
    public void deleteGardenPlant(Observer<MsgBean> observer, String plot_plant_id) {
        // The plot_plant_id is sent as the only argument to the service method updateGarden.
        RequestExecutor.execute(observer, apiService.updateGarden(plot_plant_id));
    }

    /**
     * 保存地块*
     */
    public void updatePlot(Observer<MsgBean> observer, List<File> images, String gardenVo, String plantVos, String del_plants, String del_pimgs) {

        // The gardenVo argument is sent under the part name plotVo. The two deletion lists go as
        // text parts next to it.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(Objects.requireNonNull(MediaType.parse("multipart/form-data")));
        builder.addFormDataPart("plotVo", gardenVo);
        builder.addFormDataPart("plantVos", plantVos);
        builder.addFormDataPart("del_plants", del_plants);
        builder.addFormDataPart("del_pimgs", del_pimgs);

        // A null or empty list skips the loop, so only the four text parts are sent.
        if (images != null && !images.isEmpty()) {
            for (File image : images) {
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), image);
                builder.addFormDataPart("base64Images", System.currentTimeMillis() + "." + FileUtils.getFileExtension(image.getAbsolutePath()), requestBody);
            }
        }
        // The body goes to reApplyPlot.
        RequestExecutor.execute(observer, apiService.reApplyPlot(builder.build()));
    }

    /**
     * 保存苗园*
     */
    public void updateGarden(Observer<MsgBean> observer, List<File> images, String gardenVo, String plantVos, String plotVo) {
        // Same body layout as submitGarden, except gardenVo replaces garden_id. It is sent to
        // saveGarden.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(Objects.requireNonNull(MediaType.parse("multipart/form-data")));
        builder.addFormDataPart("gardenVo", gardenVo);
        builder.addFormDataPart("plantVos", plantVos);
        builder.addFormDataPart("plotVo", plotVo);
        if (images != null && !images.isEmpty()) {
            for (File image : images) {
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), image);
                builder.addFormDataPart("base64Images", System.currentTimeMillis() + "." + FileUtils.getFileExtension(image.getAbsolutePath()), requestBody);
            }
        }
        RequestExecutor.execute(observer, apiService.saveGarden(builder.build()));
    }


    /**
     * 重新提交苗园及地块
     */
    public void updateGardenAndPlot(Observer<MsgBean> observer, List<File> imaes, String gardenVo, String plantVos, String plotVo, String del_plants, String del_pimages) {

        // Combines the garden and plot parts with both deletion lists. The del_pimages argument is
        // sent under del_pimgs.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(Objects.requireNonNull(MediaType.parse("multipart/form-data")));
        builder.addFormDataPart("gardenVo", gardenVo);
        builder.addFormDataPart("plantVos", plantVos);
        builder.addFormDataPart("plotVo", plotVo);
        builder.addFormDataPart("del_plants", del_plants);
        builder.addFormDataPart("del_pimgs", del_pimages);
        if (imaes != null && !imaes.isEmpty()) {
            for (File image : imaes) {
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), image);
                builder.addFormDataPart("base64Images", System.currentTimeMillis() + "." + FileUtils.getFileExtension(image.getAbsolutePath()), requestBody);
            }
        }
        // The body goes to reApplyGarden.
        RequestExecutor.execute(observer, apiService.reApplyGarden(builder.build()));
    }


    /**
     * image must not be null, because both the part body and its file name come from it. The
     * single part is named imgBase64 and is sent to savePortrait.
     */
    public void uploadImage(Observer<MsgBean> observer, File image) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), image);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(Objects.requireNonNull(MediaType.parse("multipart/form-data")));
        builder.addFormDataPart("imgBase64", System.currentTimeMillis() + "." + FileUtils.getFileExtension(image.getAbsolutePath()), requestBody);
        RequestExecutor.execute(observer, apiService.savePortrait(builder.build()));
    }

    /**
     * 个人设置中心保存
     */
    public void updateUserAddress(Observer<MsgBean> observer, String user_name, String address_prov, String address_city, String address_county, String address_town, String address_village, String address_info) {
        // The user name and all six address levels are saved together in one call.
        Map<String, Object> map = new HashMap<>();
        map.put("user_name", user_name);
        map.put("address_prov", address_prov);
        map.put("address_city", address_city);
        map.put("address_county", address_county);
        map.put("address_town", address_town);
        map.put("address_village", address_village);
        map.put("address_info", address_info);
        RequestExecutor.execute(observer, apiService.savePersonal(map));
    }

    /**
     * 获取省市
     */
    public void getProvinces(Observer<ProvAndCityBean> observer) {
        // The top-level list of the address chain; it needs no arguments.
        RequestExecutor.execute(observer, apiService.getProvinceCity());
    }

    /**
     * 获取市县
     */
    public void getCities(Observer<CountryBean> observer, String prov_name, String prov_city_name) {
        // Each address lookup sends the names of every level above it. So getCities needs the
        // province and city names, and each deeper call adds one more picked name.
        Map<String, String> map = new HashMap<>();
        map.put("prov_name", prov_name);
        map.put("prov_city_name", prov_city_name);
        RequestExecutor.execute(observer, apiService.getCountry(map));
    }

    /**
     * 获取县镇
     */
    public void getTowns(Observer<TownBean> observer, String prov_name, String prov_city_name, String prov_county_name) {
        // Needs the province, city and county names chosen in earlier lookups.
        Map<String, String> map = new HashMap<>();
        map.put("prov_name", prov_name);
        map.put("prov_city_name", prov_city_name);
        map.put("prov_county_name", prov_county_name);
        RequestExecutor.execute(observer, apiService.getTown(map));
    }

    /**
     * 获取镇乡
     */
    public void getVillages(Observer<VillageBean> observer, String prov_name, String prov_city_name, String prov_county_name, String prov_town_name) {
        // The deepest lookup sends all four names above the village level.
        Map<String, String> map = new HashMap<>();
        map.put("prov_name", prov_name);
        map.put("prov_city_name", prov_city_name);
        map.put("prov_county_name", prov_county_name);
        map.put("prov_town_name", prov_town_name);
        RequestExecutor.execute(observer, apiService.getVillage(map));
    }

    /**
     * 意见反馈
     */
    public void submitFeedback(Observer<MsgBean> observer, List<File> images, String appFeedbackVo) {

        // Same multipart pattern as submitGarden, but the feedback text is the only text part.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(Objects.requireNonNull(MediaType.parse("multipart/form-data")));
        builder.addFormDataPart("appFeedbackVo", appFeedbackVo);

        if (images != null && !images.isEmpty()) {
            for (File image : images) {
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), image);
                // Image parts here are named images rather than base64Images, with the same
                // millisecond-based file names.
                builder.addFormDataPart("images", System.currentTimeMillis() + "." + FileUtils.getFileExtension(image.getAbsolutePath()), requestBody);
            }
        }
        RequestExecutor.execute(observer, apiService.saveFeedback(builder.build()));
    }

    /**
     * 绑定微信
     */
    public void bindWechat(Observer<MsgBean> observer, String nickname, String openid) {
        // The nickname and openid are sent as given under matching keys.
        Map<String, String> map = new HashMap<>();
        map.put("nickname", nickname);
        map.put("openid", openid);
        RequestExecutor.execute(observer, apiService.bindWeixin(map));
    }

    /**
     * 解绑微信
     */
    public void unbindWechat(Observer<MsgBean> observer) {
        // Takes no arguments; the reply is a plain MsgBean.
        RequestExecutor.execute(observer, apiService.unbindWeixin());
    }

    /**
     * 获取 绑定信息
     */
    public void getBindInfo(Observer<BindInfoVo> observer) {
        // The reply is parsed straight into BindInfoVo rather than a bean wrapper.
        RequestExecutor.execute(observer, apiService.getBindInfo());
    }

    /**
     * 微信登录
     */
    public void loginWechat(Observer<LoginBean> observer, String access_token, String openid, String nickname) {
        // The access token, openid and nickname are sent as plain string values. The reply is a
        // LoginBean, like the phone and SMS logins.
        Map<String, String> map = new HashMap<>();
        map.put("access_token", access_token);
        map.put("openid", openid);
        map.put("nickname", nickname);
        RequestExecutor.execute(observer, apiService.loginByWx(map));
    }

    /**
     * 版本更新
     */
    public void getAppVersion(Observer<VersionAppBean> observer) {
        // Takes no arguments; the version data is parsed as VersionAppBean.
        RequestExecutor.execute(observer, apiService.getVersion());
    }

}
