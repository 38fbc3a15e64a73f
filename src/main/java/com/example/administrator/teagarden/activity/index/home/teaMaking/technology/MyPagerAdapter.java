/*
 * Pager adapter that creates one MyFragment per BannerItem in the list it was given, passing along
 * a shared read-only flag.
 */
package com.example.administrator.teagarden.activity.index.home.teaMaking.technology;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class MyPagerAdapter extends FragmentPagerAdapter {

    private List<BannerItem> bannerItems;
    /**
     * Defaults to false with the two-argument constructor; a null Boolean passed to the
     * three-argument constructor throws on unboxing.
     */
    private boolean isOk;
    public MyPagerAdapter(FragmentManager fm, List<BannerItem> bannerItems) {
        super(fm);
        this.bannerItems = bannerItems;
    }


    public MyPagerAdapter(FragmentManager fm, List<BannerItem> bannerItems,Boolean isOk) {
        super(fm);
        this.bannerItems = bannerItems;
        this.isOk = isOk;
    }

    @Override
    public Fragment getItem(int i) {

        // Each page gets the item at its index plus the read-only flag, which newInstance stores
        // in the fragment's arguments.
        return MyFragment.newInstance(this.bannerItems.get(i),isOk);
    }

    @Override
    public int getCount() {
        return bannerItems == null ? 0 : bannerItems.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reporting POSITION_NONE for every page makes ViewPager treat all pages as changed on
        // notifyDataSetChanged, so they are rebuilt rather than kept in place.
        return POSITION_NONE;
    }
}
