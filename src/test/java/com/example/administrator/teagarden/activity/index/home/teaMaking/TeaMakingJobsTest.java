/*
 * Robolectric tests of the tea-processing screens. setUp seeds a garden and one picking of 300 kg
 * of leaves. Each test seeds runs with seed.craft, giving a level, the leaves used and the steps
 * that have photos, then starts TeaMakingActivity. The tests cover the list filters, recording a
 * new run with its leaf amount, yield and step photos, and completing a run by replacing a step
 * photo and entering its yield. stepPhoto and steps are the shared steps for adding a step picture
 * and for reading the stored step numbers back.
 */
package com.example.administrator.teagarden.activity.index.home.teaMaking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.example.administrator.teagarden.FormSteps.choose;
import static com.example.administrator.teagarden.FormSteps.refused;
import static com.example.administrator.teagarden.FormSteps.rows;

import com.example.administrator.teagarden.activity.index.home.FarmSeed;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import phone.Phone;

/** Tea processing runs, listed, recorded and completed, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TeaMakingJobsTest {
    private FarmSeed seed;
    private Phone phone;

    @Before
    public void setUp() {
        seed = FarmSeed.garden();
        seed.record("D", "老赵", System.currentTimeMillis()); // 300 kg of fresh leaves
    }

    /** The step's menu item slides the pager to page N; a tap on its picture opens the gallery: the newest is picked. */
    private void stepPhoto(int step) throws Exception {
        // The file is placed before the gallery opens, so it is the newest picture and pick(1)
        // takes it.
        FarmSeed.picture("step" + step + ".png");
        phone.pick("rv_technology_selected", step);
        phone.tap("iv_image");
        phone.pick(1);
    }

    private static String steps(Map<String, Object> craft) {
        // Collects each stored image's craftimg_steps into a list string, for example "[1, 3]".
        return ((List<?>) craft.get("craftImgVos")).stream().map(i -> ((Map<?, ?>) i).get("craftimg_steps")).collect(Collectors.toList()).toString();
    }

    @Test
    public void browseRunsByLevelVarietyAndDays() {
        // Run 1 has photos for all six steps and run 2 for two, so both upload-status texts appear
        // once.
        seed.craft("特级", 100, 1, 2, 3, 4, 5, 6);
        seed.craft("一级", 50, 1, 2);
        phone = Phone.start(TeaMakingActivity.class);
        assertEquals(2, rows(phone, "teamaking_recyclerView"));
        String screen = phone.screen();
        assertTrue(screen.contains("所有工艺图片已上传") && screen.contains("有未上传的工艺图片"));

        // Option 3 of the level spinner. The filters combine, so adding 大红袍 below shows no runs.
        phone.pick("teamaking_spinner2", 3); // 一级
        assertEquals(1, rows(phone, "teamaking_recyclerView"));
        assertEquals("制茶等级：一级", phone.text("teamaking_item_teagrade"));
        phone.pick("teamaking_spinner3", 3); // 大红袍
        assertEquals(0, rows(phone, "teamaking_recyclerView"));
        phone.pick("teamaking_spinner3", 2); // 铁观音
        // Both runs are recent, so with 铁观音 and 3 days only the 一级 run stays, since the level
        // filter still applies.
        phone.pick("teamaking_spinner", 2); // 最近3天
        assertEquals(1, rows(phone, "teamaking_recyclerView"));
    }

    @Test
    public void recordARunWithStepPhotos() throws Exception {
        // Uses 0.5 of the 300 kg picked.
        seed.craft("特级", 0.5); // 299.5 kg left
        phone = Phone.start(TeaMakingActivity.class);
        phone.tap("teamaking_more_iv");
        refused(phone, "technology_type", "请选择山场");
        choose(phone, "technology_field", 1);
        phone.tap("technology_type");
        // 299.5 kg left is offered as 299kg: the fraction is dropped.
        assertEquals("299kg", phone.text("item_classify")); // the leaves left of the picking, whole kilograms that can be used
        phone.pick("varietyCard_recyclerView", 1);
        assertEquals("铁观音 - 清香型", phone.text("technology_type_tv"));
        // A letter o in place of a zero makes the leaf amount invalid.
        phone.type("technology_teagreen_ed", "3o0");
        refused(phone, "technology_button", "茶青数量有误");
        phone.type("technology_teagreen_ed", "299");
        phone.type("technology_tea_ed", "5");
        // 5 kg from 299 kg of leaves gets the low-yield warning; the next tap passes it and stops
        // at the next empty field.
        refused(phone, "technology_button", "茶叶产量过低，再次确定将不会提示");
        refused(phone, "technology_button", "请输入加工师");
        phone.type("technology_machimning_ed", "李师傅");
        refused(phone, "technology_button", "请选择加工级别");
        // Option 2 of the level list is saved as 一级.
        choose(phone, "technology_Level", 2);
        refused(phone, "technology_button", "请选择工艺类型");
        choose(phone, "technology_typef", 1);
        refused(phone, "technology_button", "请选择开始时间");
        choose(phone, "technology_time", 1);
        // Photos for steps 1 and 3 only, so the status reads 未上传 and the saved run lists [1, 3].
        stepPhoto(1);
        stepPhoto(3);
        assertEquals("未上传", phone.text("technology_item_pictureTv"));
        phone.tap("technology_button");

        assertEquals("保存成功", phone.toast());
        assertEquals("TeaMakingActivity", phone.activity().getClass().getSimpleName());
        // The seeded run plus the new one.
        assertEquals(2, rows(phone, "teamaking_recyclerView"));
        Map<String, Object> craft = FarmSeed.row("crafts", 1);
        assertEquals("一级", craft.get("craft_grade"));
        assertEquals("人工", craft.get("craft_jtype"));
        assertEquals(5.0, (Double) craft.get("product_weight"), 0.001);
        assertEquals("[1, 3]", steps(craft));
    }

    @Test
    public void completeARun() throws Exception {
        seed.craft("特级", 60, 1, 2, 3, 4, 5, 6);
        seed.craft("一级", 100, 1, 2, 3);
        phone = Phone.start(TeaMakingActivity.class);
        // Row 2 is the 特级 run with all six photos; its details screen has no save button and no
        // delete icon.
        phone.pick("teamaking_recyclerView", 2); // all six photos: nothing to save, nothing to delete
        assertEquals("已上传", phone.text("technology_item_pictureTv"));
        assertNull(phone.view("technology_details_button"));
        assertNull(phone.view("iv_delete"));
        phone.back();

        // Row 1 is the 一级 run, with 100 kg of leaves and photos for steps 1 to 3.
        phone.pick("teamaking_recyclerView", 1);
        assertEquals("100.0kg", phone.text("technology_details_teagreen_tv"));
        // Slides to step 2 and deletes its photo, then adds step 4, so the stored steps become [1,
        // 3, 4].
        phone.pick("rv_technology_selected", 2);
        phone.tap("iv_delete");
        stepPhoto(4);
        // Trailing letters make the yield invalid.
        phone.type("technology_details_tea_et", "2kgg");
        refused(phone, "technology_details_button", "茶叶产量输入有误");
        phone.type("technology_details_tea_et", "2");
        // 2 kg from 100 kg of leaves gets the low-yield warning; the next tap saves.
        refused(phone, "technology_details_button", "茶叶产量过低，再次确定将不会提示");
        phone.tap("technology_details_button");

        assertEquals("保存成功", phone.toast());
        // Index 1 of crafts is the run completed here, now with yield 2.0.
        Map<String, Object> craft = FarmSeed.row("crafts", 1);
        assertEquals("[1, 3, 4]", steps(craft));
        assertEquals(2.0, (Double) craft.get("product_weight"), 0.001);
    }
}
