// Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter under its obfuscated name (the
// library is not served here): written from this app's calls, not the library's code.
// BaseQuickAdapter extends this class and holds the whole adapter, so a handler typed with either
// name takes every adapter.
package com.chad.library.a.a;

import android.support.v7.widget.RecyclerView;

public abstract class c_2<K extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<K> {
}
