/*
 * Robolectric tests of the home tab. The test server is started before each test, and each test
 * seeds it through TestServer. Phone.boot then starts the app so the home tab loads as it does at
 * launch. One test checks the marquee, the order of the news items and the taps that lead to news
 * and notices. The other marks the signed-in phone's token as expired and checks that the app
 * returns to login with the stored token emptied.
 */
package com.example.administrator.teagarden.activity.index.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.example.administrator.teagarden.TestServer;
import com.example.administrator.teagarden.activity.index.home.homeNews.HomeNewsActivity;
import com.example.administrator.teagarden.activity.index.home.notice.NoticeActivity;
import com.example.administrator.teagarden.activity.login.LoginActivity;
import com.example.administrator.teagarden.util.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import phone.Phone;

/** The home tab from the app's start: the newest notice, the index news, an expired token. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Before
    public void setUp() {
        // Runs before each test, so the server is up before any signIn or post call.
        TestServer.start();
    }

    @Test
    public void homeShowsTheNewestNoticeAndNews() {
        TestServer.signIn("13800000031");
        TestServer.post("operator/notice", "n_title", "系统升级", "n_context", "今晚十点升级");
        TestServer.post("operator/notice", "n_title", "审核通过", "n_context", "东山茶园已通过审核", "phone", "13800000031");
        TestServer.post("operator/news", "info_title", "春茶开采", "info_abstract", "东山春茶开采", "column", "茶园动态");
        TestServer.post("operator/news", "info_title", "茶市行情", "info_abstract", "新茶上市", "column", "行业资讯");

        Phone phone = Phone.boot();
        // The marquee holds the text of the second notice, the one posted with this user's phone,
        // not the system-wide one posted before it.
        assertEquals("东山茶园已通过审核", phone.text("home_marquee"));
        String screen = phone.screen();
        // The news posted later must sit above the earlier one; the positions of their title views
        // in the screen dump are compared.
        assertTrue(screen, screen.indexOf("#name_item \"茶市行情\"") < screen.indexOf("#name_item \"春茶开采\""));
        assertTrue(screen, screen.contains("新茶上市"));

        // Picking entry 2 of the list must open HomeNewsActivity; back returns to home so the
        // marquee can then be tapped.
        phone.pick("home_recyclerView", 2);
        assertTrue(phone.activity() instanceof HomeNewsActivity);
        phone.back();
        phone.tap("home_marquee");
        assertTrue(phone.activity() instanceof NoticeActivity);
    }

    @Test
    public void anExpiredTokenOnHomeReturnsToLogin() {
        TestServer.signIn("13800000032");
        // The token is expired on the server after signIn, so the requests made at boot are
        // answered as expired.
        TestServer.post("operator/expire", "phone", "13800000032");
        Phone phone = Phone.boot();

        assertTrue(phone.screen(), phone.activity() instanceof LoginActivity);
        assertEquals("登录已失效，请重新登录", phone.toast());
        // The redirect must also empty the stored token.
        assertEquals("", SpUtils.getString2(RuntimeEnvironment.getApplication(), "token"));
    }
}
