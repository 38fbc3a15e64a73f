/*
 * Drives a ViewPager of address columns with one page per level; titles and columns are parallel
 * lists holding each page's tab text and its items. Construction loads the first column through
 * AddressDataSource, either at the province level or, given a level and ancestor names in codes,
 * at a deeper level. A row click maps its page to an address depth, records the chosen name as
 * that tab's title and drops all deeper pages. It then builds the next column from the
 * province-to-city map or asks the data source for it. A non-empty result becomes the next page
 * and the pager moves to it; an empty one ends the choice and reports the titles. The static
 * clickEnabled gate, shared with AddressListAdapter, is closed by each click and reopened after
 * the page switch, a finished choice or a failed load.
 */
package com.gartania.addresschoose.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import io.reactivex.Observer;

import com.gartania.addresschoose.R;
import com.gartania.addresschoose.bean.CountryBean;
import com.gartania.addresschoose.bean.Item;
import com.gartania.addresschoose.bean.ProvAndCityBean;
import com.gartania.addresschoose.bean.TownBean;
import com.gartania.addresschoose.bean.VillageBean;
import com.gartania.addresschoose.observer.AddressObserver;
import com.gartania.addresschoose.util.AddressParser;
import com.gartania.addresschoose.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AddressPagerAdapter extends PagerAdapter {
    /**
     * Static, so a single gate serves every instance and every page. AddressListAdapter closes it
     * on each accepted click. Only switchPageDelayed, the empty branch of updateLevel and the
     * failure paths of the click loaders reopen it.
     */
    static boolean clickEnabled = true;

    /**
     * One tab title per page, always kept the same length as columns: either the chosen name or
     * the placeholder for a page still awaiting a choice.
     */
    private ArrayList<String> titles;
    private ArrayList<ArrayList<Item>> columns;
    private ViewPager viewPager;

    /**
     * Row index of the current choice at each depth, or -1 for none; a click on a row other than
     * the stored one counts as a change.
     */
    private int selectedProvince = -1;
    private int selectedCity = -1;
    private int selectedTown = -1;
    private int selectedVillage = -1;
    /**
     * Set by a click whose row differs from the stored selection. Loader callbacks read it when
     * they complete, to decide whether updateLevel may append a new page.
     */
    private boolean changed = false;
    /**
     * Row index of the latest click, kept in a field so that loader callbacks finishing later can
     * store it as the new selection.
     */
    private int clickedPosition = -1;
    /**
     * True after the latest click-triggered load failed; while set, an empty next column ends the
     * click without reporting a selection.
     */
    private boolean loadFailed = false;

    private Context context;
    private OnAddressSelectedListener selectListener;
    private LoadStateListener loadListener;
    /**
     * Names of the first column; the province case uses them to turn a row index back into a name.
     */
    private List<String> rootNames;
    /**
     * Maps each province name to its city names; only setData fills it.
     */
    private Map<String, List<String>> childrenMap;
    private AddressDataSource dataSource;

    /**
     * Reused per depth for the next column. updateLevel stores the list object itself in columns,
     * and an unchanged reclick passes the same object back, so its check marks survive.
     */
    private ArrayList<Item> provinceItems = new ArrayList<>();
    private ArrayList<Item> cityItems = new ArrayList<>();
    private ArrayList<Item> countyItems = new ArrayList<>();
    private ArrayList<Item> villageItems = new ArrayList<>();

    /**
     * Each loader is built on the first click at its depth and then reused; its callbacks read the
     * shared fields on completion, so they act on the latest click.
     */
    private AddressObserver<CountryBean> countryLoader;
    private AddressObserver<TownBean> townLoader;
    private AddressObserver<VillageBean> villageLoader;

    /**
     * Ancestor names for a start below the province level, in order from the province down.
     * loadData and getTitle read the first level + 1 entries.
     */
    private List<String> codes;
    /**
     * Start depth, where 0 starts at provinces and 1 to 3 start with the children of the last name
     * in codes; any other value becomes -1, which loads provinces like 0.
     */
    private int level;

    /**
     * The first load starts at the end of construction, before setLoadListener can run, so any
     * result delivered synchronously finds loadListener still null.
     */
    public AddressPagerAdapter(Context context, ViewPager viewPager,
                               AddressDataSource dataSource,
                               List<String> codes, int level) {
        this.context = context;
        this.titles = new ArrayList<>();
        this.columns = new ArrayList<>();
        this.viewPager = viewPager;
        this.dataSource = dataSource;
        this.codes = codes;
        // Example: level 5 or -2 becomes -1; level 2 stays 2 and reads three entries of codes.
        this.level = level > 3 || level < 0 ? -1 : level;

        if (viewPager == null) {
            throw new IllegalArgumentException("viewPager is null , please check");
        }

        loadData();
    }

    public List<String> getRootNames() {
        return this.rootNames;
    }

    /**
     * Starts at the province level with no codes, which level 0 never reads.
     */
    public AddressPagerAdapter(Context context, ViewPager viewPager, AddressDataSource dataSource){
        this(context, viewPager, dataSource, null, 0);
    }

    /**
     * Loads the first column for the start level and reports the outcome to loadListener. Only a
     * response code of "200" counts as success; any other code shows its message as a toast.
     */
    public void loadData() {
        switch (level) {
            case -1: // 默认按省级加载
            case 0:
                dataSource.loadProvinces(new AddressObserver<ProvAndCityBean>(context) {
                    @Override
                    public void handle(ProvAndCityBean provAndCityBean) {
                        if (provAndCityBean.getCode().equals("200")) {
                            setData((ArrayList<String>)
                                    AddressParser.buildProvinceList(provAndCityBean),
                                    AddressParser.buildProvinceCityMap(provAndCityBean));
                            if (null != loadListener) {
                                loadListener.onSuccess();
                            }
                        } else {
                            if (null != loadListener) {
                                loadListener.onFailure();
                            }
                            ToastUtil.showShortToast(context, provAndCityBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (null != loadListener) {
                            loadListener.onFailure();
                        }
                    }
                });
                break;
            // Fetches the children of the province and city given in codes and adds them as the
            // first page.
            case 1: // 按城市加载
                dataSource.loadCountries(new AddressObserver<CountryBean>(context) {
                    @Override
                    public void handle(CountryBean cityBean) {
                        if (cityBean.getCode().equals("200")) {
                            appendLevel(cityBean.getRepData().getCountrys());
                            if (null != loadListener) {
                                loadListener.onSuccess();
                            }
                        } else {
                            if (null != loadListener) {
                                loadListener.onFailure();
                            }
                            ToastUtil.showShortToast(context, cityBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (null != loadListener) {
                            loadListener.onFailure();
                        }
                    }
                }, codes.get(0), codes.get(1));
                break;
            case 2: // 按县镇级加载
                dataSource.loadTowns(new AddressObserver<TownBean>(context) {
                    @Override
                    public void handle(TownBean townBean) {
                        if (townBean.getCode().equals("200")) {
                            appendLevel(townBean.getRepData().getTowns());
                            if (null != loadListener) {
                                loadListener.onSuccess();
                            }
                        } else {
                            if (null != loadListener) {
                                loadListener.onFailure();
                            }
                            ToastUtil.showShortToast(context, townBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (null != loadListener) {
                            loadListener.onFailure();
                        }
                    }
                }, codes.get(0), codes.get(1), codes.get(2));
                break;
            case 3: // 按乡村级加载
                dataSource.loadVillages(new AddressObserver<VillageBean>(context) {
                    @Override
                    public void handle(VillageBean villageBean) {
                        if (villageBean.getCode().equals("200")) {
                            appendLevel(villageBean.getRepData().getVillages());
                            if (null != loadListener) {
                                loadListener.onSuccess();
                            }
                        } else {
                            if (null != loadListener) {
                                loadListener.onFailure();
                            }
                            ToastUtil.showShortToast(context, villageBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (null != loadListener) {
                            loadListener.onFailure();
                        }
                    }
                },codes.get(0), codes.get(1), codes.get(2), codes.get(3));

            default:
                break;
        }
    }

    /**
     * Installs the province column and the province-to-city map. A later call replaces page 0
     * instead of adding a page, and a null argument leaves everything unchanged.
     */
    public void setData(ArrayList<String> names, Map<String, List<String>> childrenMap) {
        if (null == names || null == childrenMap) {
            return;
        }

        this.rootNames = names;
        this.childrenMap = childrenMap;
        ArrayList<Item> items = new ArrayList<>();
        for (String name : names) {
            items.add(new Item(name));
        }

        if (columns.size() > 0) {
            columns.set(0, items);
        } else {
            columns.add(items);
            titles.add("请选择");
        }
        notifyDataSetChanged();

    }

    /**
     * Adds the names as a new last page with a placeholder title and makes them the root names. A
     * null or empty list adds nothing, so the pager stays empty.
     */
    public void appendLevel(List<String> names) {
        if (null == names || names.isEmpty()) {
            return;
        }

        ArrayList<Item> items = new ArrayList<>();
        for (String name : names) {
            items.add(new Item(name));
        }

        this.rootNames = names;
        columns.add(items);
        titles.add("请选择");
        notifyDataSetChanged();
    }

    /**
     * The page count follows titles, so titles and columns must always change together.
     */
    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        return createPage(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Builds a page over the live list columns.get(position) and tags its view with the position,
     * which getItemPosition later reads. The click handler turns the page position into an
     * absolute depth: position itself when level is 0 or -1, otherwise position + level + 1.
     */
    public View createPage(final ViewGroup container, final int position) {
        View page = View.inflate(context, R.layout.pager_item_address, null);
        page.setTag(position);
        RecyclerView recyclerView = (RecyclerView) page.findViewById(R.id.rv_address);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        final AddressListAdapter adapter = new AddressListAdapter(context, columns.get(position));
        recyclerView.setAdapter(adapter);
        adapter.setListener(new AddressListAdapter.OnItemChosenListener() {
            @Override
            public void onItemChosen(String name, int clickedPosition) {
                changed = false; // 重置切换标志
                // Example: with level 1, page 0 gives 0 + 2, case 2; with level 0, page 1 gives
                // case 1; with level 3, page 0 gives case 4, the final pick.
                AddressPagerAdapter.this.clickedPosition = clickedPosition;
                // 将级别作用于position，获取点击的是哪一级
                switch (position + (level != 0 ? level + 1 : level)) {
                    case 0: // 省级
                        // When the same row is clicked again, nothing is truncated and changed
                        // stays false, so the cached provinceItems go back through updateLevel and
                        // the pager simply moves on.
                        if (AddressPagerAdapter.this.clickedPosition != selectedProvince) {
                            selectedProvince = AddressPagerAdapter.this.clickedPosition;
                            // 更新原先的数据
                            setTitle(position, name);
                            // Drops every page after this one; notifyDataSetChanged then lets
                            // getItemPosition discard their views.
                            truncateFrom(position + 1);
                            notifyDataSetChanged();
                            changed = true;
                            selectedCity = -1;
                            selectedTown = -1;
                            selectedVillage = -1;
                        }

                        // Builds the next column locally from childrenMap. A province missing from
                        // the map yields an empty list, so updateLevel finishes the choice with
                        // the province alone.
                        if (changed) {
                            String province = rootNames.get(selectedProvince);
                            List<String> cities = new ArrayList<>();
                            if (province != null) {
                                cities = childrenMap.get(province);
                            }
                            provinceItems.clear();
                            if (cities != null) {
                                if (!cities.isEmpty()) {
                                    for (String city : cities) {
                                        provinceItems.add(new Item(city));
                                    }
                                }
                            }
                            updateLevel(changed, provinceItems, position + 1);
                            break;
                        }
                        updateLevel(changed, provinceItems, position + 1);
                        break;
                    case 1: // 市级
                        // selectedCity is only cleared here. The loader sets it on success, so after a
                        // failed load, clicking the same row counts as a change and loads again.
                        if (AddressPagerAdapter.this.clickedPosition != selectedCity) {
                            // 更新原先的数据
                            setTitle(position, name);
                            truncateFrom(position + 1);
                            notifyDataSetChanged();
                            changed = true;
                            selectedCity = -1;
                            selectedTown = -1;
                            selectedVillage = -1;
                        }
                        // Built once. On success its handle stores clickedPosition as selectedCity
                        // and drops blank names before they become rows.
                        if (null == countryLoader) {
                            countryLoader = new AddressObserver<CountryBean>(context) {
                                @Override
                                public void handle(CountryBean data) {
                                    if (data.getCode().equals("200")) {
                                        loadFailed = false;
                                        selectedCity = AddressPagerAdapter.this.clickedPosition;
                                        cityItems.clear();
                                        for (String countryName : data.getRepData().getCountrys()) {
                                            if (!countryName.trim().isEmpty()) {
                                                cityItems.add(new Item(countryName));
                                            }
                                        }
                                        updateLevel(changed, cityItems, position + 1);
                                    } else {
                                        // No page switch follows a failure, so the gate is
                                        // reopened here, and loadFailed makes a later empty column
                                        // end without reporting.
                                        loadFailed = true;
                                        clickEnabled = true;
                                        ToastUtil.showShortToast(context, data.getMsg());
                                    }

                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    loadFailed = true;
                                    clickEnabled = true;
                                }
                            };
                        }
                        // Only a changed choice queries the data source, passing the ancestor
                        // names from getTitle; an unchanged choice reuses cityItems from the last
                        // success.
                        if (changed) {
                            dataSource.loadCountries(countryLoader, getTitle(0), getTitle(1));
                            break;
                        }
                        updateLevel(changed, cityItems, position + 1);
                        break;
                    case 2: // 县镇级
                        // Clears only the town and village choices; the city above stays selected.
                        if (AddressPagerAdapter.this.clickedPosition != selectedTown) {
                            setTitle(position, name);
                            truncateFrom(position + 1);
                            notifyDataSetChanged();
                            changed = true;
                            selectedTown = -1;
                            selectedVillage = -1;
                        }

                        if (null == townLoader) {
                            townLoader = new AddressObserver<TownBean>(context) {
                                @Override
                                public void handle(TownBean townBean) {
                                    if (townBean.getCode().equals("200")) {
                                        loadFailed = false;
                                        selectedTown = AddressPagerAdapter.this.clickedPosition;
                                        countyItems.clear();
                                        for (String town : townBean.getRepData().getTowns()) {
                                            if (!town.trim().isEmpty()) {
                                                countyItems.add(new Item(town));
                                            }
                                        }
                                        updateLevel(changed, countyItems, position + 1);
                                    } else {
                                        loadFailed = true;
                                        clickEnabled = true;
                                        ToastUtil.showShortToast(context, townBean.getMsg());
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    loadFailed = true;
                                    clickEnabled = true;
                                }
                            };
                        }

                        // Passes the province, city and the county name just chosen, each resolved
                        // by getTitle.
                        if (changed) {
                            dataSource.loadTowns(townLoader, getTitle(0), getTitle(1), getTitle(2));
                            break;
                        }
                        updateLevel(changed, countyItems, position + 1);
                        break;
                    case 3: // 乡村级
                        if (AddressPagerAdapter.this.clickedPosition != selectedVillage) {
                            setTitle(position, name);
                            truncateFrom(position + 1);
                            notifyDataSetChanged();
                            changed = true;
                            selectedVillage = -1;
                        }

                        // Mirrors the town loader one level down, filling villageItems and storing
                        // selectedVillage only on success.
                        if (null == villageLoader) {
                            villageLoader = new AddressObserver<VillageBean>(context) {
                                @Override
                                public void handle(VillageBean villageBean) {
                                    if (villageBean.getCode().equals("200")) {
                                        loadFailed = false;
                                        selectedVillage = AddressPagerAdapter.this.clickedPosition;
                                        villageItems.clear();
                                        for (String village : villageBean.getRepData().getVillages()) {
                                            if (!village.trim().isEmpty()) {
                                                villageItems.add(new Item(village));
                                            }
                                        }
                                        updateLevel(changed, villageItems, position + 1);
                                    } else {
                                        loadFailed = true;
                                        clickEnabled = true;
                                        ToastUtil.showShortToast(context, villageBean.getMsg());
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    loadFailed = true;
                                    clickEnabled = true;
                                }
                            };
                        }
                        if (changed) {
                            dataSource.loadVillages(villageLoader,
                                    getTitle(0), getTitle(1), getTitle(2), getTitle(3));
                            break;
                        }
                        updateLevel(changed, villageItems, position + 1);
                        break;
                    // The deepest level has no children: the name becomes the title, and an empty
                    // list sends updateLevel into its reporting branch.
                    case 4: // 最低级
                        setTitle(position, name);
                        updateLevel(false, new ArrayList<Item>(), position + 1);
                        break;
                }
            }
        });
        container.addView(page);
        return page;
    }

    /**
     * Returns the name chosen at an absolute depth. With a nonzero start level, depths up to level
     * come from codes and deeper ones from titles shifted by level + 1. Example: with level 1,
     * depth 1 reads codes.get(1) and depth 2 reads titles.get(0).
     */
    private String getTitle(int position) {
        if (level != 0 && level != -1) {
            if (position <= level) {
                return codes.get(position);
            } else {
                return titles.get(position - level - 1);
            }
        }

        return titles.get(position);
    }

    /**
     * Removes the pages from position onward in both parallel lists. Only the size of titles is
     * checked, relying on the two lists having equal length. Example: with 4 pages, position 2
     * leaves pages 0 and 1.
     */
    private void truncateFrom(int position) {
        if (titles.size() > position) {
            titles.subList(position, titles.size()).clear();
            columns.subList(position, columns.size()).clear();
        }
    }

    /**
     * Replaces the title in place; the position must already exist, or remove throws.
     */
    private void setTitle(int position, String name) {
        titles.remove(position);
        titles.add(position, name);
    }

    /**
     * Puts items at page position or finishes the choice. For a non-empty list, a changed choice
     * targeting the next new page appends it with a placeholder title, and otherwise an existing
     * page is replaced. The pager then moves there and reopens clicks later. For an empty list,
     * clicks reopen at once and, unless the last load failed, the titles are reported.
     */
    private void updateLevel(boolean changed, ArrayList<Item> items, int position) {
        if (!items.isEmpty()) {
            if (changed && position == columns.size()) {
                titles.add("请选择");
                columns.add(items);
                notifyDataSetChanged();
            } else if (position < columns.size()) {
                columns.set(position, items);
                notifyDataSetChanged();
            }

            switchPageDelayed(position);
        } else {
            notifyDataSetChanged();
            clickEnabled = true;

            if (loadFailed) {
                return;
            }

            if (null != selectListener) {
                String province = "";
                String city = "";
                String county = "";
                String town = "";
                String village = "";

                // Titles are handed out by index: the first goes to province, the second to city
                // and so on. Missing titles stay empty and any beyond the fifth are ignored.
                for (int i = 0; i < titles.size(); i++) {
                    String title = titles.get(i);
                    switch (i) {
                        case 0:
                            province = title;
                            break;
                        case 1:
                            city = title;
                            break;
                        case 2:
                            county = title;
                            break;
                        case 3:
                            town = title;
                            break;
                        case 4:
                            village = title;
                            break;
                    }
                }

                selectListener.onAddressSelected(province, city, county, town, village);
            }

        }
    }

    /**
     * Moves to the page after 100 ms and reopens clicks after 300 ms, so a row can't be accepted
     * again until 200 ms after the page change is posted.
     */
    private void switchPageDelayed(final int position) {
        viewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                viewPager.setCurrentItem(position);
            }
        }, 100);

        viewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                clickEnabled = true;
            }
        }, 300);

    }

    public void setSelectListener(OnAddressSelectedListener listener) {
        this.selectListener = listener;
    }


    /**
     * Pages to the right of the current one return POSITION_NONE, so after notifyDataSetChanged
     * the ViewPager destroys and rebuilds them from columns. The current and earlier pages keep
     * their views; this depends on the tag set in createPage.
     */
    @Override
    public int getItemPosition(Object object) {
        int currentItem = viewPager.getCurrentItem();
        int position = (Integer) ((View) object).getTag();
        if (position > currentItem) {
            return POSITION_NONE;
        }
        return POSITION_UNCHANGED;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The tab text: the chosen name, or the placeholder for a page with no choice yet.
        return titles.get(position);
    }

    public void setLoadListener(LoadStateListener listener) {
        this.loadListener = listener;
    }

    // 选择地址接口,返回值是调用selectListener的地方决定的
    public interface OnAddressSelectedListener {
        /**
         * Receives the titles in page order; updateLevel decides which title fills which
         * parameter.
         */
        void onAddressSelected(String province, String city, String District,
                               String Town, String village);
    }

    // 数据加载接口
    public interface AddressDataSource{
        /**
         * Results reach the adapter only through the observer passed in. The other arguments are
         * the names of the chosen ancestors, taken from codes or titles.
         */
        void loadProvinces(Observer<ProvAndCityBean> observer);
        void loadCountries(Observer<CountryBean> observer, String province, String city);
        void loadTowns(Observer<TownBean> observer,
                       String province, String city, String country);
        void loadVillages(Observer<VillageBean> observer,
                          String province, String city, String country, String town);
    }

    // 数据加载状态监听
    public interface LoadStateListener {
        /**
         * Called only for the outcome of loadData; onFailure also follows an error reported to the
         * observer.
         */
        void onSuccess ();
        void onFailure ();
    }
}
