/*
 * Exercises the monitor tab: adding cameras and stations through its forms, paging and refreshing
 * the camera list, opening fixed, PTZ and panorama camera views, charting a station's readings,
 * and sending device feedback. setUp seeds a garden with FarmSeed and keeps its token and plot id,
 * which the helpers post, addCamera and addStation, use to create devices directly on the server
 * without the UI. reading posts readings the way a device would, with no user token. Assertions
 * check both what the Phone shows and the rows TestServer keeps in state tables such as cameras,
 * stations and ptz. lines turns the chart into rounded (x,y) strings so a whole chart compares as
 * one string.
 */
package com.example.administrator.teagarden.activity.index.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.example.administrator.teagarden.FormSteps.choose;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.example.administrator.teagarden.TestServer;
import com.example.administrator.teagarden.activity.index.home.FarmSeed;
import com.example.administrator.teagarden.activity.index.monitor.chart.ChartActivity;
import com.example.administrator.teagarden.activity.index.monitor.chart.FeedbackDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.view.LineChartView;
import phone.Phone;
import server.TeaServer;

/**
 * The monitoring jobs from the monitor tab, against the server stand-in; the user owns
 * an approved garden with its plot 东山.
 */
@RunWith(RobolectricTestRunner.class)
public class MonitorJobsTest {
    /**
     * The server, token and plot id come from the garden seeded before each test; plotId is a
     * string because server rows are compared through String.valueOf.
     */
    private TeaServer server;
    private String token;
    private String plotId;

    @Before
    public void setUp() {
        FarmSeed seed = FarmSeed.garden();
        token = seed.token;
        server = TestServer.server();
        plotId = String.valueOf(seed.plotId);
    }

    @Test
    public void addACameraAndTheCameraListRefreshesWithIt() {
        Phone phone = Phone.start(MonitorActivity.class);
        phone.tap("more_relativeLayout");
        // Menu entries and buttons are tapped by their visible text.
        phone.tap("添加摄像头");
        phone.type("addCamera_name_et", "一号球机");
        // The type list's index is the number stored as camera_type: 1 is the fixed camera, 2 this
        // one, 3 the panorama.
        choose(phone, "addCamera_type", 2);
        choose(phone, "addCamera_basename", 1);
        phone.type("addCamera_serialNumbere_et", "C001");
        phone.type("addCamera_verification_et", "ABCDEF");
        // After this toggle tap the stored camera_public is N, while the addCamera helper below
        // posts Y.
        phone.tap("addCamera_toggle_bt");
        phone.tap("addCamera_button");

        assertEquals("设备添加成功", phone.toast());
        assertTrue(phone.activity() instanceof MonitorActivity);
        // A camera row shows its plot name before its own name.
        assertTrue(phone.screen(), phone.screen().contains("东山 一号球机"));
        Map<String, Object> camera = server.state().get("cameras").get(0);
        assertEquals("2", String.valueOf(camera.get("camera_type")));
        assertEquals("C001", camera.get("camera_sno"));
        assertEquals("ABCDEF", camera.get("camera_verifycode"));
        assertEquals(plotId, String.valueOf(camera.get("plot_id")));
        assertEquals("N", camera.get("camera_public"));
    }

    @Test
    public void addAStationAndTheStationListRefreshesWithIt() {
        Phone phone = Phone.start(MonitorActivity.class);
        phone.tap("监测站");
        phone.tap("more_relativeLayout");
        phone.tap("添加监测站");
        phone.type("addmonitoring_name_et", "一号站");
        choose(phone, "addmonitoring_basename_tv", 1);
        phone.type("addmonitoring_serialNumbere_et", "FM1-001");
        phone.tap("addmonitoring_button");

        assertEquals("设备添加成功", phone.toast());
        assertTrue(phone.activity() instanceof MonitorActivity);
        assertTrue(phone.screen(), phone.screen().contains("一号站"));
        Map<String, Object> station = server.state().get("stations").get(0);
        assertEquals("FM1-001", station.get("fldstn_sno"));
        assertEquals(plotId, String.valueOf(station.get("plot_id")));
        assertEquals("Y", station.get("fldstn_public"));
    }

    @Test
    public void theAddFormsCheckTheirFieldsInOrder() {
        Phone phone = Phone.start(AddCameraActivity.class);
        // Each pair is the field to fill before tapping add and the message expected next; the
        // first pair fills nothing, so the name prompt comes first.
        String[][] steps = {{"addCamera_button", "请输入设备名称"}, {"addCamera_name_et", "请选择视频类型"},
                {"addCamera_type", "请选择山场"}, {"addCamera_basename", "请输入设备序列号"},
                {"addCamera_serialNumbere_et", "请输入设备验证码"}};
        for (String[] step : steps) {
            // Fields ending in _et get typed text; the other fields are pickers, chosen at index
            // 1.
            if (step[0].endsWith("_et")) {
                phone.type(step[0], "X1");
            } else if (!step[0].equals("addCamera_button")) {
                choose(phone, step[0], 1); // 枪机, then 东山
            }
            phone.tap("addCamera_button");
            assertEquals(step[1], phone.toast());
        }
        // Switching to type 3 removes the verification field, so the form now submits without a
        // code ever being typed.
        choose(phone, "addCamera_type", 3); // 全景: no verification code
        assertNull(phone.view("addCamera_verification"));
        phone.tap("addCamera_button");
        assertEquals("设备添加成功", phone.toast());
        // This is the only camera, so row 0 is the one just added.
        assertEquals("3", String.valueOf(server.state().get("cameras").get(0).get("camera_type")));

        phone = Phone.start(AddMonitoringActivity.class);
        phone.tap("addmonitoring_button");
        assertEquals("请输入设备名称", phone.toast());
        phone.type("addmonitoring_name_et", "一号站");
        phone.tap("addmonitoring_button");
        assertEquals("请选择山场", phone.toast());
        choose(phone, "addmonitoring_basename_tv", 1);
        phone.tap("addmonitoring_button");
        assertEquals("请输入序列号", phone.toast());
        // The station form refused three times and stored nothing.
        assertTrue(server.state().get("stations").isEmpty());

        // A user with no plot of his own gets an error when the plot picker loads.
        TestServer.signIn("13800000005"); // no plot of his own
        phone = Phone.start(AddMonitoringActivity.class);
        phone.tap("addmonitoring_basename_tv");
        assertEquals("获取山场数据失败", phone.toast());
    }

    @Test
    public void camerasComeSixAPage() throws IOException {
        // Seven cameras with serials C001 to C007, one more than a page of six.
        for (int i = 1; i <= 7; i++) {
            addCamera("摄像头" + i, 1, "C00" + i);
        }
        Phone phone = Phone.start(MonitorActivity.class);
        RecyclerView list = (RecyclerView) phone.view("camera_recyclerView");
        // The adapter counts a loading footer row on top of the cameras.
        assertEquals(6 + 1, list.getAdapter().getItemCount()); // and the footer
        // A device-side post marks C001 offline, and pull-to-refresh reloads the first page to
        // show it.
        TestServer.post("device/camera", "camera_sno", "C001", "online", "N");
        phone.pull("swipeRefreshLayout");
        assertTrue(phone.screen(), phone.screen().contains("设备不在线"));
        // Scrolling to the end fetches the second page, which holds only the seventh camera.
        phone.scroll("camera_recyclerView");
        assertEquals(7 + 1, list.getAdapter().getItemCount());
        phone.scroll("camera_recyclerView"); // past the last page: nothing more
        assertEquals(7 + 1, list.getAdapter().getItemCount());
        assertEquals("没有更多数据了", phone.text("tv_loading"));
    }

    @Test
    public void watchAFixedCamera() throws IOException {
        addCamera("一号枪机", 1, "C001");
        Phone phone = Phone.start(MonitorActivity.class);
        phone.tap("查看摄像");

        assertTrue(phone.activity() instanceof GunVideoActivity);
        // The first child of player_ui is the overlay that is hidden once the video plays.
        assertEquals(View.GONE, ((ViewGroup) phone.view("player_ui")).getChildAt(0).getVisibility()); // playing
        phone.tap("gunvideo_break");
        assertTrue(phone.activity() instanceof MonitorActivity);
    }

    @Test
    public void watchAndSteerAPtzCamera() throws IOException {
        addCamera("一号球机", 2, "C002");
        Phone phone = Phone.start(MonitorActivity.class);
        phone.tap("查看摄像");
        assertTrue(phone.activity() instanceof PtzVideoActivity);
        assertEquals(View.GONE, ((ViewGroup) phone.view("player_ui")).getChildAt(0).getVisibility());

        phone.tap("左");
        phone.tap("上");
        phone.drag("rockerView", "down-right");
        phone.tap("play_enlarge"); // a finger's down zooms in, its up stops
        phone.tap("停止");
        phone.back();

        // Each ptz row is one command sent to the camera, in order; taps, the drag, the zoom
        // button, 停止 and leaving the screen all add rows, and every row must name C002.
        List<String> commands = new ArrayList<>();
        for (Map<String, Object> ptz : server.state().get("ptz")) {
            assertEquals("C002", ptz.get("camera_sno"));
            commands.add(String.valueOf(ptz.get("direction")));
        }
        assertEquals("[2, 0, 7, stop, stop, 8, stop, stop, stop]", commands.toString());
    }

    @Test
    public void viewAPanorama() throws IOException {
        addCamera("全景一", 3, "P001");
        // A device-side post gives the panorama its image url, which the screen passes on to its
        // web page.
        TestServer.post("device/camera", "camera_sno", "P001", "img_url", "http://pano.example/p1.jpg");
        Phone phone = Phone.start(MonitorActivity.class);
        assertTrue(phone.screen().contains("东山 全景一"));
        phone.tap("观看全景");

        assertTrue(phone.activity() instanceof PanoramaActivity);
        // The url reaches index.html form-encoded as the url parameter, so ":" becomes %3A and "/"
        // becomes %2F.
        assertEquals(server.host() + "/tea_Sprogramer/index.html?url=http%3A%2F%2Fpano.example%2Fp1.jpg",
                shadowOf((WebView) phone.view("webview")).getLastLoadedUrl());
        assertTrue(phone.screen(), phone.screen().contains("page \"全景图片：http://pano.example/p1.jpg\""));
    }

    @Test
    public void aStationsReadingsAndItsDayAndTenDayCharts() throws IOException {
        // addStation returns the id of the newest stations row, which the reading posts use as
        // their station key.
        String station = addStation("一号站", "FM1-001");
        // Dates follow the device clock in yyyy-MM-dd, so readings fall on today and yesterday
        // whenever the test runs.
        String today = day(0), yesterday = day(-1);
        reading(station, today + " 00:30", "temp", "20", "humid", "50", "sunlux", "1000", "pa", "1000");
        reading(station, today + " 01:30", "temp", "22", "humid", "60", "sunlux", "3000", "pa", "1010");
        reading(station, yesterday + " 00:10", "temp", "18", "humid", "70", "sunlux", "500", "pa", "990");
        reading(station, yesterday + " 01:10", "temp", "24", "humid", "80", "sunlux", "900", "pa", "1000");
        Phone phone = Phone.start(MonitorActivity.class);
        phone.tap("监测站");
        String screen = phone.screen();
        // The list shows the latest reading, the one at 01:30.
        assertTrue(screen, screen.contains("22°C") && screen.contains("60%") && screen.contains("3000 Lux") && screen.contains("1010 pa"));

        phone.tap("一号站");
        assertTrue(phone.activity() instanceof ChartActivity);
        assertEquals("22℃", phone.text("tv_temp_data"));
        // Readings at 00:30 and 01:30 land at x 1 and x 3.
        assertEquals("[[(1,30), (3,32)]]", lines(phone)); // temperature +10 on the -10..50 axis
        phone.tap("湿度");
        assertEquals("[[(1,50), (3,60)]]", lines(phone));
        // Day tabs are labelled by day of month without a leading zero: substring(8) takes "dd"
        // and parseInt turns "05" into 5.
        phone.tap(String.valueOf(Integer.parseInt(yesterday.substring(8)))); // yesterday, humidity
        assertEquals("[[(1,70), (3,80)]]", lines(phone));

        phone.tap("日均线");
        // max, average, min of each day; the last day on today's mark (x 19)
        assertEquals("[[(17,34), (19,32)], [(17,31), (19,31)], [(17,28), (19,30)]]", lines(phone));
        phone.tap("气压");
        // Pressure is drawn 900 lower: yesterday's 990 and 1000 give 90 and 100 with an average of
        // 95, and today's 1000 and 1010 give 100, 110 and 105.
        assertEquals("[[(17,100), (19,110)], [(17,95), (19,105)], [(17,90), (19,100)]]", lines(phone));
    }

    @Test
    public void theSecondKindOfStationChartsItsOwnReadings() throws IOException {
        String station = addStation("二号站", "FM2-001");
        // This station's readings carry wind, rain and soil values instead of air values; today's
        // single reading is at 02:30.
        reading(station, day(0) + " 02:30", "windspd", "3", "rain", "2", "soiltemp", "15", "soilmture", "40", "winddir", "90");
        reading(station, day(-2) + " 09:00", "windspd", "5", "rain", "1", "soiltemp", "11", "soilmture", "30");
        Phone phone = Phone.start(MonitorActivity.class);
        phone.tap("监测站");
        assertTrue(phone.screen(), phone.screen().contains("3 m/s") && phone.screen().contains("40%"));
        phone.tap("二号站");

        assertEquals("3m/s", phone.text("tv_temp_data"));
        // With x at twice the hour plus one, as 00:30 gave 1 and 01:30 gave 3 above, 02:30 lands
        // at 5, and the empty slots before it are drawn at 0.
        assertEquals("[[(1,0), (3,0), (5,3)]]", lines(phone)); // wind speed on the 0..30 axis, at its hour
        phone.tap("土壤湿度");
        assertEquals("[[(1,0), (3,0), (5,40)]]", lines(phone));
        phone.tap("日均线");
        // Two days ago is at x 15, yesterday, with no readings, is 0 at x 17, and today is at x
        // 19; one reading a day makes the max, average and min lines the same.
        assertEquals("[[(15,5), (17,0), (19,3)], [(15,5), (17,0), (19,3)], [(15,5), (17,0), (19,3)]]", lines(phone));
        phone.tap("土壤温度");  // +30 on the -30..90 axis; yesterday had no readings
        // Soil temperatures of 11 and 15 become 41 and 45, and the empty day becomes 0 + 30 = 30.
        assertEquals("[[(15,41), (17,30), (19,45)], [(15,41), (17,30), (19,45)], [(15,41), (17,30), (19,45)]]", lines(phone));
    }

    @Test
    public void reportAnAbnormalDeviceAndSeeTheFeedback() {
        Phone phone = Phone.start(MonitorActivity.class);
        phone.tap("more_relativeLayout");
        phone.tap("异常反馈");
        assertEquals("设备异常反馈", phone.text("title"));
        phone.type("message", "摄像头不转了");
        phone.tap("提交反馈");

        // The toast repeats the message that was sent.
        assertEquals("摄像头不转了", phone.toast());
        assertTrue(phone.activity() instanceof FeedbackDetailsActivity);
        assertTrue(phone.screen().contains("监测站异常"));
        phone.back();
        phone.tap("more_relativeLayout");
        phone.tap("异常反馈");
        phone.tap("查看反馈");
        assertTrue(phone.activity() instanceof FeedbackDetailsActivity);
    }

    // ---- the user's and the devices' requests

    /** A form the user's app posts (with his token). */
    private void post(String path, String... kv) {
        // Goes through the user's own token, as the app's requests do, and fails with the reply as
        // its message unless the code comes back as the JSON string "200".
        String reply = TestServer.call(token, path, TestServer.form(kv));
        assertTrue(reply, reply.contains("\"code\":\"200\""));
    }

    private void addCamera(String name, int type, String serial) throws IOException {
        post("app/camera/add", "camera_name", name, "camera_type", String.valueOf(type), "plot_id", plotId,
                "camera_sno", serial, "camera_verifycode", "ABCDEF", "camera_public", "Y");
    }

    private String addStation(String name, String serial) throws IOException {
        // serialNumber is posted empty next to fldstn_sno.
        post("app/station/add", "fldstn_name", name, "plot_id", plotId, "fldstn_sno", serial, "serialNumber", "", "fldstn_public", "Y");
        return String.valueOf(TestServer.last("stations").get("id"));
    }

    private void reading(String station, String time, String... values) throws IOException {
        // The station and time pairs come first and the caller's key/value pairs follow, so values
        // must hold an even count.
        String[] kv = new String[values.length + 4];
        kv[0] = "station";
        kv[1] = station;
        kv[2] = "time";
        kv[3] = time;
        System.arraycopy(values, 0, kv, 4, values.length);
        // Device posts carry no user token.
        assertTrue(TestServer.post("device/readings", kv).contains("\"200\""));
    }

    private static String day(int offset) {
        // One day is 86,400,000 ms, so -1 is yesterday; the long literal keeps the product in long
        // arithmetic for any offset.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + offset * 86400000L));
    }

    // ---- what the user sees and does beyond taps

    private static String lines(Phone phone) {
        List<List<String>> lines = new ArrayList<>();
        // One inner list per chart line, in the chart's order, so the max, average and min lines
        // give three nested lists.
        for (Line line : ((LineChartView) phone.view("chart")).getLineChartData().getLines()) {
            List<String> points = new ArrayList<>();
            for (PointValue p : line.getValues()) {
                // Coordinates are rounded to whole numbers so float positions compare exactly.
                points.add("(" + Math.round(p.getX()) + "," + Math.round(p.getY()) + ")");
            }
            lines.add(points);
        }
        return lines.toString();
    }
}
