/*
 * Robolectric tests of the farming-record screens: the list with its refresh, paging and three
 * filter spinners, the detail screen for each record type, and the add forms for planting,
 * fertilizing, plant protection and picking. setUp seeds a garden through FarmSeed. Each test
 * seeds records, starts an activity with Phone.start and drives it by view ids or labels. The add
 * tests walk each form's required fields in turn, using FormSteps.refused to check that the save
 * button names the next missing field before that field is filled, and then read the saved row
 * from the server. times and photo are the shared steps for the two time pickers and the gallery.
 */
package com.example.administrator.teagarden.activity.index.home.farming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.example.administrator.teagarden.FormSteps.choose;
import static com.example.administrator.teagarden.FormSteps.refused;
import static com.example.administrator.teagarden.FormSteps.rows;

import android.graphics.Color;
import android.widget.ImageView;

import com.example.administrator.teagarden.TestServer;
import com.example.administrator.teagarden.activity.index.home.FarmSeed;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import phone.Phone;

/** Farming records, listed, shown and made, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FarmingJobsTest {
    /**
     * Milliseconds in a day, used to date one record ten days back so the recent-days filter drops
     * it.
     */
    private static final long DAY = 24 * 3600 * 1000L;
    /**
     * Made fresh in setUp for each test; all record seeding goes through it.
     */
    private FarmSeed seed;
    private Phone phone;

    @Before
    public void setUp() {
        seed = FarmSeed.garden();
    }

    /**
     * The start a year back (the picker's first year) at minute 0, and the end at minute 59. A
     * start in this hour would meet the end in an hour's first minute, as the picker holds the end to now.
     */
    private void times(String start, String end) {
        phone.tap(start);
        phone.tap((Calendar.getInstance().get(Calendar.YEAR) - 1) + "年");
        // Takes the picker's first option, which gives the start the minute 0 named in the comment
        // above.
        phone.pick(1);
        phone.tap("确定");
        // Option 60 of the end picker is minute 59, so the end is always later than a start placed
        // at minute 0.
        choose(phone, end, 60);
    }

    /** A tap opens the gallery, where the user picks the newest picture. */
    private void photo(String view) throws Exception {
        // The file is placed before the tap, so it is the newest picture when the gallery opens
        // and pick(1) takes it.
        FarmSeed.picture("leaf.png");
        phone.tap(view);
        phone.pick(1);
    }

    @Test
    public void browseRecordsByPageTypeAndDays() {
        long now = System.currentTimeMillis();
        // Dated ten days back: it stays in the full list but drops out under the 3-day filter
        // below.
        seed.record("C", "老张", now - 10 * DAY);
        seed.record("A", "老王", now);
        seed.record("B", "老李", now);
        seed.record("D", "老赵", now);
        phone = Phone.start(FarmingActivity.class);
        // All four seeded records show on the first load.
        assertEquals(4, rows(phone, "farming_recyclerView"));
        // Added after the list has loaded, so only the pull-to-refresh can bring it in.
        seed.record("C", "老陈", now);
        phone.pull("swipeRefreshLayout");
        assertTrue(phone.screen().contains("种植人员：老陈"));

        // Scrolling to the end must bring the list to all five records.
        phone.scroll("farming_recyclerView");
        assertEquals(5, rows(phone, "farming_recyclerView"));

        // The filters stack: 3 days drops the ten-day-old C record (5 to 4), type 种植 leaves only
        // 老陈's C record, and plot 东山 keeps it.
        phone.pick("faming_spinner3", 2); // 最近3天
        assertEquals(4, rows(phone, "farming_recyclerView"));
        phone.pick("faming_spinner", 2); // 种植
        assertEquals(1, rows(phone, "farming_recyclerView"));
        phone.pick("faming_spinner2", 2); // 东山
        assertEquals(1, rows(phone, "farming_recyclerView"));
        assertTrue(phone.screen().contains("种植人员：老陈"));
    }

    @Test
    public void openEachKindOfRecord() {
        long now = System.currentTimeMillis();
        // The records are one second apart with D the newest, so the list runs D, B, A, C and row
        // i of the table below is list entry i + 1.
        seed.record("C", "老张", now - 3000);
        seed.record("A", "老王", now - 2000);
        seed.record("B", "老李", now - 1000);
        seed.record("D", "老赵", now);
        phone = Phone.start(FarmingActivity.class);
        // Each row gives the expected activity, then a staff view id and its value, then a second
        // view id and value that is typical of that record type.
        String[][] shown = {{"PickItemActivity", "pickItem_staff_tv", "老赵", "pickItem_weight_tv", "300kg"},
                {"UavItemActivity", "uavItem_staff_tv", "老李", "uavItem_field_tv", "东山"},
                {"FertilizerItemActivity", "fertilizerItem_staff_tv", "老王", "fertilizerItem_varieties_tv", "铁观音 - 清香型"},
                {"AddPlantItemActivity", "plantItem_staff_tv", "老张", "plantItem_area_et", "2.0亩"}};
        for (int i = 0; i < shown.length; i++) {
            phone.pick("farming_recyclerView", i + 1);
            // Compared by simple name, since these item activities are not imported here.
            assertEquals(shown[i][0], phone.activity().getClass().getSimpleName());
            assertEquals(shown[i][2], phone.text(shown[i][1]));
            assertEquals(shown[i][4], phone.text(shown[i][3]));
            // back returns to the list, so the next entry is picked from it.
            phone.back();
        }
    }

    @Test
    public void recordAPlanting() throws Exception {
        phone = Phone.start(FarmingActivity.class);
        // The menu icon's tint must be white.
        assertEquals(Color.WHITE, ((ImageView) phone.view("faming_more_iv")).getImageTintList().getDefaultColor()); // shows on the green bar
        phone.tap("farming_more");
        phone.tap("种植");
        assertEquals("AddPlantActivity", phone.activity().getClass().getSimpleName());
        // Each refused call expects the message for the first empty required field, so the order
        // of these calls is the order in which the form checks its fields.
        refused(phone, "add_plant_button", "请选择山场");
        choose(phone, "addPlant_field", 1);
        refused(phone, "add_plant_button", "请选择茶苗年份");
        // Option 3 of the sapling-year list is stored as plant_sapling 2, as checked below.
        choose(phone, "addPlant_year", 3);
        refused(phone, "add_plant_button", "请选择山场品质");
        choose(phone, "addPlant_quality", 1);
        refused(phone, "add_plant_button", "请选择品种");
        // Option 2 gives 铁观音 - 浓香型; the stored plant_classify keeps only the part after the dash.
        choose(phone, "addPlant_varieties", 2);
        assertEquals("铁观音 - 浓香型", phone.text("addPlant_varieties_tv"));
        refused(phone, "add_plant_button", "请输入种植面积");
        phone.type("farming_addPlant_area_et", "1.5");
        refused(phone, "add_plant_button", "请输入种植人员");
        phone.type("farming_addPlant_staff_et", "老张");
        refused(phone, "add_plant_button", "请选择种植方式");
        // Option 2 of the way list is saved as 机械.
        choose(phone, "addPlant_type", 2);
        refused(phone, "add_plant_button", "请选择开始时间");
        // Once times has filled both times, the next missing field is the picture, so the end time
        // has no message of its own here.
        times("addPlant_starttime", "addPlant_endtime");
        refused(phone, "add_plant_button", "请选择种植图片");
        photo("add_plant_gallery");
        phone.tap("add_plant_button");

        assertEquals("保存成功", phone.toast());
        assertEquals("FarmingActivity", phone.activity().getClass().getSimpleName());
        assertTrue(phone.screen().contains("种植人员：老张"));
        // FarmSeed.row reads the new plant from the server's plants table at index 1.
        Map<String, Object> plant = FarmSeed.row("plants", 1);
        assertEquals("浓香型", plant.get("plant_classify"));
        assertEquals("机械", plant.get("plant_way"));
        assertEquals(2L, plant.get("plant_sapling"));
        // The end must be later than the start, as times sets the end to minute 59.
        assertTrue((Long) plant.get("plant_etime") > (Long) plant.get("plant_ptime"));
    }

    @Test
    public void recordAFertilizingWithItsDosages() throws Exception {
        phone = Phone.start(FarmingActivity.class);
        phone.tap("farming_more");
        phone.tap("施肥");
        // A tap on the variety field is refused until a plot is chosen.
        refused(phone, "fertilizer_varieties", "请选择山场");
        choose(phone, "fertilizer_field", 1);
        refused(phone, "add_fertilizer_button", "请选择品种");
        phone.tap("fertilizer_varieties");
        // Varieties are chosen on a card list, not on a dropdown.
        phone.pick("varietyCard_recyclerView", 1);
        assertEquals("铁观音 - 清香型", phone.text("fertilizer_varieties_tv"));
        refused(phone, "add_fertilizer_button", "请输入施肥人员");
        phone.type("fertilizer_staff_ed", "老王");
        refused(phone, "add_fertilizer_button", "请选择作业类型");
        choose(phone, "fertilizer_type", 1);
        refused(phone, "add_fertilizer_button", "请选择开始时间");
        // A start at option 60 and then an end at option 1 puts the end before the start, and the
        // end picker answers with the toast below; times then sets both times again.
        choose(phone, "fertilizer_starttime", 60);
        refused(phone, "add_fertilizer_button", "请选择结束时间");
        choose(phone, "fertilizer_endtime", 1);
        assertEquals("结束时间请大于开始时间", phone.toast());
        times("fertilizer_starttime", "fertilizer_endtime");
        refused(phone, "add_fertilizer_button", "请选择施肥方式");
        choose(phone, "fertilizer_mode", 2);
        refused(phone, "add_fertilizer_button", "请选择施肥类型");
        choose(phone, "fertilizer_typef", 1);
        refused(phone, "add_fertilizer_button", "请选择施肥图片");
        photo("add_fertilizer_gallery");
        refused(phone, "add_fertilizer_button", "请填选施肥用量");
        // Adds two dosage rows, name option n with amount n.5 (1.5, then 2.5); each dialog first
        // refuses an empty name or amount.
        for (int n = 1; n <= 2; n++) {
            phone.tap("fertilizer_num");
            refused(phone, "item_fertilizer_button", "物品名或者数量为空");
            choose(phone, "item_fertilizer_name", n);
            phone.type("item_fertilizer_num", n + ".5");
            phone.tap("item_fertilizer_button");
        }
        // Removing the first row leaves only the second, so the saved record holds one dosage, the
        // name of option 2 with 2.5.
        phone.tap("delete_iv"); // the first dosage row
        phone.tap("add_fertilizer_button");

        assertEquals("保存成功", phone.toast());
        Map<String, Object> farm = TestServer.last("farms");
        // A is the fertilizing type, matching the A records that open FertilizerItemActivity.
        assertEquals("A", farm.get("type"));
        assertEquals("沟施", farm.get("way"));
        assertEquals("基肥", farm.get("model"));
        List<?> dosages = (List<?>) farm.get("dosages");
        assertEquals(1, dosages.size());
        assertEquals("羊粪有机肥", ((Map<?, ?>) dosages.get(0)).get("dosageName"));
        assertEquals("2.5", ((Map<?, ?>) dosages.get(0)).get("dosageWeight"));
    }

    @Test
    public void recordAPlantProtectionWithItsDosage() throws Exception {
        phone = Phone.start(FarmingActivity.class);
        phone.tap("farming_more");
        phone.tap("植保");
        refused(phone, "uva_button", "请选择山场");
        choose(phone, "uav_field", 1);
        refused(phone, "uva_button", "请选择品种");
        phone.tap("uav_varieties");
        phone.pick("varietyCard_recyclerView", 1);
        refused(phone, "uva_button", "请输入植保人员");
        phone.type("uva_staff_ed", "老李");
        // The expected message ends in a space, and the check includes it.
        refused(phone, "uva_button", "请选择植保方式 ");
        choose(phone, "uva_type", 2);
        refused(phone, "uva_button", "请选择开始时间");
        times("uav_starttime", "uav_endtime");
        refused(phone, "uva_button", "请选择植保类型");
        choose(phone, "uva_typef", 2);
        refused(phone, "uva_button", "请选择植保图片");
        photo("uva_gallery");
        refused(phone, "uva_button", "请填选植保用量");
        phone.tap("uva_num");
        choose(phone, "item_uav_name", 3);
        phone.type("item_uav_num_ed", "0.8");
        phone.tap("item_uav_button");
        phone.tap("uva_button");

        assertEquals("保存成功", phone.toast());
        Map<String, Object> farm = TestServer.last("farms");
        // B is plant protection, the type that opens UavItemActivity.
        assertEquals("B", farm.get("type"));
        assertEquals("虫害防治", farm.get("model"));
        assertEquals("机械", farm.get("jtype"));
        assertEquals("石硫合剂", ((Map<?, ?>) ((List<?>) farm.get("dosages")).get(0)).get("dosageName"));
    }

    @Test
    public void recordAPickingWithAWeight() throws Exception {
        phone = Phone.start(FarmingActivity.class);
        phone.tap("farming_more");
        phone.tap("采摘");
        choose(phone, "pick_field", 1);
        phone.tap("pick_type");
        phone.pick("varietyCard_recyclerView", 1);
        // Empty, non-numeric, trailing-dot and negative amounts are each refused with the same
        // message.
        for (String weight : new String[]{"", "abc", "12.", "-3"}) {
            phone.type("pick_weight_ed", weight);
            refused(phone, "pick_button", "采摘产量输入有误");
        }
        phone.type("pick_weight_ed", "25.5");
        refused(phone, "pick_button", "请选择作业类型");
        choose(phone, "pick_type2", 1);
        times("pick_starttime", "pick_endtime");
        refused(phone, "pick_button", "请输入采摘人员");
        phone.type("pick_staff_ed", "老赵");
        photo("pick_gallery");
        phone.tap("pick_button");

        assertEquals("保存成功", phone.toast());
        Map<String, Object> farm = TestServer.last("farms");
        // D is picking; a decimal weight is kept as 25.5.
        assertEquals("D", farm.get("type"));
        assertEquals(25.5, (Double) farm.get("amount"), 0.001);
        assertEquals("人工", farm.get("way"));
    }

    @Test
    public void chooseAVarietyOfThePlot() {
        phone = Phone.start(PickActivity.class);
        // The variety card is refused until a plot is chosen.
        refused(phone, "pick_type", "请选择山场");
        choose(phone, "pick_field", 1);
        phone.tap("pick_type");
        assertEquals("VarietyCardActivity", phone.activity().getClass().getSimpleName());
        // The card for the first plot shows 铁观音 - 清香型 on 5.0亩, from the garden seeded in setUp.
        assertEquals("[铁观音 - 清香型]", phone.text("item_varieties"));
        assertEquals("5.0亩", phone.text("item_area"));
        phone.pick("varietyCard_recyclerView", 1);
        assertEquals("PickActivity", phone.activity().getClass().getSimpleName());
        assertEquals("铁观音 - 清香型", phone.text("pick_type_tv"));
    }
}
