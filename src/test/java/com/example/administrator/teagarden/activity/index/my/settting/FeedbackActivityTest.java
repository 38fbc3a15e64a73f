/*
 * Robolectric tests of the feedback form, opened from SettingActivity's question row. setUp seeds
 * two pictures, which the photo picker lists as items 1 and 2. One test sends feedback with a
 * type, text and one screenshot, then checks that the form resets and the server's feedback list.
 * The other test checks the order of the form's rules, and that a refused send stores nothing.
 */
package com.example.administrator.teagarden.activity.index.my.settting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.example.administrator.teagarden.TestServer;
import com.example.administrator.teagarden.activity.index.home.FarmSeed;
import com.example.administrator.teagarden.activity.index.my.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import phone.Phone;

/** Sending feedback with its type, text and screenshots, from the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    /**
     * Each test gets a new screen from setUp, and addPictures works on the same one.
     */
    private Phone phone;

    @Before
    public void setUp() throws IOException {
        TestServer.start();
        TestServer.signIn("13800000017");
        FarmSeed.picture("shot1.png");
        FarmSeed.picture("shot2.png");
        phone = Phone.start(SettingActivity.class);
        phone.tap("question");
    }

    /** Ticks the Nth pictures (from 1) in the photo picker the add tile opens. */
    private void addPictures(int... n) {
        phone.tap("image");
        // The indices are ticked in the order given, from 1.
        for (int i : n) phone.pick(i);
        phone.tap("确定");
    }

    @Test
    public void sendFeedbackWithAScreenshot() {
        phone.tap("cb2");
        phone.type("content", "希望增加导出功能");
        addPictures(1, 2);
        phone.tap("delete");
        // The list counts the add tile, so two items here means one picture remains after the
        // delete.
        assertTrue(phone.screen(), phone.screen().contains("picture_recycler (2 items)"));
        phone.tap("save");

        assertEquals("反馈成功，感谢您的宝贵建议", phone.toast());
        // After a successful send, the text is cleared and only the add tile is left in the list.
        assertTrue(phone.screen(), phone.screen().contains("#content \"\"") && phone.screen().contains("picture_recycler (1 items)"));
        Map<String, Object> feedback = TestServer.server().state().get("feedback").get(0);
        // The server receives the type as a string, not a number.
        assertEquals("2", feedback.get("appfb_type"));
        assertEquals("希望增加导出功能", feedback.get("appfb_content"));
        // Only the picture still in the list is uploaded.
        assertEquals(1, ((List<?>) feedback.get("images")).size());
    }

    @Test
    public void theFormAsksForTextThenAScreenshotThenAType() {
        // The rules apply in this order: text first, then at least one screenshot, then a type.
        phone.tap("save");
        assertEquals("请写下您的建议", phone.toast());
        phone.type("content", "闪退");
        phone.tap("save");
        assertEquals("请添加至少 1 张截图！", phone.toast());
        addPictures(1);
        phone.tap("save");
        assertEquals("请选择您的建议类型", phone.toast());
        phone.tap("cb1");
        phone.tap("cb3");
        // Ticking a second box unticks the first, so only one type can be chosen.
        assertTrue(phone.screen(), phone.screen().contains("#cb1 [ ]") && phone.screen().contains("#cb3 [x]"));
        // None of the refused sends reached the server.
        assertTrue(TestServer.server().state().get("feedback").isEmpty());
    }
}
