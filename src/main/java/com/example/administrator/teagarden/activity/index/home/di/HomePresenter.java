/*
 * Serves the home screen both as its presenter and as the Dagger module that supplies its Context.
 * It decodes the local banner bitmaps, holds a fixed list of six sample news items, and starts the
 * notice and news-list network calls. For those calls it passes the API service's observable,
 * together with the caller's Observer, to RequestExecutor. The Context given to the constructor is
 * used for resource lookups and is what provideContext returns.
 */
package com.example.administrator.teagarden.activity.index.home.di;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import dagger.Module;
import dagger.Provides;

import io.reactivex.Observer;

import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.rx.RequestExecutor;
import com.example.administrator.teagarden.base.BaseHelper;
import com.example.administrator.teagarden.entity.bean.IndexListBean;
import com.example.administrator.teagarden.entity.bean.NewsBeauty;
import com.example.administrator.teagarden.entity.bean.NoticeBean;
import com.example.administrator.teagarden.entity.multiItemEntity.MultipleItemEntity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@Module
public class HomePresenter extends BaseHelper {

    /**
     * Used for getResources and returned by provideContext. It must be non-null for injection to
     * succeed.
     */
    private Context context;

    @Inject
    public HomePresenter(Context context) {
        this.context = context;
    }

    @Provides
    public Context provideContext() {
        return context;
    }


    /**
     * Decodes five mipmap resources into new Bitmaps on every call. Passing null as the options
     * means default decoding, and the list order is the order the banner shows them in.
     */
    public List<Bitmap> getBannerImages() {
        List<Bitmap> images = new ArrayList<>();
        images.add(BitmapFactory.decodeResource(context.getResources(), R.mipmap.home_logo, null));
        images.add(BitmapFactory.decodeResource(context.getResources(), R.mipmap.home_logo2, null));
        images.add(BitmapFactory.decodeResource(context.getResources(), R.mipmap.home_logo3, null));
        images.add(BitmapFactory.decodeResource(context.getResources(), R.mipmap.home_logo4, null));
        images.add(BitmapFactory.decodeResource(context.getResources(), R.mipmap.home_logo5, null));
        return images;
    }

    /**
     * Builds six news rows of item type 1 from fixed titles, image resources, summaries, dates and
     * links. They are returned in the order they are added at the end.
     */
    public List<MultipleItemEntity> getNewsList() {
        List<MultipleItemEntity> multipleItems = new ArrayList<>();
        MultipleItemEntity item = new MultipleItemEntity(1);
        item.setNewsBeauty(new NewsBeauty("茶颂风雅", R.mipmap.new001, "11月16日，武夷山三木自遊小镇和武夷汉城迎来了第十二届海峡两岸茶博会“欢乐茶节”。本届“欢乐茶节”在延续了往届“小茶人”茶艺表演、汉风集市等活动外", "2019-04-01", "https://news.example/news/news01.html"));
        MultipleItemEntity item1 = new MultipleItemEntity(1);
        item1.setNewsBeauty(new NewsBeauty("陈年武夷岩茶", R.mipmap.new002, "在茶圈混久了，相信很有茶友都有一个深深的疑惑，那就是“为什么陈茶消食解腻的效果来得比新茶更加猛烈和迅速呢？”", "2019-03-29", "https://news.example/news/news02.html"));
        MultipleItemEntity item2 = new MultipleItemEntity(1);
        item2.setNewsBeauty(new NewsBeauty("大唐茶歌 唱响古今", R.mipmap.new003, "爷爷泡的茶，有一种味道叫做家；陆羽泡的茶 像幅泼墨的山水画。”，读书时听着这首歌，只觉得节奏明快，曲风好听，自从了解了一些茶文化以后，", "2019-03-25", "https://news.example/news/news03.html"));
        MultipleItemEntity item3 = new MultipleItemEntity(1);
        item3.setNewsBeauty(new NewsBeauty("第十二届海峡两岸茶博会", R.mipmap.new004, "青山绿水”正成为福建北部地区招商引资的金字招牌。于16日举办的第十二届海峡两岸茶业博览会上，南平市共签约合同项目27项，总投资逾90.17亿元(人民币，下同)。", "2019-03-24", "https://news.example/news/news04.html"));
        MultipleItemEntity item4 = new MultipleItemEntity(1);
        item4.setNewsBeauty(new NewsBeauty("常青州立大学游学班走进武夷山", R.mipmap.new005, "3月21日,美国常青州立大学游学班学员,走进武夷山市夷宝斋茶业科技有限公司。国家高级评茶师、武夷山象棋协会会长、象棋国家级裁判李文华,给远道而来的美国师生主讲传统茶道和象棋文化,让他们亲身感受中华文化的魅力。", "2019-03-20", "https://news.example/news/news05.html"));
        MultipleItemEntity item5 = new MultipleItemEntity(1);
        item5.setNewsBeauty(new NewsBeauty("三看、三闻、三品教您辨岩茶", R.mipmap.new006, "“三看、三闻、三品、三口气”是品鉴武夷岩茶的一套系统之方法。确切地说，茶叶品鉴活动主要是靠感觉器官来完成的，人的视觉、嗅觉、味觉、听觉、触觉等一切感官功能都被包括在了这里面。", "2019-03-11", "https://news.example/news/news06.html"));
        multipleItems.add(item);
        multipleItems.add(item1);
        multipleItems.add(item2);
        multipleItems.add(item3);
        multipleItems.add(item4);
        multipleItems.add(item5);
        return multipleItems;
    }

    /**
     * Only starts the request. The result reaches the caller through observer, and mWebManager
     * comes from BaseHelper.
     */
    public void requestNotice(Observer<NoticeBean> observer) {
        RequestExecutor.execute(observer, mWebManager.getApiService().getNotice());

    }

    /**
     * Follows the same pattern as requestNotice, for the home news list.
     */
    public void requestIndexList(Observer<IndexListBean> observer) {
        RequestExecutor.execute(observer, mWebManager.getApiService().getIndexList());
    }


}
