/*
 * Each test resets the server, signs a user in and publishes numbered news through the operator
 * path; titles are then read off phone.screen() from its name_item entries, in screen order. The
 * cases cover paging five at a time, the column spinner, a keyword that survives a refresh, the
 * end-of-list footer, and opening an article in its WebView and returning.
 */
package com.example.administrator.teagarden.activity.index.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.example.administrator.teagarden.TestServer;
import com.example.administrator.teagarden.activity.index.home.homeNews.HomeNewsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import phone.Phone;

/** The news feed and an article, from the dynamic tab, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DynamicActivityTest {

    @Before
    public void setUp() {
        TestServer.start();
        TestServer.signIn("13800000011");
    }

    /** Publishes news 1..n, newest last; the odd ones in 茶园动态, the even ones in 行业资讯. */
    private static void publish(int n) {
        // E.g. publish(3) posts 春茶1 and 春茶3 to 茶园动态 and 茶市2 to 行业资讯.
        for (int i = 1; i <= n; i++) {
            TestServer.post("operator/news", "info_title", (i % 2 == 1 ? "春茶" : "茶市") + i, "info_abstract", "摘要" + i,
                    "column", i % 2 == 1 ? "茶园动态" : "行业资讯", "content", "正文" + i);
        }
    }

    private static List<String> titles(Phone phone) {
        List<String> titles = new ArrayList<>();
        // Collects each quoted title in order; a title containing a quote would be cut off there.
        Matcher m = Pattern.compile("#name_item \"([^\"]*)\"").matcher(phone.screen());
        while (m.find()) titles.add(m.group(1));
        return titles;
    }

    @Test
    public void browseTheFeedByPageColumnAndKeyword() {
        publish(6);
        Phone phone = Phone.start(DynamicActivity.class);
        // Newest first and five per page, so 春茶1 waits for the next page.
        assertEquals(Arrays.asList("茶市6", "春茶5", "茶市4", "春茶3", "茶市2"), titles(phone));

        phone.scroll("scrollView");
        assertEquals(Arrays.asList("茶市6", "春茶5", "茶市4", "春茶3", "茶市2", "春茶1"), titles(phone));

        // Spinner item 3 is the column of the even-numbered news.
        phone.pick("dynamic_spinner", 3);
        assertEquals(Arrays.asList("茶市6", "茶市4", "茶市2"), titles(phone));

        // The keyword narrows that column to titles containing 4.
        phone.type("dynamic_edittext", "4");
        publish(4); // another 茶市4: a refresh keeps the column and the keyword
        phone.pull("swipeRefreshLayout");
        assertEquals(Arrays.asList("茶市4", "茶市4"), titles(phone));
    }

    @Test
    public void pagingEndsWithNoMoreAndTheFirstColumnIsAllNews() {
        publish(10);
        Phone phone = Phone.start(DynamicActivity.class);
        // This footer text shows while more pages may follow.
        assertTrue(phone.screen().contains("上拉加载"));
        phone.scroll("scrollView");
        assertEquals(10, titles(phone).size());
        phone.scroll("scrollView");
        // A scroll past the last page adds nothing, and the footer switches to the no-more text.
        assertEquals(10, titles(phone).size());
        assertTrue(phone.screen(), phone.screen().contains("没有更多数据了"));

        phone.pick("dynamic_spinner", 2);
        // Item 2 is the odd-numbered column, all five of its news.
        assertEquals(Arrays.asList("春茶9", "春茶7", "春茶5", "春茶3", "春茶1"), titles(phone));
        phone.pick("dynamic_spinner", 1);
        // Item 1 is all news again, back to the first page of five, newest first.
        assertEquals(5, titles(phone).size());
        assertEquals("茶市10", titles(phone).get(0));
    }

    @Test
    public void openAnArticleFromTheFeed() {
        publish(2);
        // Only this news has an info_image, so it alone feeds the banner, and being newest it is
        // the feed's first row.
        TestServer.post("operator/news", "info_title", "茶园图片", "content", "图片正文", "info_image", TestServer.server().baseUrl() + "files/x.png");
        Phone phone = Phone.start(DynamicActivity.class);
        // Newest first, the third row is 春茶1, the server's first news row.
        phone.pick("dynamic_recyclerView", 3);

        assertTrue(phone.activity() instanceof HomeNewsActivity);
        String url = shadowOf((WebView) phone.view("webview")).getLastLoadedUrl();
        Object id = TestServer.server().state().get("news").get(0).get("info_id");
        // The article is loaded from the server's page path by its news id.
        assertEquals(TestServer.server().baseUrl() + "app/news/page?id=" + id, url);
        String screen = phone.screen();
        // Once loaded, the page shows the title and body, and the progress view is gone.
        assertTrue(screen, screen.contains("page \"春茶1") && screen.contains("正文1") && phone.view("progress") == null);

        // The back button returns to the feed.
        phone.tap("home_news_break");
        assertTrue(phone.activity() instanceof DynamicActivity);
        phone.tap("dynamic_banner"); // the carousel: the news with a picture
        assertTrue(phone.screen(), phone.screen().contains("page \"茶园图片"));
    }
}
