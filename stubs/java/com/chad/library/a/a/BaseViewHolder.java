// Stand-in for BaseRecyclerViewAdapterHelper's BaseViewHolder in its obfuscated package (the
// library is not served here): written from this app's calls, not the library's code. The holder
// is com.chad.library.adapter.base.BaseViewHolder; this name (LoadMoreView's) extends it.
package com.chad.library.a.a;

import android.view.View;

public class BaseViewHolder extends com.chad.library.adapter.base.BaseViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }
}
