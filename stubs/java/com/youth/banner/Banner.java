// Stand-in for youth Banner (not served here): written from this app's calls (HomeActivity,
// DynamicActivity), not the library's code.
package com.youth.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the images, one per page, shown through the image loader; it turns to the next
 * page every delay and back to the first after the last, and reports a tap by the page's position.
 */
public class Banner extends FrameLayout {

    private final ViewPager pager;
    private ImageLoader imageLoader;
    private List<?> images = new ArrayList<>();
    private int delayTime = 2000;
    private OnBannerListener listener;
    private boolean started;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (images.size() > 1) {
                // From the last page this turns back to the first, across the pages between,
                // whereas the library's banner keeps a copy of the end pages on each side so that
                // it loops on without turning back.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % images.size());
            }
            postDelayed(this, delayTime);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setImages(List<?> images) {
        this.images = images == null ? new ArrayList<>() : images;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public void setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
    }

    /**
     * No indicator dots or titles are drawn over the pages, whereas the library's banner shows a
     * circle indicator by default.
     */
    public void start() {
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (imageLoader != null) {
                    imageLoader.displayImage(getContext(), images.get(position), image);
                }
                image.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.OnBannerClick(position);
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        started = true;
        removeCallbacks(turn);
        postDelayed(turn, delayTime);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (started) {
            removeCallbacks(turn);
            postDelayed(turn, delayTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
