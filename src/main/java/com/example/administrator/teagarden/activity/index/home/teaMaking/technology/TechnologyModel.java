/*
 * Builds the step-menu items and blank step-image items used by the technology screens.
 */
package com.example.administrator.teagarden.activity.index.home.teaMaking.technology;

import com.blankj.utilcode.util.Utils;
import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.base.BaseHelper;

import java.util.ArrayList;
import java.util.List;

public class TechnologyModel extends BaseHelper {

    public List<MenuItem> getMenuItems() {

        String[] menuItems = Utils.getApp().getResources().getStringArray(R.array.menu_item);
        List<MenuItem> menuList = new ArrayList<>();
        int i = 1;
        for (String message : menuItems) {
            MenuItem menuItem = new MenuItem();
            menuItem.setMessage(message);
            menuItem.setNum(String.valueOf(i++));
            menuList.add(menuItem);
        }
        // Marks the first item as current, so its indicator shows first; an empty string array
        // makes get(0) throw IndexOutOfBoundsException.
        menuList.get(0).setPosition(true);
        return menuList;
    }

    public List<BannerItem> getBannerItem() {

        List<BannerItem> items = new ArrayList<>();
        // Seven placeholder steps: keys "step01Img" to "step07Img", positions 0 to 6, each with
        // the empty-image drawable and a null path.
        for (int i = 0; i < 7; i++) {
            BannerItem bannerItem = new BannerItem();
            bannerItem.setKey("step0" + (i + 1) + "Img");
            bannerItem.setPosition(i);
            bannerItem.setImageRs(R.mipmap.teamaking_null);
            items.add(bannerItem);
        }
        return items;
    }

}
