/*
 * Robolectric tests of scanning stock labels. setUp uses QrData to build a garden, a processing
 * run of 3 kg, a QR batch of 4 packages of 250 g and two printed labels. Each test renders a label
 * number as a QR picture, gives it to the camera with showCamera, and checks the toast and the
 * server's stocks table. Native graphics mode lets the QR bitmaps be drawn and encoded as PNG for
 * the scanner to read.
 */
package com.example.administrator.teagarden.activity.index.home.sweepCode;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.teagarden.TestServer;
import com.example.administrator.teagarden.activity.index.home.twoCode.QrData;
import com.example.administrator.teagarden.entity.QrEntity;
import com.example.administrator.teagarden.entity.bean.SweepCodeMoreBean;
import com.example.administrator.teagarden.entity.multiItemEntity.MultipleItemEntity;
import com.example.administrator.teagarden.qrcode.QrCodeUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import phone.Phone;

/** Scanning labels into and out of stock, and the records of both. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SweepCodeActivityTest {
    /**
     * A new folder for each test holds the QR pictures; JUnit deletes it afterwards.
     */
    @Rule
    public TemporaryFolder pictures = new TemporaryFolder();
    private List<QrEntity> labels;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        // From the inside out: a garden for this phone, a run of 3 kg of 铁观音, a batch of 4
        // packages of 250 g, and 2 labels printed from it.
        labels = QrData.labels(QrData.batch(QrData.craft(QrData.garden("13800000009"), "铁观音", 3), 4, 250), 2);
    }

    /** A picture of a QR code of this text. */
    private File picture(String text) throws Exception {
        File file = pictures.newFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 400 by 400 code written as PNG; PNG is lossless, so the quality value does not
            // change the output.
            QrCodeUtils.createQrCode(text, 400, 400).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The records listed: plot, time, address. */
    private static List<SweepCodeMoreBean> rows(Phone phone, String list) {
        List<SweepCodeMoreBean> rows = new ArrayList<>();
        // Reads the list adapter's data directly and unwraps each multi-item entity into its
        // record bean.
        for (Object row : ((BaseQuickAdapter<?, ?>) ((RecyclerView) phone.view(list)).getAdapter()).getData()) {
            rows.add(((MultipleItemEntity) row).getSweepCodeMoreBean());
        }
        return rows;
    }

    private static Map<String, Object> scan(int i) {
        // The i-th scan saved on the server, in the order the scans were made.
        return TestServer.server().state().get("stocks").get(i);
    }

    @Test
    public void scansALabelIntoAndOutOfStockAndListsBoth() throws Exception {
        // The label is in the app's link form; the scan must keep only the id.
        File label = picture("https://qrcode.example/code?id=" + labels.get(0).getPri_num());
        Phone phone = Phone.start(SweepCodeActivity.class);
        phone.tap("sweepcode_putstock");
        phone.showCamera(label);
        assertEquals("保存成功", phone.toast());
        // The first scan is stored as "in", with the label number and both address parts.
        assertEquals(List.of("in", labels.get(0).getPri_num(), "福建省泉州市安溪县", "茶都大道1号"),
                List.of(scan(0).get("kind"), scan(0).get("pri_num"), scan(0).get("address"), scan(0).get("address_town")));

        phone.tap("sweepcode_more");
        assertEquals(SweepCodeEnterActivity.class, phone.activity().getClass());
        List<SweepCodeMoreBean> in = rows(phone, "sweepcode_more_recyclerView");
        assertEquals(1, in.size());
        // The name is the plot, and the address joins province, city and county with the street.
        assertEquals("东山 福建省泉州市安溪县茶都大道1号", in.get(0).getName() + " " + in.get(0).getAddress());
        phone.pick("sweepcode_more_recyclerView", 1);
        // The weight comes from the batch's 250 g per package.
        assertEquals("250.0G/盒", phone.text("recordDetails_weight"));
        assertEquals("松岩茶园", phone.text("recordDetails_name"));
        phone.back();
        // Two backs: from the detail to the record list, then to the scan screen.
        phone.back();

        // The same label is scanned again, now out of stock, so one label can go in and then out.
        phone.tap("sweepcode_outstock");
        phone.showCamera(label);
        assertEquals("保存成功", phone.toast());
        assertEquals(List.of("out", labels.get(0).getPri_num()), List.of(scan(1).get("kind"), scan(1).get("pri_num")));
        phone.tap("sweepcode_more");
        assertEquals(SweepCodeOutActivity.class, phone.activity().getClass());
        assertEquals(1, rows(phone, "sweepcode_out_recyclerView").size());
        phone.pick("sweepcode_out_recyclerView", 1);
        assertEquals("东山", phone.text("recordDetails_field"));
    }

    @Test
    public void aScanTakesTheIdOfTheAppsLinkElseTheWholeText() throws Exception {
        Phone phone = Phone.start(SweepCodeActivity.class);
        // No button is tapped before this scan, and it is saved as "out"; a bare number is taken
        // as the whole text.
        phone.showCamera(picture(labels.get(1).getPri_num()));
        assertEquals("保存成功", phone.toast());
        assertEquals(List.of("out", labels.get(1).getPri_num()), List.of(scan(0).get("kind"), scan(0).get("pri_num")));
        phone.showCamera(picture("https://qrcode.example/code?id=" + labels.get(0).getPri_num()));
        assertEquals(labels.get(0).getPri_num(), scan(1).get("pri_num"));
        // A link with another host and parameter is sent whole, matches no label, and saves
        // nothing, so stocks stays at 2.
        phone.showCamera(picture("https://other.example/code?nr=" + labels.get(0).getPri_num()));
        assertEquals("二维码不存在", phone.toast());
        assertEquals(2, TestServer.server().state().get("stocks").size());
    }

    @Test
    public void aScanWhoseRequestFailsSaysSoAndTheNextCodeIsScanned() throws Exception {
        Phone phone = Phone.start(SweepCodeActivity.class);
        phone.tap("sweepcode_putstock");
        System.setProperty("teagarden.baseUrl", TestServer.server().baseUrl() + "gone/"); // a path the server doesn't serve
        // The client is rebuilt so it reads the changed base URL.
        TestServer.resetApiClient();
        phone.showCamera(picture(labels.get(0).getPri_num()));
        assertEquals("请求服务器失败", phone.toast());

        // Restores the server's base URL; the same scan screen must still accept the next code.
        System.setProperty("teagarden.baseUrl", TestServer.server().baseUrl());
        TestServer.resetApiClient();
        phone.showCamera(picture(labels.get(1).getPri_num()));
        assertEquals("保存成功", phone.toast());
        // Only the second scan is saved, so it sits at index 0.
        assertEquals(labels.get(1).getPri_num(), scan(0).get("pri_num"));
    }
}
