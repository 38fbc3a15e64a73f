/*
 * Supplies the option lists for three filters. Each getter builds a new ArrayList per call, so a
 * caller may change the returned list without affecting later calls.
 */
package com.example.administrator.teagarden.activity.index.home.twoCode.di;

import dagger.Module;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 二维码筛选条件
 */

@Module
public class FilterOptions {
    @Inject
    public FilterOptions(){}

    //全部山场
    public List<String> getFirstFilters() {
        List<String> options = new ArrayList<>();
        options.add("全部山场");
        return options;
    }

    //全部品种
    public List<String> getSecondFilters() {
        List<String> options = new ArrayList<>();
        options.add("全部品种");
        return options;
    }

    //时间范围
    public List<String> getRangeFilters() {
        // The entries keep this order, so index 0 is the first string added and index 4 the last.
        List<String> options = new ArrayList<>();
        options.add("所有时间");
        options.add("最近3天");
        options.add("最近7天");
        options.add("最近30天");
        options.add("最近90天");
        return options;
    }
}
