/*
 * Supplies the dynamic news screen with its context, a news list adapter, fixed local content and
 * server requests. The stored context drives resource lookups for the titles, the logos and the
 * item images. The inherited mWebManager backs the three load methods, and each of them hands its
 * observable and the caller's observer to RequestExecutor. provideAdapter seeds a new
 * HomeNewsAdapter with the five entries from getNewsItems.
 */
package com.example.administrator.teagarden.activity.index.dynamic.di;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import dagger.Module;
import dagger.Provides;

import io.reactivex.Observer;

import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.base.BaseHelper;
import com.example.administrator.teagarden.entity.bean.CarouselBean;
import com.example.administrator.teagarden.entity.bean.ColumnBean;
import com.example.administrator.teagarden.entity.bean.DynamicListBean;
import com.example.administrator.teagarden.entity.bean.NewsBeauty;
import com.example.administrator.teagarden.entity.multiItemEntity.MultipleItemEntity;
import com.example.administrator.teagarden.rx.RequestExecutor;
import com.example.administrator.teagarden.view.adapter.HomeNewsAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@Module
public class DynamicModule extends BaseHelper {

    /**
     * Must be non-null, because every resource method and the context provider read it.
     */
    private Context context;

    @Inject
    public DynamicModule(Context context) {
        this.context = context;
    }

    @Provides
    public Context getContext() {
        return this.context;
    }

    @Provides
    HomeNewsAdapter provideAdapter() {
        // Each call builds a new adapter and a new item list, so adapters never share their data
        // lists.
        return new HomeNewsAdapter(context, this.getNewsItems());
    }

    public List<String> getNewsTitles() {
        // Arrays.asList returns a fixed-size list backed by the array, so callers can replace
        // entries, but adding or removing throws UnsupportedOperationException.
        return Arrays.asList(context.getResources().getStringArray(R.array.dynamic_news));
    }

    public List<Bitmap> getLogoBitmaps() {
        List<Bitmap> list = new ArrayList<>();
        // Each decoded bitmap must be non-null, since roundBitmap reads its width and height; the
        // corner radius is 10 pixels on both axes.
        list.add(roundBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.dynamic_logo2, null), 10f));
        list.add(roundBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.dynamic_logo3, null), 10f));
        list.add(roundBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.dynamic_logo4, null), 10f));
        return list;
    }

    public List<MultipleItemEntity> getNewsItems() {
        List<MultipleItemEntity> list = new ArrayList<>();
        // View type 1 marks each entry as a news item; all five entries use it, and they appear in
        // the order they are added below.
        MultipleItemEntity item0 = new MultipleItemEntity(1);
        item0.setNewsBeauty(new NewsBeauty("人大代表谈到土壤污染", R.mipmap.new007, "2019年全国两会首场“代表通道”开启。全国人大代表党永富在谈到土壤污染防治问题时说，每一寸土地都关系到我们国家的粮食安全问题。", "2019-03-20", "https://mp.weixin.qq.com/s/stzub8YTLZpUpxJ1FgkJdA"));
        MultipleItemEntity item1 = new MultipleItemEntity(1);
        item1.setNewsBeauty(new NewsBeauty("农业的发展越来越离不开物联网", R.mipmap.new008, "面朝黄土背朝天曾经是我国农民的真实写照，我国有数以亿计的农民，他们不仅需要在田间辛勤劳作，还需要依靠适宜的气候与天气，才能实现良好的收成", "2019-03-19", "https://mp.weixin.qq.com/s/5MaSrNS8va7xqS164mwbYw"));
        MultipleItemEntity item2 = new MultipleItemEntity(1);
        item2.setNewsBeauty(new NewsBeauty("你听说过农业4.0吗？", R.mipmap.new009, "据了解，农业4.0是以物联网、大数据、人工智能、机器人等技术为支撑的一种高度集约、高度精准、高度智能、高度协同、高度环保的现代农业形态，", "2019-03-13", "https://mp.weixin.qq.com/s/gJmNhiSmC9JNR-OH0x9HLQ"));
        MultipleItemEntity item3 = new MultipleItemEntity(1);
        item3.setNewsBeauty(new NewsBeauty("“物联网+”时代来临！", R.mipmap.new010, "“稻谷飘香说丰年，示范区里看创新。”前段时间，由农业农村部科技发展中心主办的国家重点研发计划“粮食丰产增效科技创新”重点专项综合实施观摩交流会，在“江苏第一粮仓”兴化市的万亩高产高效粮食产业园举行。", "2019-03-11", "https://mp.weixin.qq.com/s/kq-tPV64K0d9DyDXZXlMFQ"));
        MultipleItemEntity item4 = new MultipleItemEntity(1);
        item4.setNewsBeauty(new NewsBeauty("中国的智慧农业发展和国外相比有什么差距？", R.mipmap.new011, "农业作为国民经济的基础产业，其地位不容忽视。同时，农产品作为人类生存与发展最重要的物质基础与国计民生又紧密相连。所以，无论是对国家还是企业起来说，传统农业升级都刻不容缓。", "2019-03-10", "https://news.company.example/news/news12.html"));
        list.add(item0);
        list.add(item1);
        list.add(item2);
        list.add(item3);
        list.add(item4);
        return list;
    }

    private static Bitmap roundBitmap(Bitmap bitmap, float edgeR) {//bitmap 源图 edgeR 圆角弧度
        // The output matches the source size and uses ARGB_8888 so the cut-off corners can be
        // fully transparent.
        Bitmap radiusBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(radiusBitmap);

        Paint paint = new Paint();
        Rect radiusBitmapRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF radiusBitmapRectF = new RectF(radiusBitmapRect);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        // The rounded rectangle becomes the opaque mask, and pixels outside it stay at the
        // transparent fill set just above.
        canvas.drawRoundRect(radiusBitmapRectF, edgeR, edgeR, paint);

        // SRC_IN keeps source pixels only where the mask is opaque, so the next draw copies the
        // source inside the rounded shape and leaves the corners transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, radiusBitmapRect, radiusBitmapRect, paint);

        return radiusBitmap;
    }

    public void loadColumns(Observer<ColumnBean> observer) {
        RequestExecutor.execute(observer, mWebManager.getApiService().getColumns());
    }

    public void loadCarousel(Observer<CarouselBean> observer) {
        RequestExecutor.execute(observer, mWebManager.getApiService().getCarousel());
    }

    public void loadDynamicList(Observer<DynamicListBean> observer, int columnId, String infoTitle, int currentPage) {
        Map<String, Object> params = new HashMap<>();
        params.put("column_id", columnId);
        params.put("info_title", infoTitle);
        // The page size is fixed at 5 and only currentPage varies, so successive pages advance in
        // steps of five items.
        params.put("pageSize", 5);
        params.put("currentPage", currentPage);
        RequestExecutor.execute(observer, mWebManager.getApiService().getDynamicList(params));
    }
}
