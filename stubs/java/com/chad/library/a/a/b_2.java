// Stand-in for BaseRecyclerViewAdapterHelper's BaseMultiItemQuickAdapter under its obfuscated
// name (the library is not served here): written from this app's calls, not the library's code.
// It is BaseMultiItemQuickAdapter over untyped items with f_2 rows, so the app's
// convert(f_2, Object) overrides the adapter's convert.
package com.chad.library.a.a;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

import java.util.List;

public abstract class b_2 extends BaseMultiItemQuickAdapter<Object, f_2> {

    @SuppressWarnings("unchecked")
    public b_2(List data) {
        super(data);
    }

    /** addItemType. */
    protected void a(int type, int layoutResId) {
        addItemType(type, layoutResId);
    }
}
