/*
 * Robolectric tests of printing QR labels for one seeded batch on a paired Bluetooth printer. The
 * printer's output is written to a file in a temporary folder, named after its address. The main
 * test checks each label's command bytes, decodes its bitmap with ZXing against the server's print
 * records, and waits for the background upload to fill in where the labels were printed. The
 * second test checks the print-count rules. Native graphics mode is used so the label bitmap is
 * drawn with real pixels that can be decoded.
 */
package com.example.administrator.teagarden.activity.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.TestServer;
import com.example.administrator.teagarden.activity.index.home.twoCode.QrData;
import com.example.administrator.teagarden.activity.index.home.twoCode.TwoCodeActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import phone.Phone;

/** Labels printed on a paired Bluetooth printer, and where they were printed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrintActivityTest {
    /**
     * The output file's name comes from this address with colons replaced by hyphens:
     * 00-11-22-33-44-55.prn.
     */
    private static final String MAC = "00:11:22:33:44:55";

    /**
     * A new folder is created for each test and deleted afterwards, so each test's printer file
     * starts empty.
     */
    @Rule
    public TemporaryFolder printers = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        // Printer output is written into the temporary folder.
        System.setProperty("printer.dir", printers.getRoot().getPath());
        // Seeds the one batch the list shows, with 5 labels remaining as the first test reads.
        QrData.batch(QrData.craft(QrData.garden("13800000008"), "铁观音", 3), 5, 250);
    }

    /** The batch's print screen, opened from the list. */
    private static Phone open() {
        Phone phone = Phone.start(TwoCodeActivity.class);
        // Opens the first row of the list.
        phone.pick("twocode_recyclerView", 1);
        return phone;
    }

    /** Pairs the printer and connects it from the Bluetooth row's list. */
    private static void connect(Phone phone) {
        phone.pair("标签打印机", MAC);
        phone.tap("item_bluetooth");
        phone.tap("tv_scan");
        assertTrue(phone.screen(), phone.view("tv_scan") != null); // the search has ended
        phone.pick(2);
        // A connection shows as the Bluetooth row's right-hand text, not as a result of the pick
        // itself.
        assertEquals("已连接", text(phone, R.id.item_bluetooth));
    }

    /**
     * Several rows share the tv_right_text child id, so it is looked up inside the row with the
     * given id.
     */
    private static String text(Phone phone, int itemId) {
        return ((TextView) phone.activity().findViewById(itemId).findViewById(R.id.tv_right_text)).getText().toString();
    }

    @Test
    public void printsTwoLabelsAndUploadsWhereTheyWerePrinted() throws Exception {
        // WorkManager starts with the app's process, from the manifest's provider
        Phone.startProviders();
        Phone phone = open();
        connect(phone);
        assertEquals("5", text(phone, R.id.item_remaining_num));
        phone.type("et_right_text", "2");
        phone.tap("btn_save");
        assertEquals("成功打印 2 张二维码", phone.toast());
        assertEquals("3", phone.text("item_printedNum"));
        // The server counts the 2 labels just printed.
        assertEquals(2L, TestServer.server().state().get("qrcodes").get(0).get("printedNum"));

        // two 80 x 50 mm labels, each the picture of the label: the QR code of its number's link
        byte[] sent = Files.readAllBytes(new File(printers.getRoot(), "00-11-22-33-44-55.prn").toPath());
        // ISO-8859-1 maps each byte to one char, so string offsets equal byte offsets in the file.
        String text = new String(sent, StandardCharsets.ISO_8859_1);
        // BITMAP 0,0,119,570 means 119 bytes per row (952 dots) and 570 rows, so 119 * 570 = 67830
        // bitmap bytes follow the head.
        String head = "SIZE 80 mm,50 mm\r\nGAP 2 mm,0 mm\r\nDIRECTION 0,0\r\nREFERENCE 0,0\r\nSET TEAR ON\r\nDENSITY 15\r\nCLS\r\nSPEED 1.5\r\nBITMAP 0,0,119,570,0,";
        String tail = "\r\nPRINT 1,1\r\nSOUND 2,100\r\n";
        List<Map<String, Object>> prints = TestServer.server().state().get("prints");
        for (int label = 0; label < 2; label++) {
            // Each label is head, bitmap and tail, so label 1 starts at head.length() + 67830 +
            // tail.length().
            int at = label * (head.length() + 119 * 570 + tail.length());
            assertEquals(head, text.substring(at, at + head.length()));
            assertEquals(tail, text.substring(at + head.length() + 119 * 570, at + head.length() + 119 * 570 + tail.length()));
            // Labels map in order to the prints rows, and each one encodes the link with that
            // row's print number.
            assertEquals("https://qrcode.example/code?id=" + prints.get(label).get("pri_num"), decode(sent, at + head.length()));
        }
        // The file holds exactly the two labels and nothing else.
        assertEquals(2 * (head.length() + 119 * 570 + tail.length()), sent.length);

        // The address arrives later from the background upload, so the screen is settled up to 50
        // times until the second record has it.
        for (int i = 0; i < 50 && !"福建省泉州市安溪县茶都大道1号".equals(prints.get(1).get("address")); i++) {
            phone.settle();
        }
        for (Map<String, Object> printed : prints) {
            assertEquals("福建省泉州市安溪县茶都大道1号", printed.get("address"));
            assertEquals("安溪县", printed.get("address_town"));
        }
    }

    /** The QR code in the label's bitmap (one bit a dot, 0 black). */
    private static String decode(byte[] sent, int from) throws Exception {
        // 119 bytes of 8 dots give 952 pixels per row, times 570 rows.
        int[] pixels = new int[119 * 8 * 570];
        for (int i = 0; i < pixels.length; i++) {
            // Pixel i is bit 7 - i % 8 of byte i / 8, counting from the high bit; for example, i =
            // 9 reads byte 1 with mask 0x40.
            pixels[i] = (sent[from + i / 8] & (0x80 >> (i % 8))) == 0 ? 0xFF000000 : 0xFFFFFFFF;
        }
        // ZXing throws if it finds no readable QR code, which fails the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(119 * 8, 570, pixels)))).getText();
    }

    @Test
    public void thePrintCountMustBeOneToTenAndWithinWhatRemains() throws Exception {
        Phone phone = open();
        phone.tap("btn_save");
        // The connection is checked first, then an empty count, then 11 (above the limit of 10),
        // then 6 (above the 5 remaining).
        assertEquals("请先连接蓝牙打印机", phone.toast());
        connect(phone);
        phone.tap("btn_save");
        assertEquals("请输入打印数量", phone.toast());
        phone.type("et_right_text", "11");
        phone.tap("btn_save");
        assertEquals("请输入正确的打印数量（1-10）", phone.toast());
        phone.type("et_right_text", "6");
        phone.tap("btn_save");
        assertEquals("已超出打印范围，请输入正确的打印数量", phone.toast());
        // None of the refused prints changed the server's count.
        assertEquals(0L, TestServer.server().state().get("qrcodes").get(0).get("printedNum"));
        // Tapping the row while connected disconnects the printer.
        phone.tap("item_bluetooth");
        assertEquals("已断开", text(phone, R.id.item_bluetooth));
    }
}
