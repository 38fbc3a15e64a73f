/*
 * One Robolectric test of the notice list. It posts three notices: one for everyone, one for the
 * signed-in user and one for another account. The screen must show the personal section above the
 * system one, hide the other account's notice, and hide each notice's text until its title is
 * tapped. A fourth notice posted after the first load must appear after a pull-to-refresh.
 */
package com.example.administrator.teagarden.activity.index.home.notice;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.example.administrator.teagarden.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;

/** The notices: the user's own and the system's, newest first; a tap shows one's text. */
@RunWith(RobolectricTestRunner.class)
public class NoticeActivityTest {

    @Test
    public void browseNoticesAndExpandOne() {
        TestServer.start();
        // A second account, so a notice can be addressed to someone else.
        TestServer.server().account("13800000013", TestServer.PASSWORD);
        TestServer.signIn("13800000012");
        TestServer.post("operator/notice", "n_title", "系统升级", "n_context", "今晚十点升级");
        TestServer.post("operator/notice", "n_title", "茶园通过审核", "n_context", "东山茶园已通过", "phone", "13800000012");
        TestServer.post("operator/notice", "n_title", "别人的通知", "n_context", "不给你看", "phone", "13800000013");

        Phone phone = Phone.start(NoticeActivity.class);
        String screen = phone.screen();
        assertTrue(screen, screen.indexOf("个人通知") < screen.indexOf("系统通知"));
        assertTrue(screen, screen.contains("茶园通过审核") && screen.contains("系统升级") && screen.contains("今天"));
        assertFalse(screen, screen.contains("别人的通知") || screen.contains("今晚十点升级"));

        TestServer.post("operator/notice", "n_title", "春茶开采", "n_context", "明日开采");
        phone.pull("swipeRefreshLayout");
        // Tapping a title expands it and shows its text.
        phone.tap("系统升级");
        assertTrue(phone.screen(), phone.screen().contains("今晚十点升级") && phone.screen().contains("春茶开采"));
    }
}
