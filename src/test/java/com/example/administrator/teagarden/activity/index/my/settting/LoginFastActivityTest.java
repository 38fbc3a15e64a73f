/*
 * Robolectric tests of binding and unbinding WeChat on LoginFastActivity. System properties supply
 * the name and openid that the authorisation returns, and a result property makes it fail. The
 * tests check the toast, the nickname row and the openid on the signed-in user's server row. They
 * cover a bind and an unbind, a refused authorisation, and an openid that another account already
 * holds.
 */
package com.example.administrator.teagarden.activity.index.my.settting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.example.administrator.teagarden.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import phone.Phone;

/** Seeing, binding and unbinding WeChat, signed in through Umeng's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginFastActivityTest {
    /**
     * The assertions read this same map after each action, so they rely on the server updating the
     * row in place.
     */
    private Map<String, Object> user;

    @Before
    public void setUp() {
        TestServer.start();
        TestServer.signIn("13800000015");
        user = TestServer.server().state().get("users").get(0);
        System.setProperty("umeng.wechat.name", "茶农老王");
        System.setProperty("umeng.wechat.openid", "wx-wang");
    }

    /**
     * All three properties are JVM-wide, so they are cleared here, including the result property
     * that only one test sets, to keep them from reaching later tests.
     */
    @After
    public void tearDown() {
        System.clearProperty("umeng.wechat.name");
        System.clearProperty("umeng.wechat.openid");
        System.clearProperty("umeng.wechat.result");
    }

    @Test
    public void bindAndUnbindWechat() {
        Phone phone = Phone.start(LoginFastActivity.class);
        phone.tap("bind_wx");
        assertEquals("绑定成功", phone.toast());
        assertEquals("茶农老王", phone.text("wx_nick_name"));
        assertEquals("wx-wang", user.get("openid"));

        // A new screen shows that the nickname is loaded from the stored binding, not just kept
        // from the bind.
        phone = Phone.start(LoginFastActivity.class);
        assertEquals("茶农老王", phone.text("wx_nick_name"));
        phone.tap("bind_wx");
        // While an account is bound, the same button asks to confirm an unbind instead of binding
        // again.
        assertTrue(phone.screen(), phone.screen().contains("解除微信号 茶农老王 的绑定？"));
        phone.tap("确定");
        assertEquals("解绑成功", phone.toast());
        assertEquals("未绑定", phone.text("wx_nick_name"));
        // Unbinding leaves an empty openid rather than removing the field.
        assertEquals("", user.get("openid"));
    }

    @Test
    public void aRefusedAuthorisationOrATakenWechatBindsNothing() {
        System.setProperty("umeng.wechat.result", "error");
        Phone phone = Phone.start(LoginFastActivity.class);
        phone.tap("bind_wx");
        assertEquals("打开微信失败", phone.toast());

        // A second account is given the same openid; once the result property is cleared,
        // authorisation succeeds, and the bind is refused because the openid is taken.
        TestServer.server().account("13800000016", TestServer.PASSWORD);
        TestServer.server().state().get("users").get(1).put("openid", "wx-wang");
        System.clearProperty("umeng.wechat.result");
        phone.tap("bind_wx");
        assertEquals("该微信已绑定其他账号", phone.toast());
        // After the refusal the nickname stays empty, and the signed-in user's openid is
        // untouched.
        assertEquals("", phone.text("wx_nick_name"));
        assertEquals("", user.get("openid"));
    }
}
