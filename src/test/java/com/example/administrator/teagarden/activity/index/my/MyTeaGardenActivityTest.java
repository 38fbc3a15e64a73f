/*
 * Drives the tea garden screens from MyTeaGardenActivity: applying for a garden with one plot, two
 * plants and two title photos, resubmitting after a review, adding and resubmitting plots, editing
 * the description, and each form's checks in order. applyForGarden fills in the same application
 * every time, and review sets a status directly on the server's newest garden or plot row, after
 * which tests restart the activity so it reloads. Server rows are read through rows, only and
 * values, and the screen through phone text and kinds. setUp signs in 13800000001 and places two
 * pictures for the photo picker.
 */
package com.example.administrator.teagarden.activity.index.my;

import android.graphics.Color;
import android.widget.ImageView;

import com.example.administrator.teagarden.TestServer;
import com.example.administrator.teagarden.activity.index.home.FarmSeed;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import phone.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static com.example.administrator.teagarden.FormSteps.refused;
import static com.example.administrator.teagarden.TestServer.rows;

/**
 * The user's tea garden, its plots and plants, from MyTeaGardenActivity (opened by
 * "我的茶园"), against the server stand-in; then the forms' checks.
 */
@RunWith(RobolectricTestRunner.class)
public class MyTeaGardenActivityTest {
    /**
     * Replaced whenever a test restarts the activity after a review.
     */
    private Phone phone;

    @Before
    public void setUp() throws IOException {
        TestServer.start();
        TestServer.signIn("13800000001");
        // Two pictures, so attachPhotos can pick positions 1 and 2.
        FarmSeed.picture("产权证1.png");
        FarmSeed.picture("产权证2.png");
        phone = Phone.start(MyTeaGardenActivity.class);
    }

    @Test
    public void appliesForAGardenAndSeesItUnderReview() {
        assertEquals("添加茶园", phone.text("add_tea_garden"));
        applyForGarden();

        assertEquals("茶园添加成功", phone.toast());
        assertEquals("茶园审核中", phone.text("add_tea_garden"));
        Map<String, Object> garden = only("gardens");
        // values reads the keys in the order given, so a single list compares the whole row; each
        // region level is the picker's first entry.
        assertEquals(Arrays.asList("CP", "云雾茶园", "张三", "福建省", "泉州市", "安溪县", "西坪镇", "松岩村", "松岩村一号"),
                values(garden, "garden_status", "garden_name", "garden_owner", "address_prov", "address_city",
                        "address_county", "address_town", "address_village", "address_info"));
        // The area typed as "10" is stored as the double 10.0.
        assertEquals(Arrays.asList("CP", "一号山场", 10.0, "安溪县", "后山"),
                values(only("plots"), "plot_status", "plot_name", "plot_area", "address_county", "address_info"));
        assertEquals(2, rows("plants").size());
        assertEquals("铁观音", rows("plants").get(0).get("plant_varieties"));
        assertEquals(2, rows("plotImgs").size());

        // the application under review is shown, not editable
        phone.tap("茶园审核中");
        assertEquals("审核中", phone.text("check_state"));
        assertEquals("10亩", phone.text("mountain_area"));
        assertFalse(phone.view("teagarden_name").isEnabled());
        // A view under review has no save button at all.
        assertNull(phone.view("save"));
    }

    @Test
    public void resubmitsARejectedGardenWithAPlantDeleted() {
        applyForGarden();
        review("garden", "RJ");
        // Restarted so the screen reads the status review just set.
        phone = Phone.start(MyTeaGardenActivity.class);

        phone.tap("茶园已驳回");
        assertEquals("驳回", phone.text("check_state"));
        assertEquals("云雾茶园", phone.text("teagarden_name"));
        addPlant("白茶", "白毫银针", "1", "半山");
        // Taps the first delete button on screen, which belongs to 铁观音.
        phone.tap("删除");  // 铁观音•清香型
        // The new 白毫银针 is listed after the kept 白牡丹.
        assertEquals(List.of("白茶•白牡丹", "白茶•白毫银针"), kinds());
        phone.tap("重新提交");

        assertEquals("提交成功", phone.toast());
        assertEquals("茶园审核中", phone.text("add_tea_garden"));
        assertEquals("CP", only("gardens").get("garden_status"));
        // After resubmitting, the plants table holds just the two kept plants, in the list's
        // order.
        assertEquals(List.of("白牡丹", "白毫银针"), List.of(rows("plants").get(0).get("plant_classify"), rows("plants").get(1).get("plant_classify")));
        assertEquals(2, rows("plotImgs").size());
    }

    @Test
    public void addsAPlotToTheApprovedGardenViewsItAndEditsTheDescription() {
        applyForGarden();
        review("garden", "PS");
        phone = Phone.start(MyTeaGardenActivity.class);
        assertEquals("云雾茶园", phone.text("teagarden_name"));
        assertEquals("10亩", phone.text("area"));
        assertEquals(Color.WHITE, ((ImageView) phone.view("add_mountain")).getImageTintList().getDefaultColor()); // shows on the green bar

        phone.tap("add_mountain");
        phone.type("mountain_name", "二号山场");
        phone.type("mountain_area", "2.5");
        chooseRegion("address_select", 3);
        phone.type("mountain_detailed_address", "东坡");
        attachPhotos();
        phone.tap("提交");
        assertEquals("山场添加成功", phone.toast());
        // The garden area is the sum of its plots: 10 + 2.5 = 12.5.
        assertEquals("12.5亩", phone.text("area"));
        assertEquals(Arrays.asList("CP", "二号山场", "安溪县", "东坡"),
                values(rows("plots").get(1), "plot_status", "plot_name", "address_county", "address_info"));

        // the new plot, under review
        phone.pick("mountain_info_display", 2);
        assertEquals("审核中", phone.text("check_state"));
        assertEquals("2.5亩", phone.text("mountain_area"));
        assertEquals("东坡", phone.text("mountain_detailed_address"));
        phone.back();

        // the garden's description
        phone.tap("修改介绍");
        phone.type("description", "明前春茶");
        phone.tap("保存");
        assertEquals("修改成功", phone.toast());
        assertEquals("明前春茶", only("gardens").get("garden_desc"));
    }

    @Test
    public void resubmitsARejectedPlot() {
        applyForGarden();
        review("garden", "PS");
        review("plot", "RJ");
        phone = Phone.start(MyTeaGardenActivity.class);

        phone.tap("一号山场");
        assertEquals("驳回", phone.text("check_state"));
        // "." holds no number, so it counts as an empty area.
        phone.type("mountain_area", ".");
        refused(phone, "提交", "请输入山场面积！");
        phone.type("mountain_area", "12");
        phone.tap("提交");

        assertEquals("提交成功", phone.toast());
        // The area typed as "12" is stored as 12.0, and the plot is back to CP.
        assertEquals(Arrays.asList("CP", 12.0), values(only("plots"), "plot_status", "plot_area"));
    }

    @Test
    public void choosesARegionDownToAVillage() {
        phone.tap("添加茶园");
        chooseRegion("teagarden_address_select", 5);
        assertEquals("福建省泉州市安溪县西坪镇松岩村", phone.text("teagarden_address"));
        // The plot picks only the last three levels, below the garden's province and city, yet
        // shows the full five-level name.
        chooseRegion("address_select", 3);
        assertEquals("福建省泉州市安溪县西坪镇松岩村", phone.text("mountain_address"));

        // another city for the garden: the plot's region is chosen again, under that city
        phone.tap("teagarden_address_select");
        // Tapping the city shown reopens the picker at that level; after 南平市, the three
        // first-entry picks fill county, town and village.
        phone.tap("泉州市");
        phone.tap("南平市");
        phone.pick(1);
        phone.pick(1);
        phone.pick(1);
        assertEquals("福建省南平市武夷山市星村镇桐木村", phone.text("teagarden_address"));
        // Changing the garden's city clears the plot's region back to its placeholder.
        assertEquals("请选择地区", phone.text("mountain_address"));
        chooseRegion("address_select", 3);
        assertEquals("福建省南平市武夷山市星村镇桐木村", phone.text("mountain_address"));
    }

    @Test
    public void applicationFormChecksItsFieldsInOrder() {
        phone.tap("添加茶园");
        refused(phone, "save", "请输入茶园名称！");
        phone.type("teagarden_name", "云雾茶园");
        refused(phone, "save", "请输入茶园介绍！");
        phone.type("description", "高山云雾");
        refused(phone, "save", "请输入负责人！");
        phone.type("host", "张三");
        refused(phone, "save", "请选择茶园地址！");
        chooseRegion("teagarden_address_select", 5);
        refused(phone, "save", "请输入茶园详细地址！");
        phone.type("teagarden_detailed_address", "松岩村一号");
        refused(phone, "save", "请输入山场名称！");
        phone.type("mountain_name", "一号山场");
        refused(phone, "save", "请输入山场面积！");
        phone.type("mountain_area", ".");  // no number
        refused(phone, "save", "请输入山场面积！");
        phone.type("mountain_area", "3");
        refused(phone, "save", "请选择山场地址！");
        chooseRegion("address_select", 3);
        refused(phone, "save", "请输入山场详细地址！");
        phone.type("mountain_detailed_address", "后山");
        addPlant("铁观音", "清香型", "4", "高山");
        // The 4 亩 plant does not fit in a plot of 3.
        refused(phone, "save", "山场茶种总面积不能超过山场面积！");
        phone.type("mountain_area", "4");  // as large as its plants: enough
        refused(phone, "save", "请添加 2 张产权证图片！");
        // A single picture is still refused.
        phone.tap("image");
        phone.pick(1);
        phone.tap("确定");
        refused(phone, "save", "请添加 2 张产权证图片！");
        // None of these refusals stored a garden.
        assertEquals(0, rows("gardens").size());
    }

    @Test
    public void plotPlantAndGardenFormsCheckTheirFields() {
        applyForGarden();
        review("garden", "PS");
        phone = Phone.start(MyTeaGardenActivity.class);

        phone.tap("add_mountain");
        refused(phone, "save", "请输入山场名称！");
        phone.type("mountain_name", "二号山场");
        refused(phone, "save", "请输入山场面积！");
        phone.type("mountain_area", ".");
        refused(phone, "save", "请输入山场面积！");
        phone.type("mountain_area", "2");
        phone.tap("add_kind");
        // With a plant row added, the plant form's own checks come before the plot's.
        refused(phone, "save", "请选择品种名称！");
        phone.tap("kind_select");
        phone.tap("白茶");
        phone.tap("白毫银针");
        refused(phone, "save", "请输入种植面积！");
        phone.type("planting_area", "3");
        refused(phone, "save", "请选择种植时间！");
        phone.tap("time_select");
        phone.tap("确定");
        refused(phone, "save", "请选择山场品质！");
        phone.tap("quality_select");
        phone.tap("平地");
        // Going back to clear the area shows the empty check still holds after the other plant
        // fields are filled.
        phone.type("planting_area", ".");
        refused(phone, "save", "请输入种植面积！");
        phone.type("planting_area", "3");
        phone.tap("保存");
        // The 3 亩 plant does not fit in the 2 亩 plot.
        refused(phone, "save", "山场茶种总面积不能超过山场面积！");
        // Equal to the plant area, which the check accepts.
        phone.type("mountain_area", "3");
        refused(phone, "save", "请添加 2 张产权证图片！");
        // Leaving the form saves nothing, so plots still has its one row below.
        phone.back();

        phone.tap("修改介绍");
        // A single space counts as an empty description.
        phone.type("description", " ");
        refused(phone, "save", "请输入茶园介绍！");
        assertEquals(1, rows("plots").size());
        assertEquals("高山云雾", only("gardens").get("garden_desc"));
    }

    /** 云雾茶园 with its plot 一号山场 (10 亩): 铁观音•清香型 4 亩 and 白茶•白牡丹 5 亩, two photos. */
    private void applyForGarden() {
        // Fills every field of the application form in the order the form checks them, then
        // submits.
        phone.tap("添加茶园");
        phone.type("teagarden_name", "云雾茶园");
        phone.type("description", "高山云雾");
        phone.type("host", "张三");
        chooseRegion("teagarden_address_select", 5);
        phone.type("teagarden_detailed_address", "松岩村一号");
        phone.type("mountain_name", "一号山场");
        phone.type("mountain_area", "10");
        chooseRegion("address_select", 3);
        phone.type("mountain_detailed_address", "后山");
        addPlant("铁观音", "清香型", "4", "高山");
        addPlant("白茶", "白牡丹", "5", "半山");
        attachPhotos();
        phone.tap("提交");
    }

    /** Opens the region picker of the row and takes the first name on each level. */
    private void chooseRegion(String row, int levels) {
        // pick(1) takes the first entry of each level in turn.
        phone.tap(row);
        for (int i = 0; i < levels; i++) {
            phone.pick(1);
        }
    }

    private void addPlant(String variety, String classify, String area, String quality) {
        phone.tap("add_kind");
        phone.tap("kind_select");
        phone.tap(variety);
        phone.tap(classify);
        phone.type("planting_area", area);
        phone.tap("time_select");
        phone.tap("确定");
        phone.tap("quality_select");
        phone.tap(quality);
        phone.tap("保存");
    }

    private void attachPhotos() {
        // Picks the first two pictures in the gallery, the two placed in setUp.
        phone.tap("image");  // the upload tile
        phone.pick(1);
        phone.pick(2);
        phone.tap("确定");
    }

    /** The operator reviews the newest garden or plot. */
    private void review(String kind, String status) {
        // The newest row of the kind's plural table gives the id under kind + "_id", as gardens
        // and garden_id for "garden".
        TestServer.review(kind, TestServer.last(kind + "s").get(kind + "_id"), status);
    }

    /** The varieties the plot's list shows. */
    private List<String> kinds() {
        List<String> kinds = new ArrayList<>();
        // Pulls each name shown after #kind_name in the screen dump, in screen order.
        Matcher shown = Pattern.compile("#kind_name \"([^\"]*)\"").matcher(phone.screen());
        while (shown.find()) {
            kinds.add(shown.group(1));
        }
        return kinds;
    }

    private static Map<String, Object> only(String table) {
        // Fails unless the table holds exactly one row.
        assertEquals(1, rows(table).size());
        return rows(table).get(0);
    }

    private static List<Object> values(Map<String, Object> row, String... keys) {
        List<Object> values = new ArrayList<>();
        for (String key : keys) {
            values.add(row.get(key));
        }
        return values;
    }
}
