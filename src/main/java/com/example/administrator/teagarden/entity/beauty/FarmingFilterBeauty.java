/*
 * Builds one filter group for a multi-select filter. setFilterMulSelectEntity wraps a title and a
 * list of option labels into a FilterMulSelectEntity, and getFilterMulSelectEntity returns it.
 * Before the first set call, the getter returns null.
 */
package com.example.administrator.teagarden.entity.beauty;

import com.example.administrator.teagarden.entity.FilterEntity.FilterMulSelectEntity;
import com.example.administrator.teagarden.entity.FilterEntity.FilterSelectedEntity;

import java.util.ArrayList;
import java.util.List;

public class FarmingFilterBeauty {

    private FilterMulSelectEntity filterMulSelectEntity;

    public FilterMulSelectEntity getFilterMulSelectEntity() {
        return filterMulSelectEntity;
    }

    public void setFilterMulSelectEntity(String title, List<String> strings) {
        FilterMulSelectEntity bean = new FilterMulSelectEntity();
        FilterSelectedEntity selectedEntity;
        List<FilterSelectedEntity> list = new ArrayList<>();
        // Each option's tid is its index in strings, so labels ["A", "B"] get tids 0 and 1, and
        // duplicate labels still get distinct tids.
        for (int i = 0; i < strings.size(); i++) {
            selectedEntity = new FilterSelectedEntity();
            selectedEntity.setName(strings.get(i));
            selectedEntity.setTid(i);
            list.add(selectedEntity);
        }
        bean.setSortname(title);
        bean.setSortdata(list);
        filterMulSelectEntity = bean;
    }

}
