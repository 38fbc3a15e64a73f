/*
 * Each test starts from an emptied server with the same account signed in, then drives the app
 * through Phone: it taps views by id or text and reads toasts, view text, the screen dump and the
 * current activity. Some tests also check what the app stored afterwards, such as the token and
 * the cached account.
 */
package com.example.administrator.teagarden.activity.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.ActivityGroup;
import android.os.Environment;

import com.example.administrator.teagarden.TestServer;
import com.example.administrator.teagarden.activity.index.dynamic.DynamicActivity;
import com.example.administrator.teagarden.activity.index.home.HomeActivity;
import com.example.administrator.teagarden.activity.index.monitor.MonitorActivity;
import com.example.administrator.teagarden.activity.index.my.MyActivity;
import com.example.administrator.teagarden.activity.login.LoginActivity;
import com.example.administrator.teagarden.util.SpUtils;
import com.example.administrator.teagarden.util.UserInfoCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import phone.Phone;

/** The tabs and exit, a new version at Main's start and from Settings, log out. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {
    private static final String PHONE = "13800000001";

    /**
     * Must run before Phone.boot, so the app talks to this server and starts with a stored token.
     */
    @Before
    public void signIn() {
        TestServer.start();
        TestServer.signIn(PHONE);
    }

    @Test
    public void switchTheTabsAndExit() {
        Phone phone = Phone.boot();
        assertTab(phone, HomeActivity.class);
        // The radio ids switch the hosted tab; assertTab reads which activity the ActivityGroup
        // shows.
        phone.tap("main_home_radio2");
        assertTab(phone, MonitorActivity.class);
        phone.tap("main_home_radio3");
        assertTab(phone, DynamicActivity.class);
        phone.tap("main_home_radio4");
        assertTab(phone, MyActivity.class);
        phone.tap("main_home_radio");
        assertTab(phone, HomeActivity.class);
        // The first back only shows the toast; the second, right after it, finishes and leaves no
        // activity.
        phone.back();
        assertEquals("再按一次退出程序", phone.toast());
        phone.back();
        assertNull(phone.activity());
    }

    @Test
    public void aNewVersionIsOfferedAndDownloaded() throws Exception {
        // Published before boot, so the main screen offers this version as soon as it starts.
        TestServer.post("operator/version", "appv_num", "1.0.20200101", "appv_describe", "修复问题");
        Phone phone = Phone.boot();
        assertEquals("1.0.20200101", phone.text("version_name"));
        assertEquals("修复问题", phone.text("version_description"));
        phone.tap("立即更新");
        assertEquals("开始后台下载", phone.toast());
        // The download lands in the public Downloads folder: exactly one file, whose contents name
        // the version.
        File[] downloaded = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles();
        assertEquals(1, downloaded.length);
        assertTrue(new String(Files.readAllBytes(downloaded[0].toPath()), "UTF-8").contains("1.0.20200101"));

        phone.tap("main_home_radio4");
        phone.tap("setting");
        phone.tap("update");
        // With the package already downloaded, update in Settings offers to install it.
        assertEquals("安装包已下载，点击即可安装", phone.text("sure"));
        phone.tap("sure");
        // The install step is checked by the package-archive MIME type appearing in the screen
        // dump.
        assertTrue(phone.screen(), phone.screen().contains("application/vnd.android.package-archive"));
    }

    @Test
    public void logOut() {
        Phone phone = Phone.boot();
        phone.tap("main_home_radio4");
        // The account is already cached once the My tab shows.
        assertEquals(PHONE, UserInfoCache.create(RuntimeEnvironment.getApplication()).getString(UserInfoCache.KEY_USER_ACCOUNT));
        phone.tap("setting");
        phone.tap("logout");
        phone.tap("sure");
        assertTrue(phone.activity() instanceof LoginActivity);
        // After logout, the token and the cached account both read back as empty strings.
        assertEquals("", SpUtils.getString2(RuntimeEnvironment.getApplication(), "token"));
        assertEquals("", UserInfoCache.create(RuntimeEnvironment.getApplication()).getString(UserInfoCache.KEY_USER_ACCOUNT));
        // Back from the login screen exits, so no main screen is left beneath it.
        phone.back();
        assertNull(phone.activity());
    }

    /**
     * A current activity that is not an ActivityGroup fails the cast.
     */
    private static void assertTab(Phone phone, Class<?> tab) {
        assertEquals(tab, ((ActivityGroup) phone.activity()).getCurrentActivity().getClass());
    }
}
