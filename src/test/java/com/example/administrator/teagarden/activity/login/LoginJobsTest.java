/*
 * Robolectric tests of the app from a cold boot through the login screens. They cover routing with
 * and without a token, logging in by password, by SMS code and by WeChat, registering, resetting
 * the password, and the terms page. Other tests check each form's validation toasts and the
 * get-code countdown. Each successful login is checked by assertLoggedIn, which requires Main, a
 * stored 32-character hex token and an empty back stack. A fresh server is started before each
 * test; the permission test drives SplashActivity directly so it can refuse the request.
 */
package com.example.administrator.teagarden.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.teagarden.TestServer;
import com.example.administrator.teagarden.activity.index.MainActivity;
import com.example.administrator.teagarden.util.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

import phone.Phone;
import server.TeaServer;

/** The start, logging in three ways, registering, resetting the password, the terms, and their rules. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    /**
     * A valid 11-digit number; the validation tests use shorter numbers to trip the checks.
     */
    private static final String PHONE = "13800000001";
    /**
     * Used to create accounts, read sent SMS codes and inspect stored rows.
     */
    private TeaServer server;

    @Before
    public void startServer() {
        server = TestServer.start();
    }

    @Test
    public void aFirstStartGoesToLoginAndAStartWithATokenToMain() {
        // With no token, boot lands on LoginActivity, and the camera permission is granted because
        // the Phone's user accepts every prompt.
        Phone phone = Phone.boot();
        assertTrue(phone.activity() instanceof LoginActivity);
        assertEquals(PackageManager.PERMISSION_GRANTED,
                RuntimeEnvironment.getApplication().checkSelfPermission(android.Manifest.permission.CAMERA));

        // Once signed in, a second boot finds the token and goes straight to Main.
        TestServer.signIn(PHONE);
        assertTrue(Phone.boot().activity() instanceof MainActivity);
    }

    @Test
    public void logInWithPhoneAndPassword() {
        server.account(PHONE, TestServer.PASSWORD);
        Phone phone = Phone.boot();
        phone.type("login_edit_user", PHONE);
        phone.type("login_edit_mima", TestServer.PASSWORD);
        phone.tap("login_button");
        assertEquals("登录成功", phone.toast());
        assertLoggedIn(phone);
    }

    @Test
    public void logInWithAnSmsCode() {
        server.account(PHONE, TestServer.PASSWORD);
        Phone phone = Phone.boot();
        phone.tap("login_text_code");
        phone.type("login_edit_user", PHONE);
        phone.tap("login_getcode");
        assertEquals("验证码已发送", phone.toast());
        phone.type("login_edit_code", server.lastSmsCode(PHONE));
        phone.tap("login_button");
        assertLoggedIn(phone);
    }

    @Test
    public void logInWithWechat() {
        Phone phone = Phone.boot();
        // try/finally clears the failure property even if the assertion fails, so the second tap
        // below gets a successful authorisation.
        System.setProperty("umeng.wechat.result", "error");
        try {
            phone.tap("weixin");
            assertEquals("打开微信失败", phone.toast());
        } finally {
            System.clearProperty("umeng.wechat.result");
        }
        phone.tap("weixin");
        assertLoggedIn(phone);
        // No account existed before, so the WeChat login created users row 0 with the default
        // authorisation's openid and name.
        Map<String, Object> user = server.state().get("users").get(0);
        assertEquals("wx_openid_0001", user.get("openid"));
        assertEquals("微信用户", user.get("user_name"));
    }

    @Test
    public void register() {
        Phone phone = Phone.boot();
        phone.tap("login_newUser");
        phone.type("user_phone_et", PHONE);
        phone.tap("user_getcode");
        assertEquals("验证码已发送", phone.toast());
        phone.type("user_code_et", server.lastSmsCode(PHONE));
        phone.type("user_password_et", "abcdefg");
        phone.type("user_rppassword_et", "abcdefg");
        phone.tap("user_button");
        assertLoggedIn(phone);
        // Registering creates the account with the number and the password exactly as typed.
        Map<String, Object> user = server.state().get("users").get(0);
        assertEquals(PHONE, user.get("user_account"));
        assertEquals("abcdefg", user.get("password"));
    }

    @Test
    public void resetThePassword() {
        server.account(PHONE, TestServer.PASSWORD);
        Phone phone = Phone.boot();
        // The id is used as it stands in the layout.
        phone.tap("longin_nopass");
        phone.type("change_phone_et", PHONE);
        phone.tap("change_getcode");
        phone.type("change_code_et", server.lastSmsCode(PHONE));
        phone.type("change_password_et", "ghijkl");
        phone.type("change_rppassword_et", "ghijkl");
        phone.tap("change_button");
        assertEquals("修改成功", phone.toast());
        // A successful reset returns to the login screen, where the new password is then used to
        // log in.
        assertTrue(phone.activity() instanceof LoginActivity);
        phone.type("login_edit_user", PHONE);
        phone.type("login_edit_mima", "ghijkl");
        phone.tap("login_button");
        assertLoggedIn(phone);
    }

    /** Main shows with the server's token stored, and nothing of the login is left below it. */
    private static void assertLoggedIn(Phone phone) {
        // phone.screen() as the message dumps the screen if the check fails.
        assertTrue(phone.screen(), phone.activity() instanceof MainActivity);
        String token = SpUtils.getString2(RuntimeEnvironment.getApplication(), "token");
        // Only 32 lowercase hex characters are accepted; an empty or missing token fails here and
        // is printed as the message.
        assertTrue(token, token.matches("[0-9a-f]{32}"));
        phone.back();
        phone.back();
        // After two back presses no activity is left, so no login screen stayed on the stack below
        // Main.
        assertNull(phone.activity());
    }

    /** The phone's user allows every prompt; here the user refuses the splash's. */
    @Test
    public void aRefusedPermissionShowsItsToast() {
        // setup() runs the splash through resume, and the permission request is sent as a started
        // activity intent.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(splash);
        Intent ask;
        do {
            // Other activities the splash starts are skipped until the permission request intent
            // is found.
            ask = shadow.getNextStartedActivity();
        } while (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(ask.getAction()));
        String[] names = ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        // Every requested permission is answered as denied, in the same order as the requested
        // names.
        int[] refused = new int[names.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        // The result is delivered with the same extras the platform's permission screen returns.
        shadow.receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", refused));
        // Idling the main looper runs the posted result handling, so the toast exists before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("未授予权限，部分功能不能使用，请在应用管理重新打开", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void readTheTerms() {
        Phone phone = Phone.boot();
        phone.tap("clause_tv");
        assertTrue(phone.activity() instanceof ClauseActivity);
        // A non-null drawable shows that the terms image was loaded.
        assertNotNull(((ImageView) phone.view("clause_iv")).getDrawable());
        phone.tap("clause_break");
        assertTrue(phone.activity() instanceof LoginActivity);
    }

    @Test
    public void loginChecksSayWhatIsWrong() {
        Phone phone = Phone.boot();
        phone.tap("login_button");
        assertEquals("请输入手机号码", phone.toast());
        phone.type("login_edit_user", "12345");
        phone.tap("login_button");
        assertEquals("手机号不正确", phone.toast());
        phone.type("login_edit_user", "13800000001");
        // Each password fails the 6-12 letters rule in a different way: "abc" is too short,
        // "abcdefghijklm" is 13 letters, and "abc123" has the right length but contains digits.
        for (String bad : new String[]{"abc", "abcdefghijklm", "abc123"}) {
            phone.type("login_edit_mima", bad);
            phone.tap("login_button");
            assertEquals("密码格式有误,6-12位大小写字母组合", phone.toast());
        }
        // In SMS mode, a 10-digit number gives one message on login and another on get-code.
        phone.tap("login_text_code");
        phone.type("login_edit_user", "1380000000");
        phone.tap("login_button");
        assertEquals("手机号输入不正确", phone.toast());
        phone.tap("login_getcode");
        assertEquals("手机号不正确", phone.toast());
        assertTrue(phone.activity() instanceof LoginActivity);
    }

    @Test
    public void registerChecksSayWhatIsWrong() {
        Phone phone = Phone.boot();
        phone.tap("login_newUser");
        // Registration checks the number, then whether the two passwords match, then the format;
        // "abc12" fails the format with only five characters.
        phone.type("user_phone_et", "1380000");
        phone.tap("user_button");
        assertEquals("手机号不正确", phone.toast());
        phone.type("user_phone_et", "13800000002");
        phone.type("user_password_et", "abcdef");
        phone.type("user_rppassword_et", "abcdeg");
        phone.tap("user_button");
        assertEquals("两次密码不一样", phone.toast());
        phone.type("user_password_et", "abc12");
        phone.type("user_rppassword_et", "abc12");
        phone.tap("user_button");
        assertEquals("密码格式有误", phone.toast());
        assertTrue(phone.activity() instanceof NewUserActivity);
    }

    @Test
    public void theGetCodeButtonCountsDownForAMinute() {
        Phone phone = Phone.boot();
        phone.tap("login_text_code");
        phone.type("login_edit_user", "13800000001");
        phone.tap("login_getcode");
        TextView button = (TextView) phone.view("login_getcode");
        assertFalse(button.isEnabled());
        // The first tick may already have run, so either 60 or 59 is accepted.
        assertTrue(button.getText().toString(), button.getText().toString().matches("(60|59)秒后重新获取"));
        // Advancing the main looper's clock by 60 seconds runs the whole countdown, which
        // re-enables the button with its retry label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(button.isEnabled());
        assertEquals("重新获取验证码", button.getText().toString());
    }
}
