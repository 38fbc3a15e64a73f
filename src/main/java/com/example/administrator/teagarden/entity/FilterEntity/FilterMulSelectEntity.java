package com.example.administrator.teagarden.entity.FilterEntity;

import java.util.List;

/**
 * A filter with a title and the options it offers (entity/beauty/FarmingFilterBeauty builds it).
 */
public class FilterMulSelectEntity {
    private String sortname;
    private List<FilterSelectedEntity> sortdata;

    public void setSortname(String sortname) {
        this.sortname = sortname;
    }

    public void setSortdata(List<FilterSelectedEntity> sortdata) {
        this.sortdata = sortdata;
    }
}
