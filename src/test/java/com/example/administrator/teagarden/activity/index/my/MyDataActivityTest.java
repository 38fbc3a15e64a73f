/*
 * Edits the profile reached from the 我的 tab's my_data row as user 13800000018 and checks what the
 * server's users row holds after saving. setUp places me.png where the avatar picker finds it. The
 * first test fills every field and compares the region, address, name and portrait url with the
 * row; the second checks that save refuses a missing name, then a missing region, and stores
 * nothing.
 */
package com.example.administrator.teagarden.activity.index.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.example.administrator.teagarden.TestServer;
import com.example.administrator.teagarden.activity.index.home.FarmSeed;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.Map;

import phone.Phone;

/** Editing my profile: name, region, address and avatar, from the "my" tab. */
@RunWith(RobolectricTestRunner.class)
public class MyDataActivityTest {
    private Map<String, Object> user;
    private Phone phone;

    @Before
    public void setUp() throws IOException {
        TestServer.start();
        TestServer.signIn("13800000018");
        user = TestServer.server().state().get("users").get(0);
        FarmSeed.picture("me.png");
        phone = Phone.boot();
        phone.tap("我的");
        phone.tap("my_data");
    }

    @Test
    public void editMyProfileWithARegionAndAnAvatar() {
        phone.type("user_name", "王茶农");
        phone.tap("address_select");
        // Five picker levels, province down to village, taking the first entry of each.
        for (int level = 0; level < 5; level++) phone.pick(1);
        String region = phone.text("address");
        phone.type("detailed_address", "茶山路 1 号");
        phone.tap("head_image");
        phone.pick(1);
        phone.tap("确定");
        phone.tap("save");

        assertEquals("保存成功", phone.toast());
        assertTrue(phone.screen(), phone.screen().contains("#my_user \"王茶农\""));
        assertEquals("王茶农", user.get("user_name"));
        // The region shown is the five stored parts joined with no separator.
        assertEquals(region, "" + user.get("address_prov") + user.get("address_city") + user.get("address_county")
                + user.get("address_town") + user.get("address_village"));
        assertEquals("茶山路 1 号", user.get("address_info"));
        assertFalse(String.valueOf(user.get("portrait_url")).isEmpty());
    }

    @Test
    public void theProfileNeedsANameAndARegion() {
        phone.tap("save");
        assertEquals("请输入姓名！", phone.toast());
        phone.type("user_name", "王茶农");
        phone.tap("save");
        assertEquals("请选择地址！", phone.toast());
        // The name typed before the refused save never reaches the server: the row keeps its empty
        // name.
        assertEquals("", user.get("user_name"));
    }
}
