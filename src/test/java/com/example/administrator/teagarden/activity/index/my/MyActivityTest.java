/*
 * Boots the whole app as user 13800000041 and opens the 我的 tab before each test, after renaming
 * that user to 王茶农 in the server's users table. The tests check the profile name, decode the share
 * dialog's QR code back with ZXing and compare it with the server's app download url, read the
 * share log line, and check the support dial intent, the dealer list with its add screen, and the
 * version shown in settings.
 */
package com.example.administrator.teagarden.activity.index.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.teagarden.TestServer;
import com.example.administrator.teagarden.activity.index.my.dealer.AddDealerActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.util.Map;

import phone.Phone;

/** The "my" tab from the app's start: profile, share, call, dealers, settings. */
@RunWith(RobolectricTestRunner.class)
public class MyActivityTest {
    private Map<String, Object> user;
    private Phone phone;

    @Before
    public void setUp() {
        TestServer.start();
        TestServer.signIn("13800000041");
        user = TestServer.server().state().get("users").get(0);
        // The rename comes before boot, so the tab loads the new name from the server.
        user.put("user_name", "王茶农");
        phone = Phone.boot();
        phone.tap("我的");
    }

    @Test
    public void seeMyProfile() {
        assertEquals("王茶农", phone.text("my_user"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the text's real width
    public void shareTheAppByItsQrCodeAndLink() throws Exception {
        phone.tap("share");
        ImageView code = (ImageView) phone.view("iv_code");
        assertEquals(View.VISIBLE, code.getVisibility());
        Bitmap bitmap = ((BitmapDrawable) code.getDrawable()).getBitmap();
        // Copies the bitmap row by row as ARGB ints, the form RGBLuminanceSource takes.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String url = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                Map.of(DecodeHintType.PURE_BARCODE, true)).getText(); // the bitmap is the code alone, with no white margin
        // The code must hold the download url of the server's first versions row.
        assertEquals(TestServer.server().state().get("versions").get(0).get("appv_url"), url);
        assertEquals(1, ((TextView) phone.view("share_room")).getLineCount()); // QQ空间 on one line, level with the others

        phone.tap("share_circle");
        // A share that goes through shows no toast; what it sent is logged under ShareAction.
        assertNull(phone.toast());
        String shared = ShadowLog.getLogsForTag("ShareAction").get(0).msg;
        // The logged message names the target and the app title and ends with the share url built
        // from the server's base url.
        assertTrue(shared, shared.startsWith("share to WEIXIN_CIRCLE: 茶园管理 app") && shared.endsWith(TestServer.server().baseUrl() + "app/share"));
    }

    @Test
    public void callSupport() {
        phone.tap("call_we");
        String screen = phone.screen();
        // The dial request leaves the app, and the screen dump records it with its tel: data.
        assertTrue(screen, screen.contains("to another app: Intent { act=android.intent.action.DIAL") && screen.contains(", data tel:00000000000"));
    }

    @Test
    public void theDealerListAndTheAddDealerScreen() {
        phone.tap("my_dealer");
        // The dealer list shows five entries, one of them 小李.
        assertTrue(phone.screen(), phone.screen().contains("dealer_list (5 items)") && phone.screen().contains("\"小李\""));
        phone.tap("add_dealer");
        assertTrue(phone.activity() instanceof AddDealerActivity);
        phone.tap("back");
        assertTrue(phone.activity() instanceof MyDealerActivity);
    }

    @Test
    public void settingsShowTheVersion() {
        phone.tap("setting");
        assertEquals("v1.0.20190611", phone.text("version"));
    }
}
