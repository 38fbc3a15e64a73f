/*
 * Drives the QR-code batch screen and its apply form through Phone against TestServer, with
 * garden, plot, processing-run and batch data seeded by QrData. setUp starts the server and seeds
 * the garden for 13800000007, whose id every test builds on. rows flattens the list adapter's data
 * into "plot variety - kind" strings, so a whole list compares as one value. The tests check three
 * spinners narrowing one another down to an empty list, an application that shows up both in the
 * list and in the server's qrcodes table, and refusals that leave that table empty.
 */
package com.example.administrator.teagarden.activity.index.home.twoCode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.teagarden.entity.TwocodeEntity;
import com.example.administrator.teagarden.entity.multiItemEntity.MultipleItemEntity;
import com.example.administrator.teagarden.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import phone.Phone;

/** The QR batches with their filters, and applying for codes from a processing run. */
@RunWith(RobolectricTestRunner.class)
public class TwoCodeActivityTest {
    /**
     * Id of the garden seeded in setUp; every craft in these tests hangs from it except the one on
     * the 西山 plot made in the first test.
     */
    private long east;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        east = QrData.garden("13800000007");
    }

    /** The batches listed (plot, variety - kind), top to bottom. */
    private static List<String> rows(Phone phone) {
        // Reads the adapter's data rather than the views on screen, so rows scrolled out of sight
        // still count.
        RecyclerView list = (RecyclerView) phone.view("twocode_recyclerView");
        List<String> rows = new ArrayList<>();
        for (Object row : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            // Each item is a MultipleItemEntity wrapping a TwocodeEntity; any other item type in
            // the adapter fails this cast.
            TwocodeEntity batch = ((MultipleItemEntity) row).getTwocodeEntity();
            rows.add(batch.getField() + " " + batch.getVarieties() + " - " + batch.getSmallVariety());
        }
        return rows;
    }

    @Test
    public void filtersBatchesByPlotVarietyAndTime() throws Exception {
        // Three batches, two on east under different varieties and one on a new plot; the expected
        // list below shows them in the reverse of the order they are made here.
        QrData.batch(QrData.craft(east, "铁观音", 3), 4, 250);
        QrData.batch(QrData.craft(east, "大红袍", 3), 2, 500);
        QrData.batch(QrData.craft(QrData.plot("西山", "白茶"), "白茶", 3), 6, 100);
        Phone phone = Phone.start(TwoCodeActivity.class);
        assertEquals(List.of("西山 白茶 - 清香型", "东山 大红袍 - 清香型", "东山 铁观音 - 清香型"), rows(phone));
        // Spinner positions are indexes into each spinner's entries; the trailing comments name
        // the entry each index picks.
        phone.pick("twocode_spinner", 2);      // 东山
        assertEquals(List.of("东山 大红袍 - 清香型", "东山 铁观音 - 清香型"), rows(phone));
        phone.pick("twocode_spinner2", 3);     // 大红袍
        assertEquals(List.of("东山 大红袍 - 清香型"), rows(phone));
        // The time filter still keeps the batch, since it was made during the test.
        phone.pick("twocode_spinner3", 2);     // 最近3天
        assertEquals(List.of("东山 大红袍 - 清香型"), rows(phone));
        // Changing the plot keeps the variety filter, so the 西山 plot, which only has 白茶, gives an
        // empty list and the empty-state text.
        phone.pick("twocode_spinner", 3);      // 西山: no 大红袍 there
        assertEquals(List.of(), rows(phone));
        assertTrue(phone.screen().contains("暂无数据"));
    }

    @Test
    public void appliesForCodesFromAProcessingRun() throws Exception {
        // One processing run of 3 with no batches yet; the apply form shows it as 3000.0g
        // remaining.
        long craft = QrData.craft(east, "铁观音", 3);
        Phone phone = Phone.start(TwoCodeActivity.class);
        phone.tap("twocode_more");
        assertEquals("剩余产量：3000.0g", phone.text("twocode_more_item_weight3"));
        // Submit is tapped once before the fields are typed, as in the form test below, and once
        // more to send.
        phone.tap("twocode_more_item_submit");
        phone.type("twocode_more_item_et", "250");
        phone.type("twocode_more_item_et2", "4");
        phone.tap("twocode_more_item_submit");
        assertEquals("保存成功", phone.toast());
        assertEquals(TwoCodeActivity.class, phone.activity().getClass());
        assertEquals(List.of("东山 铁观音 - 清香型"), rows(phone));
        assertEquals("4", phone.text("item_printedNum"));
        // The stored row holds the craft id, weight 250 and count 4 as longs, and the level 特级,
        // which the test never typed.
        Map<String, Object> batch = TestServer.server().state().get("qrcodes").get(0);
        assertEquals(List.of(craft, 250L, 4L, "特级"), List.of(batch.get("craft_id"), batch.get("qrcode_weight"), batch.get("qrcode_apply"),
                batch.get("qrcode_craftlevel")));
    }

    @Test
    public void theApplyFormWantsWeightAndCountWithinTheYield() throws Exception {
        // With the same scaling as 3 to 3000.0g above, this run leaves 1000 g, while 250 g for
        // each of 5 codes needs 1250 g.
        QrData.craft(east, "铁观音", 1);
        Phone phone = Phone.start(TwoCodeMoreActivity.class);
        phone.tap("twocode_more_item_submit");
        phone.type("twocode_more_item_et", "250");
        phone.tap("twocode_more_item_submit");
        // Only the weight was typed, so the empty count is refused.
        assertEquals("重量和数量不能为空", phone.toast());
        phone.tap("twocode_more_item_submit");
        phone.type("twocode_more_item_et", "250");
        phone.type("twocode_more_item_et2", "5");
        phone.tap("twocode_more_item_submit");
        assertEquals("申领重量超过剩余产量", phone.toast());
        // A refused form keeps the user on it and stores nothing.
        assertEquals(TwoCodeMoreActivity.class, phone.activity().getClass());
        assertEquals(0, TestServer.server().state().get("qrcodes").size());
    }
}
