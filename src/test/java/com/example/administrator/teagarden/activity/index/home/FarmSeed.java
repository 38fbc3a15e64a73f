package com.example.administrator.teagarden.activity.index.home;

import android.graphics.Bitmap;
import android.os.Environment;

import com.example.administrator.teagarden.TestServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * What the farming and processing tests start from: a signed-in user with an approved garden whose
 * plot 东山 grows 铁观音 - 清香型, made through the server's own requests; and pictures for the phone's gallery.
 */
public final class FarmSeed {
    private static final String IMG = "[{\"imgBase64\":\"aGVsbG8=\",\"suffix\":\"png\"}]";
    public final long plotId;
    public final long plantId;
    /** The signed-in user's token. */
    public final String token;

    private FarmSeed(String token) {
        this.token = token;
        plotId = id(row("plots", 0), "plot_id");
        plantId = id(row("plants", 0), "plant_id");
    }

    /** Starts the server, signs the user in and has the operator approve the garden applied for. */
    public static FarmSeed garden() {
        TestServer.start();
        String token = TestServer.signIn("13800000001");
        call(token, "app/garden/save", new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("gardenVo", "{\"garden_name\":\"安溪茶园\"}")
                .addFormDataPart("plotVo", "{\"plot_name\":\"东山\",\"plot_area\":12}")
                .addFormDataPart("plantVos", "[{\"plant_varieties\":\"铁观音\",\"plant_classify\":\"清香型\",\"plant_area\":5,"
                        + "\"plant_quality\":\"高山\",\"plant_ptime\":1546300800000}]")
                .addFormDataPart("base64Images", "a.png", RequestBody.create(MediaType.parse("image/png"), new byte[]{1}))
                .addFormDataPart("base64Images", "b.png", RequestBody.create(MediaType.parse("image/png"), new byte[]{2}))
                .build());
        TestServer.review("garden", id(row("gardens", 0), "garden_id"), "PS");
        return new FarmSeed(token);
    }

    /** A record of the kind (C planting, A fertilizing, B protection, D picking) made at that time (ms). */
    public void record(String type, String owner, long time) {
        String times = "\"plot_id\":" + plotId + ",\"plant_id\":" + plantId + ",";
        if (type.equals("C")) {
            form("app/farm/savePlant", "plantVo", "{" + times + "\"plant_varieties\":\"铁观音\",\"plant_classify\":\"清香型\",\"plant_area\":\"2\",\"plant_owner\":\""
                    + owner + "\",\"plant_ptime\":" + time + "}", "base64Images", IMG);
        } else if (type.equals("D")) {
            form("app/farm/savePick", "pickVo", "{" + times + "\"pick_owner\":\"" + owner + "\",\"pick_stime\":" + time
                    + ",\"pick_etime\":" + time + ",\"pick_amount\":\"300\"}", "base64Images", IMG);
        } else {
            form("app/farm/saveFarm", "farmVo", "{" + times + "\"farm_type\":\"" + type + "\",\"farm_owner\":\"" + owner
                    + "\",\"farm_stime\":" + time + "}", "base64Images", IMG,
                    "dosageVo", "[{\"dosage_name\":\"尿素\",\"dosage_weight\":\"2\",\"dosage_unit\":\"kg/亩\"}]");
        }
    }

    /** A processing run of the first picking's leaves (300 kg picked) with photos of the steps given. */
    public void craft(String grade, double leaves, int... steps) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("craftVo",
                "{\"tleaves_id\":" + id(TestServer.rows("farms").stream().filter(f -> f.get("type").equals("D")).findFirst().get(), "id")
                        + ",\"craft_owner\":\"李师傅\",\"craft_grade\":\"" + grade + "\",\"craft_jtype\":\"人工\",\"craft_stime\":"
                        + System.currentTimeMillis() + ",\"leaves_weight\":" + leaves + ",\"product_weight\":0}");
        for (int step : steps) {
            body.addFormDataPart("step0" + step + "Img", "s.png", RequestBody.create(MediaType.parse("image/png"), new byte[]{3}));
        }
        call(token, "app/craft/save", body.build());
    }

    public static Map<String, Object> row(String table, int index) {
        return TestServer.rows(table).get(index);
    }

    /** A picture in the phone's Pictures folder, for the gallery. */
    public static File picture(String name) throws IOException {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name);
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF2E9D5B);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private void form(String path, String... keysAndValues) {
        call(token, path, TestServer.form(keysAndValues));
    }

    private static void call(String token, String path, RequestBody body) {
        String answer = TestServer.call(token, path, body);
        if (!answer.contains("\"200\"")) throw new IllegalStateException(path + ": " + answer);
    }

    private static long id(Map<String, Object> row, String key) {
        return ((Number) row.get(key)).longValue();
    }
}
