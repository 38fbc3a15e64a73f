/*
 * Declares the app's Retrofit endpoints for the tea-garden server, one method per relative path.
 * Retrofit supplies the implementation, and each method returns an RxJava Observable that delivers
 * the server reply parsed into the declared bean type. Methods are grouped under comment banners:
 * user, region, home page, plots and parameter codes, farm records, tea crafting, QR codes, stock
 * movement, monitoring and gardens. Nothing here holds state. Parameter names in the annotations
 * must match what the server reads, and map-based methods add no keys of their own, so callers
 * must supply every key.
 */
package com.example.administrator.teagarden.api.service;

import com.example.administrator.teagarden.activity.index.monitor.chart.entity.FM2Bean;
import com.example.administrator.teagarden.entity.BaseResponse;
import com.example.administrator.teagarden.entity.PrintStatusEntity;
import com.example.administrator.teagarden.entity.QrEntity;
import com.example.administrator.teagarden.entity.bean.CameraListBean;
import com.example.administrator.teagarden.entity.bean.CamerasBean;
import com.example.administrator.teagarden.entity.bean.CarouselBean;
import com.example.administrator.teagarden.entity.bean.ColumnBean;
import com.example.administrator.teagarden.entity.bean.DataSevenBean;
import com.example.administrator.teagarden.entity.bean.DynamicListBean;
import com.example.administrator.teagarden.entity.bean.FarmBean;
import com.example.administrator.teagarden.entity.bean.FertilizerBean;
import com.example.administrator.teagarden.entity.bean.FertilizerItemBean;
import com.example.administrator.teagarden.entity.bean.FieldBean;
import com.example.administrator.teagarden.entity.bean.FieldToVarieyBean;
import com.example.administrator.teagarden.entity.bean.GardenBean;
import com.example.administrator.teagarden.entity.bean.IndexListBean;
import com.example.administrator.teagarden.entity.bean.LoginBean;
import com.example.administrator.teagarden.entity.bean.MonitoringBean;
import com.example.administrator.teagarden.entity.bean.MonitoringListBean;
import com.example.administrator.teagarden.entity.bean.MsgBean;
import com.example.administrator.teagarden.entity.bean.NoticeBean;
import com.example.administrator.teagarden.entity.bean.PickItemBean;
import com.example.administrator.teagarden.entity.bean.PlantItemBean;
import com.example.administrator.teagarden.entity.bean.QrcodeBean;
import com.example.administrator.teagarden.entity.bean.QualityBean;
import com.example.administrator.teagarden.entity.bean.RecordDetailsBean;
import com.example.administrator.teagarden.entity.bean.SmallVarietyBean;
import com.example.administrator.teagarden.entity.bean.TeaMakingBean;
import com.example.administrator.teagarden.entity.bean.TeaVarietiesBean;
import com.example.administrator.teagarden.entity.bean.TechnoBean;
import com.example.administrator.teagarden.entity.bean.TechnologyCardBean;
import com.example.administrator.teagarden.entity.bean.TwocodeMoreBean;
import com.example.administrator.teagarden.entity.bean.UserInfosBean;
import com.example.administrator.teagarden.entity.bean.VersionAppBean;
import com.example.administrator.teagarden.entity.bean.WarehousingBean;
import com.example.administrator.teagarden.entity.json.BindInfoVo;
import com.example.administrator.teagarden.entity.json.GardenVos;
import com.example.administrator.teagarden.entity.json.PlantType;
import com.example.administrator.teagarden.entity.json.PlotVos;
import com.example.administrator.teagarden.entity.json.QualityType;
import com.gartania.addresschoose.bean.CountryBean;
import com.gartania.addresschoose.bean.ProvAndCityBean;
import com.gartania.addresschoose.bean.TownBean;
import com.gartania.addresschoose.bean.VillageBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 服务器接口 (relative to the base URL ".../tea-IPS-Web/").
 * Reads are GET with query values, writes are form posts, uploads are multipart.
 * Several names reach one request (callers use each of them): they share its path.
 */
public interface ApiService {

    /*******************************************************用户*******************************************************/

    @FormUrlEncoded
    @POST("app/sms/register")
    Observable<MsgBean> getRegisterVerification(@Field("phonenum") String phone);

    @FormUrlEncoded
    @POST("app/sms/register")
    Observable<MsgBean> getRegisterSmsCode(@Field("phonenum") String phone);

    /**
     * Each map entry becomes one form field; Retrofit fails the call with IllegalArgumentException
     * if the map, a key or a value is null.
     */
    @FormUrlEncoded
    @POST("app/user/register")
    Observable<LoginBean> register(@FieldMap Map<String, String> params);

    /**
     * Replies with LoginBean, as do register, the SMS logins and loginByWx, so one parser reads
     * every sign-in result.
     */
    @FormUrlEncoded
    @POST("app/user/login")
    Observable<LoginBean> login(@FieldMap Map<String, String> params);

    /**
     * The login and register code requests differ only in their path under app/sms/, so callers
     * must use the method whose path matches the flow that will use the code.
     */
    @FormUrlEncoded
    @POST("app/sms/login")
    Observable<MsgBean> getLoginVerification(@Field("phonenum") String phone);

    @FormUrlEncoded
    @POST("app/sms/login")
    Observable<MsgBean> getLoginSmsCode(@Field("phonenum") String phone);

    /**
     * Posts to loginBySms rather than login and still answers with LoginBean, so callers handle
     * the result the same way.
     */
    @FormUrlEncoded
    @POST("app/user/loginBySms")
    Observable<LoginBean> loginByPhone(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("app/user/loginBySms")
    Observable<LoginBean> loginBySmsCode(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("app/sms/password")
    Observable<MsgBean> getForgetVerification(@Field("phonenum") String phone);

    @FormUrlEncoded
    @POST("app/sms/password")
    Observable<MsgBean> getChangePasswordSmsCode(@Field("phonenum") String phone);

    /**
     * No keys are fixed by the interface, so the caller's map alone must carry every field the
     * password endpoint reads.
     */
    @FormUrlEncoded
    @POST("app/user/password")
    Observable<MsgBean> modifyPassword(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("app/user/password")
    Observable<MsgBean> changePassword(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("app/user/loginByWx")
    Observable<LoginBean> loginByWx(@FieldMap Map<String, String> params);

    /**
     * The bind call posts a map of fields, whereas unbindWeixin below sends none.
     */
    @FormUrlEncoded
    @POST("app/user/bindWx")
    Observable<MsgBean> bindWeixin(@FieldMap Map<String, String> params);

    @POST("app/user/unbindWx")
    Observable<MsgBean> unbindWeixin();

    @GET("app/user/bindInfo")
    Observable<BindInfoVo> getBindInfo();

    @GET("app/user/info")
    Observable<UserInfosBean> getUserInfo();

    @FormUrlEncoded
    @POST("app/sms/phone")
    Observable<MsgBean> getModifyPhoneVerification(@Field("phonenum") String phone);

    /**
     * The values are Objects: Retrofit turns each one into text with its string conversion, which
     * is toString by default, so numbers can go into the map directly.
     */
    @FormUrlEncoded
    @POST("app/user/phone")
    Observable<MsgBean> modifyPhone(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("app/user/save")
    Observable<MsgBean> savePersonal(@FieldMap Map<String, Object> params);

    @POST("app/user/portrait")
    Observable<MsgBean> savePortrait(@Body MultipartBody body);

    /**
     * Uses the same caller-built multipart pattern as savePortrait.
     */
    @POST("app/feedback/save")
    Observable<MsgBean> saveFeedback(@Body MultipartBody body);

    /** The update check (util/UpdateChecker) posts to the same path. */
    @POST("app/getVersion/android")
    Observable<VersionAppBean> getVersion();

    @POST("app/getVersion/android")
    Observable<VersionAppBean> getAppVersion();

    /*******************************************************地区*******************************************************/

    @GET("app/region/provinces")
    Observable<ProvAndCityBean> getProvinceCity();

    /**
     * Unlike getProvinceCity, the lower region levels take a query map. Each entry is appended as
     * name=value, and a null value makes Retrofit reject the call.
     */
    @GET("app/region/counties")
    Observable<CountryBean> getCountry(@QueryMap Map<String, String> params);

    @GET("app/region/towns")
    Observable<TownBean> getTown(@QueryMap Map<String, String> params);

    @GET("app/region/villages")
    Observable<VillageBean> getVillage(@QueryMap Map<String, String> params);

    /*******************************************************首页*******************************************************/

    @GET("app/notice/list")
    Observable<NoticeBean> getNoticeList();

    @GET("app/notice/list")
    Observable<NoticeBean> getNotice();

    @GET("app/news/index")
    Observable<IndexListBean> getIndexList();

    @GET("app/news/columns")
    Observable<ColumnBean> getColumns();

    @GET("app/news/carousel")
    Observable<CarouselBean> getCarousel();

    /**
     * This is the only home-page read with parameters. Its Object values are converted to text, so
     * Integer values can be passed without formatting.
     */
    @GET("app/news/list")
    Observable<DynamicListBean> getDynamicList(@QueryMap Map<String, Object> params);

    /*******************************************************地块、品种、参数*******************************************************/

    @GET("app/plot/list")
    Observable<FieldBean> getUserPlots(@Query("plot_status") String status);

    @GET("app/plot/list")
    Observable<FieldBean> getFields(@Query("plot_status") String status);

    @GET("app/plot/list")
    Observable<FieldBean> getFieldList(@Query("plot_status") String status);

    @GET("app/plant/varieties")
    Observable<TeaVarietiesBean> getPlants();

    @GET("app/plant/varieties")
    Observable<TeaVarietiesBean> getTeaVarieties();

    /**
     * The pcode is fixed in the path string, so these methods take no argument and Retrofit sends
     * the literal query unchanged.
     */
    @GET("app/param/codes?pcode=PLANT_TYPE")
    Observable<SmallVarietyBean> getPlantTypeParam();

    @GET("app/param/codes?pcode=PLANT_TYPE")
    Observable<SmallVarietyBean> getSmallVarieties();

    /**
     * Overloads getSmallVarieties. The parameter list differs, so Java allows a different return
     * type, and this reply is parsed as TechnoBean rather than SmallVarietyBean.
     */
    @GET("app/param/codes")
    Observable<TechnoBean> getSmallVarieties(@Query("pcode") String pcode);

    @GET("app/param/codes")
    Observable<TechnoBean> getTechnoParam(@Query("pcode") String pcode);

    /**
     * The same request with a different pcode is parsed into whatever type the method declares, so
     * callers must pair each pcode with a method whose type fits that reply.
     */
    @GET("app/param/codes")
    Observable<QualityBean> getQualityParam(@Query("pcode") String pcode);

    @GET("app/param/codes")
    Observable<QualityBean> getQrcodes(@Query("pcode") String pcode);

    /**
     * QualityType and PlantType come from the json package, not the bean package, yet they parse
     * the same app/param/codes reply.
     */
    @GET("app/param/codes")
    Observable<QualityType> getQualityTypes(@Query("pcode") String pcode);

    @GET("app/param/codes")
    Observable<PlantType> getPlantTypes(@Query("pcode") String pcode);

    @GET("app/param/codes")
    Observable<FertilizerBean> getFertilizerParam(@Query("pcode") String pcode);

    @GET("app/param/codes")
    Observable<FertilizerBean> getFertilizerOptions(@Query("pcode") String pcode);

    @GET("app/param/codes")
    Observable<FertilizerBean> getFertilizerCatalog(@Query("pcode") String pcode);

    @GET("app/param/codes")
    Observable<FertilizerBean> getFertilizerGrades(@Query("pcode") String pcode);

    @GET("app/param/codes")
    Observable<FertilizerBean> getFertilizerUnits(@Query("pcode") String pcode);

    @GET("app/param/codes")
    Observable<FertilizerBean> getFertilizeWays(@Query("pcode") String pcode);

    @GET("app/param/codes")
    Observable<FertilizerBean> getFertilizeTypes(@Query("pcode") String pcode);

    @GET("app/param/codes")
    Observable<FertilizerBean> getFertilizeDosages(@Query("pcode") String pcode);

    @GET("app/param/codes")
    Observable<FertilizerBean> getProtectionTypes(@Query("pcode") String pcode);

    @GET("app/param/codes")
    Observable<FertilizerBean> getProtectionDosages(@Query("pcode") String pcode);

    /**
     * The int is written as its decimal text, so code 12 becomes pcode=12. The String variants
     * above send their text unchanged, and a null String omits pcode.
     */
    @GET("app/param/codes")
    Observable<FertilizerBean> getFertilizer(@Query("pcode") int code);

    /**
     * plot_id is an int, so it is always sent. It cannot be omitted with null the way the String
     * queries can.
     */
    @GET("app/plant/byPlot")
    Observable<FieldToVarieyBean> getPlantsByPlot(@Query("plot_id") int plotId);

    /**
     * Queries the detail path by plant_id but parses the reply as FieldToVarieyBean, the same type
     * the by-plot lists use.
     */
    @GET("app/plant/detail")
    Observable<FieldToVarieyBean> getPickPlant(@Query("plant_id") int plantId);

    @GET("app/plant/byPlot")
    Observable<FieldToVarieyBean> getFieldVarieties(@Query("plot_id") int plotId);

    @GET("app/plant/byPlot")
    Observable<FieldToVarieyBean> getVarieties(@Query("plot_id") int plotId);

    /**
     * Reads pick/leaves for one plot and parses the result as TechnologyCardBean.
     */
    @GET("app/pick/leaves")
    Observable<TechnologyCardBean> getTechnologyCards(@Query("plot_id") int plotId);

    /*******************************************************农事*******************************************************/

    @GET("app/farm/list")
    Observable<FarmBean> listFarms(@QueryMap Map<String, String> params);

    @GET("app/farm/list")
    Observable<FarmBean> getFarms(@QueryMap Map<String, String> params);

    /**
     * Plant, farm and pick records each have their own save path, but every save replies with
     * MsgBean.
     */
    @FormUrlEncoded
    @POST("app/farm/savePlant")
    Observable<MsgBean> createPlant(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("app/farm/savePlant")
    Observable<MsgBean> addPlant(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("app/farm/saveFarm")
    Observable<MsgBean> createFarm(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("app/farm/saveFarm")
    Observable<MsgBean> addFarm(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("app/farm/savePick")
    Observable<MsgBean> createPick(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("app/farm/savePick")
    Observable<MsgBean> addPick(@FieldMap Map<String, String> params);

    /** One record by id and type ("种植", "施肥", "植保", "采摘"). */
    @GET("app/farm/detail")
    Observable<PlantItemBean> getPlantItem(@QueryMap Map<String, Object> params);

    /**
     * Uses the same detail path as getPlantItem. The type value in the map must be the fertilizing
     * kind, because the reply is parsed as FertilizerItemBean whatever comes back.
     */
    @GET("app/farm/detail")
    Observable<FertilizerItemBean> getFertilizerItem(@QueryMap Map<String, Object> params);

    /**
     * The reply is parsed as PickItemBean, so the map's type must name a pick record.
     */
    @GET("app/farm/detail")
    Observable<PickItemBean> getPickItem(@QueryMap Map<String, Object> params);

    /**
     * Sends farm_id as the only form field to the farm delete path and expects a MsgBean.
     */
    @FormUrlEncoded
    @POST("app/farm/delete")
    Observable<MsgBean> updateQrcode(@Field("farm_id") String farmId);

    /*******************************************************制茶*******************************************************/

    @GET("app/craft/list")
    Observable<TeaMakingBean> searchCrafts(@QueryMap Map<String, String> params);

    @GET("app/craft/list")
    Observable<TeaMakingBean> getTeaMakings(@QueryMap Map<String, String> params);

    /**
     * Craft saves take a caller-built multipart body, so text fields and file parts travel in one
     * request.
     */
    @POST("app/craft/save")
    Observable<MsgBean> createCraft(@Body MultipartBody body);

    @POST("app/craft/save")
    Observable<MsgBean> uploadCraft(@Body MultipartBody body);

    /**
     * Updates use app/craft/update, a path separate from save, and take the same kind of
     * MultipartBody.
     */
    @POST("app/craft/update")
    Observable<MsgBean> uploadCraftImgs(@Body MultipartBody body);

    @POST("app/craft/update")
    Observable<MsgBean> updateCraft(@Body MultipartBody body);

    /*******************************************************二维码*******************************************************/

    @GET("app/qrcode/list")
    Observable<QrcodeBean> listQrcodes(@QueryMap Map<String, String> params);

    /**
     * Reads qrcode/crafts, a path apart from the QR list, and parses the reply as TwocodeMoreBean.
     */
    @GET("app/qrcode/crafts")
    Observable<TwocodeMoreBean> searchQrcodeCrafts(@QueryMap Map<String, String> params);

    /** qrcodeVo: an AddQrcodeEntity as JSON. */
    @FormUrlEncoded
    @POST("app/qrcode/apply")
    Observable<MsgBean> createQrcode(@Field("qrcodeVo") String qrcodeVo);

    /**
     * id is a String here, so a null id omits the parameter entirely.
     */
    @GET("app/qrcode/detail")
    Observable<RecordDetailsBean> getQrcodeById(@Query("id") String id);

    /**
     * Sends three form fields, with the ints written as decimal text (qrcode_id=5, print_num=3).
     * The reply is a BaseResponse whose payload maps keys to lists of QrEntity.
     */
    @FormUrlEncoded
    @POST("app/qrcode/print")
    Observable<BaseResponse<Map<String, List<QrEntity>>>> printQrCodes(@Field("qrcode_id") int qrcodeId, @Field("print_num") int printNum, @Field("size") String size);

    /**
     * Unlike the form posts, the list is sent as the request body through Retrofit's registered
     * converter. The reply is a raw BaseResponse, so its payload has no declared type.
     */
    @POST("app/qrcode/printStatus")
    Observable<BaseResponse> uploadPrintStatus(@Body List<PrintStatusEntity> statuses);

    /*******************************************************扫码出入库*******************************************************/

    @FormUrlEncoded
    @POST("app/stock/in")
    Observable<MsgBean> createInStock(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("app/stock/out")
    Observable<MsgBean> submitScanAddress(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("app/stock/out")
    Observable<MsgBean> createOutStock(@FieldMap Map<String, String> params);

    /**
     * The in and out stock lists both parse into WarehousingBean, so callers read either with the
     * same type.
     */
    @GET("app/stock/inList")
    Observable<WarehousingBean> listInStock(@QueryMap Map<String, String> params);

    @GET("app/stock/outList")
    Observable<WarehousingBean> listOutStock(@QueryMap Map<String, String> params);

    @GET("app/stock/outList")
    Observable<WarehousingBean> getWarehousingList(@QueryMap Map<String, String> params);

    /*******************************************************监控*******************************************************/

    @FormUrlEncoded
    @POST("app/camera/add")
    Observable<CamerasBean> addCamera(@FieldMap Map<String, Object> params);

    /**
     * Adding a station replies with MonitoringBean, while adding a camera replies with
     * CamerasBean.
     */
    @FormUrlEncoded
    @POST("app/station/add")
    Observable<MonitoringBean> addMonitoring(@FieldMap Map<String, Object> params);

    @GET("app/camera/list")
    Observable<CameraListBean> listCameras(@QueryMap Map<String, Object> params);

    @GET("app/station/list")
    Observable<MonitoringListBean> listMonitoring(@QueryMap Map<String, Object> params);

    /**
     * Camera control values are Objects converted to text, so numeric commands can be put into the
     * map as Integers.
     */
    @FormUrlEncoded
    @POST("app/camera/ptz")
    Observable<MsgBean> controlCamera(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("app/camera/ptz")
    Observable<MsgBean> sendPtzCommand(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("app/camera/stop")
    Observable<MsgBean> stopCamera(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("app/camera/stop")
    Observable<MsgBean> queryDevice(@FieldMap Map<String, Object> params);

    /**
     * The one-day read takes a query map, while the seven-day read takes a single String id that
     * is omitted when null.
     */
    @GET("app/station/day")
    Observable<DataSevenBean> getFieldDataToday(@QueryMap Map<String, Object> params);

    @GET("app/station/days")
    Observable<DataSevenBean> getFieldDataSeven(@Query("id") String stationId);

    /**
     * FM2 readings come wrapped in BaseResponse with a map from key to FM2Bean lists, unlike the
     * station reads, which parse into DataSevenBean.
     */
    @GET("app/station/fm2/day")
    Observable<BaseResponse<Map<String, List<FM2Bean>>>> getFm2Today(@QueryMap Map<String, Object> params);

    @GET("app/station/fm2/days")
    Observable<BaseResponse<Map<String, List<FM2Bean>>>> getFm2Seven(@Query("id") String stationId);

    /*******************************************************茶园*******************************************************/

    @GET("app/garden/list")
    Observable<BaseResponse<GardenVos.RepData>> getGardenList(@Query("garden_status") String status);

    /**
     * garden_id is an int and is always sent. The reply is the typed BaseResponse wrapper around
     * PlotVos.RepData.
     */
    @GET("app/garden/plots")
    Observable<BaseResponse<PlotVos.RepData>> getGardenPlants(@Query("garden_id") int gardenId);

    /**
     * Uses the same path and garden_status query as getGardenList but parses the reply as
     * GardenBean instead of the BaseResponse wrapper.
     */
    @GET("app/garden/list")
    Observable<GardenBean> getGardens(@Query("garden_status") String status);

    /**
     * Plot and garden saves and reapplies all take caller-built multipart bodies, and each reapply
     * has its own path for its kind of record.
     */
    @POST("app/plot/save")
    Observable<MsgBean> createPlot(@Body MultipartBody body);

    @POST("app/plot/reapply")
    Observable<MsgBean> reApplyPlot(@Body MultipartBody body);

    @POST("app/garden/save")
    Observable<MsgBean> saveGarden(@Body MultipartBody body);

    @POST("app/garden/reapply")
    Observable<MsgBean> reApplyGarden(@Body MultipartBody body);

    /** gardenVo: the edited GardenVo as JSON. */
    @FormUrlEncoded
    @POST("app/garden/update")
    Observable<MsgBean> updateGarden(@Field("gardenVo") String gardenVo);
}
