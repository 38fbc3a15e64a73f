package com.example.administrator.teagarden.entity.FilterEntity;

/**
 * One option of a filter: its text and its index (tid) among the filter's options.
 */
public class FilterSelectedEntity {
    private String name;
    private int tid;

    public void setName(String name) {
        this.name = name;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }
}
