/*
 * Robolectric tests of changing the signed-in user's phone number. The main test starts at
 * SecurityActivity, reads the masked number, requests an SMS code for a new number and saves it
 * with the code TestServer recorded. It then checks that the screen, the server's users row and
 * the local UserInfoCache all hold the new number. The second test walks ChangePhoneNumActivity's
 * checks in order and confirms the stored account is unchanged.
 */
package com.example.administrator.teagarden.activity.index.my.settting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.example.administrator.teagarden.TestServer;
import com.example.administrator.teagarden.util.UserInfoCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import phone.Phone;

/** My masked phone number and changing it with the SMS code the server stand-in logged. */
@RunWith(RobolectricTestRunner.class)
public class ChangePhoneNumActivityTest {

    @Before
    public void setUp() {
        // Starting the server before signing in means the signed-in account is the first users
        // row, which both tests read as get(0).
        TestServer.start();
        TestServer.signIn("13800000014");
    }

    @Test
    public void changeThePhoneNumberWithTheSmsCode() {
        Phone phone = Phone.start(SecurityActivity.class);
        // The mask keeps the first three and last four digits, so 13800000014 shows as
        // 138****0014.
        assertEquals("138****0014", phone.text("phone_num"));
        phone.tap("change_phone_num");
        phone.type("new_phone", "13900000014");
        phone.tap("get_code");
        // The countdown text on the get-code button is the sign that the code was requested;
        // passing phone.screen() as the message prints the whole screen if the check fails.
        assertTrue(phone.screen(), phone.screen().contains("秒后重新获取"));

        // The test types the real code the server recorded for the new number, so the save goes
        // through the server's own code check.
        phone.type("code", TestServer.server().lastSmsCode("13900000014"));
        phone.tap("save");

        assertEquals("手机号修改成功", phone.toast());
        assertEquals("139****0014", phone.text("phone_num"));
        // The change must reach both the server's account and the locally cached user info.
        assertEquals("13900000014", TestServer.server().state().get("users").get(0).get("user_account"));
        assertEquals("13900000014", UserInfoCache.create(RuntimeEnvironment.getApplication()).getString("userAccount"));
    }

    @Test
    public void theFormChecksTheNumberAndTheCode() {
        Phone phone = Phone.start(ChangePhoneNumActivity.class);
        phone.tap("get_code");
        // The empty field is checked before the number's format, and the save button uses the same
        // format check.
        assertEquals("请输入手机号码", phone.toast());
        phone.type("new_phone", "1390000");
        phone.tap("get_code");
        assertEquals("手机号不正确", phone.toast());
        phone.tap("save");
        assertEquals("手机号不正确", phone.toast());

        phone.type("new_phone", "13800000014");
        phone.tap("get_code");
        // A number that already belongs to an account is refused before any code is sent, so the
        // button keeps its original label and no countdown starts.
        assertEquals("该手机号已注册", phone.toast());
        assertEquals("获取验证码", phone.text("get_code"));

        phone.type("new_phone", "13900000015");
        phone.tap("save");
        assertEquals("请输入验证码", phone.toast());
        phone.type("code", "000000");
        phone.tap("save");
        assertEquals("验证码错误", phone.toast());
        // A wrong code leaves the stored account number as it was.
        assertEquals("13800000014", TestServer.server().state().get("users").get(0).get("user_account"));
    }
}
