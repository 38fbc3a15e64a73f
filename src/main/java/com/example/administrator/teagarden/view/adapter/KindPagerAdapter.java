/*
 * Drives a two-level kind picker in a ViewPager. Page 0 lists the keys of kindMap; picking one
 * stores that key's list in currentKinds, grows the pager to two pages and fills the next page
 * from that list. Each page is a ListView backed by its own KindSelectAdapter, and its row clicks
 * come back through onKindSelected, which notifies OnKindPickListener and then advances the pager.
 * The static canSwitch flag is shared with KindSelectAdapter: a row click clears it and this
 * adapter sets it again 200 ms later, so picks closer together than that are ignored.
 */
package com.example.administrator.teagarden.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.example.administrator.teagarden.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 用于管理种类选择的分页列表的适配器
 */
public class KindPagerAdapter extends PagerAdapter {

    /**
     * Maps top-level kind names to their child kinds. Until it is set, getCount returns 0, so no
     * page is built.
     */
    private Map<String, List<String>> kindMap;

    private Context context;
    /**
     * Starts at one page. The first pick on page 0 raises it to two, and nothing lowers it again.
     */
    private int pageCount = 1;
    private ViewPager viewPager;
    private List<String> currentKinds;
    static boolean canSwitch = true;

    private OnKindPickListener listener;

    /**
     * Holds one entry per instantiated page, added in instantiation order and read back by page
     * index. setPageCount clears it, and destroyItem leaves it untouched.
     */
    private List<KindSelectAdapter> adapters = new ArrayList<>();

    public KindPagerAdapter(Context context, ViewPager viewPager) {
        this.context = context;
        this.viewPager = viewPager;
    }

    private void setPageCount(int pageCount) {
        this.pageCount = pageCount;
        adapters.clear();

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return kindMap == null ? 0 : pageCount;
    }

    public Map<String, List<String>> getKindMap() {
        return kindMap;
    }

    public void setKindMap(Map<String, List<String>> kindMap) {
        this.kindMap = kindMap;

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        View item = View.inflate(context, R.layout.layout_kind_select_list, null);
        ListView listView = item.findViewById(R.id.list);

        final KindSelectAdapter adapter;
        if (position == 0) {
            // Page 0 shows the keys in the map's own iteration order.
            adapter = new KindSelectAdapter(Arrays.asList(kindMap.keySet().toArray(new String[0])));
        } else {
            // Later pages show the child list chosen by the last pick on page 0.
            adapter = new KindSelectAdapter(currentKinds);
        }
        adapters.add(adapter);

        adapter.setListener(new KindSelectAdapter.OnKindSelectedListener() {
            @Override
            public void onKindSelected(String selectedKind) {
                if (viewPager.getCurrentItem() == 0) {
                    currentKinds = kindMap.get(selectedKind);
                    if (pageCount <= 1) {
                        setPageCount(2);
                    }

                    // Picking a new top-level kind clears the highlight with the "null" marker and
                    // swaps in the new child list.
                    if (pageCount >= 2) {
                        adapters.get(viewPager.getCurrentItem()).setSelectedKind("null");
                        adapters.get(viewPager.getCurrentItem()).updateKinds(currentKinds);
                    }
                }
                if (listener != null) {
                    listener.onKindPick(selectedKind, viewPager.getCurrentItem());
                }

                // The move to the next page waits 100 ms. ViewPager clamps the index, so a pick on
                // the last page stays there. canSwitch is restored at 200 ms, after the move.
                viewPager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                    }
                }, 100);

                viewPager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        canSwitch = true;
                    }
                }, 200);
            }
        });

        listView.setAdapter(adapter);
        container.addView(item);

        return item;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public OnKindPickListener getListener() {
        return listener;
    }

    public void setListener(OnKindPickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    public interface OnKindPickListener {
        void onKindPick(String selectedKind, int selectedKindIndex);
    }
}
