package com.example.administrator.teagarden.activity.index.home.twoCode;

import com.example.administrator.teagarden.TestServer;
import com.example.administrator.teagarden.api.ApiClient;
import com.example.administrator.teagarden.api.service.ApiService;
import com.example.administrator.teagarden.entity.QrEntity;
import com.example.administrator.teagarden.entity.bean.MsgBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * What the QR-code jobs start from, put on the server the way the app's other screens put it
 * (their requests, ApiService) and the operator reviews it: a garden with its plots, a picking
 * and a processing run, QR batches and printed labels. Ids are read back from the server's state.
 */
public final class QrData {

    private QrData() {
    }

    /** Signs the user in with a reviewed garden whose plot 东山 grows 铁观音 and 大红袍; its plot id. */
    public static long garden(String phone) {
        TestServer.signIn(phone);
        check(api().saveGarden(plot(new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("gardenVo", "{\"garden_name\":\"松岩茶园\",\"garden_owner\":\"张三\"}"), "东山", "铁观音", "大红袍")).blockingFirst());
        TestServer.review("garden", last("gardens", "garden_id"), "PS");
        return last("plots", "plot_id");
    }

    /** One more reviewed plot of the garden, growing the variety; its id. */
    public static long plot(String name, String variety) {
        check(api().createPlot(plot(new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("garden_id", "" + last("gardens", "garden_id")), name, variety)).blockingFirst());
        TestServer.review("plot", last("plots", "plot_id"), "PS");
        return last("plots", "plot_id");
    }

    /** A picking of the plot's plant of this variety and a processing run of it yielding kg; the run's id. */
    public static long craft(long plotId, String variety, double kg) {
        Object plantId = TestServer.server().state().get("plants").stream()
                .filter(p -> variety.equals(p.get("plant_varieties")) && p.get("plot_id").equals(plotId)).findFirst().get().get("plant_id");
        long now = System.currentTimeMillis();
        check(api().addPick(map("pickVo", "{\"plot_id\":" + plotId + ",\"plant_id\":" + plantId + ",\"pick_owner\":\"赵六\",\"pick_jtype\":\"人工\",\"pick_stime\":"
                + now + ",\"pick_etime\":" + now + ",\"pick_amount\":\"50\"}", "base64Images", "[{\"imgBase64\":\"AQ==\",\"suffix\":\"jpg\"}]")).blockingFirst());
        check(api().uploadCraft(new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("craftVo", "{\"craft_owner\":\"师傅\",\"craft_grade\":\"特级\",\"craft_stime\":"
                + now + ",\"craft_etime\":" + now + ",\"craft_jtype\":\"手工\",\"tleaves_id\":" + last("farms", "id") + ",\"leaves_weight\":30,\"product_weight\":" + kg + "}").build())
                .blockingFirst());
        return last("crafts", "craft_id");
    }

    /** A QR batch of count packages of grams each from the run; its id. */
    public static long batch(long craftId, int count, int grams) {
        check(api().createQrcode("{\"craft_id\":" + craftId + ",\"qrcode_apply\":" + count + ",\"qrcode_weight\":" + grams + "}").blockingFirst());
        return last("qrcodes", "qrcode_id");
    }

    /** Prints n labels of the batch (as PrintActivity asks the server); their numbers. */
    public static List<QrEntity> labels(long batchId, int n) {
        return api().printQrCodes((int) batchId, n, "128*128").blockingFirst().getRepData().get("pri_nums");
    }

    public static long last(String table, String key) {
        return ((Number) TestServer.last(table).get(key)).longValue();
    }

    private static MultipartBody plot(MultipartBody.Builder body, String name, String... varieties) {
        StringBuilder plants = new StringBuilder();
        for (String variety : varieties) {
            plants.append(plants.length() == 0 ? "[" : ",").append("{\"plant_id\":-1,\"plant_varieties\":\"").append(variety)
                    .append("\",\"plant_classify\":\"清香型\",\"plant_area\":2,\"plant_ptime\":\"1420041600000\",\"plant_quality\":\"高山\"}");
        }
        RequestBody image = RequestBody.create(MediaType.parse("image/*"), new byte[]{1});
        return body.addFormDataPart("plotVo", "{\"plot_name\":\"" + name + "\",\"plot_area\":10}").addFormDataPart("plantVos", plants + "]")
                .addFormDataPart("base64Images", "1.jpg", image).addFormDataPart("base64Images", "2.jpg", image).build();
    }

    private static ApiService api() {
        return ApiClient.getInstance().getApiService();
    }

    private static Map<String, String> map(String... keyValues) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    private static void check(MsgBean reply) {
        if (!"200".equals(reply.getCode())) {
            throw new IllegalStateException("the server refused: " + reply.getMsg());
        }
    }
}
