// Stand-in for BaseRecyclerViewAdapterHelper's BaseViewHolder under its obfuscated name f_2 (the
// library is not served here): written from this app's calls, not the library's code. The
// adapters make every row as an f_2, which is a BaseViewHolder under all of its names.
package com.chad.library.a.a;

import android.view.View;

public class f_2 extends BaseViewHolder {

    public f_2(View view) {
        super(view);
    }
}
