// Stand-in for BaseRecyclerViewAdapterHelper's MultiItemEntity (the library is not served here):
// written from this app's calls, not the library's code.
package com.chad.library.adapter.base.entity;

/** An item of a multi-type list: its type picks the layout the adapter inflates for it. */
public interface MultiItemEntity {
    int getItemType();
}
