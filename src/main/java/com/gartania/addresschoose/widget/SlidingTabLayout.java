/*
 * setViewPager must run after the pager has its adapter, because it reads getAdapter() at once to
 * register the observer, adds a page listener and builds the first tabs. populateTabs and markTab
 * share only the tabs row, whose child i is the tab for page i; marking recolors and scrolls the
 * row but never changes the page.
 */
package com.gartania.addresschoose.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartania.addresschoose.R;

/**
 * One tab per page of a ViewPager, titled by the adapter's page titles. The current page's tab is
 * marked, a tap on a tab turns to its page, and the tabs are rebuilt whenever the adapter changes.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    private final LinearLayout tabs;
    private ViewPager viewPager;

    /**
     * Runs populateTabs on each data-set change, so pages added or removed get tabs without
     * another setViewPager call.
     */
    private final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populateTabs();
        }
    };

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        // The row wraps its width so it can grow past the view and scroll, and it is the scroll
        // view's one child.
        addView(tabs, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.getAdapter().registerDataSetObserver(adapterObserver);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markTab(position);
            }
        });
        populateTabs();
    }

    private void populateTabs() {
        tabs.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // 12 dp of padding per side; the cast truncates, so density 2 gives 24 px and density 1.5
        // gives 18.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding, padding, padding);
            // A final copy of i, so each tab's listener keeps its own page index.
            final int page = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(page);
                }
            });
            tabs.addView(tab);
        }
        // Rebuilt tabs start uncolored, so the current page is marked again.
        markTab(viewPager.getCurrentItem());
    }

    private void markTab(int position) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            tab.setTextColor(getResources().getColor(i == position ? R.color.green_f : R.color.color_font));
        }
        // Skips the scroll when no tab has that index, e.g. an empty adapter with current item 0.
        if (position < tabs.getChildCount()) {
            smoothScrollTo(tabs.getChildAt(position).getLeft(), 0);
        }
    }
}
