package com.example.administrator.teagarden.activity.index.home.twoCode.di;

import com.example.administrator.teagarden.activity.index.home.twoCode.TwoCodeActivity;

@b.d_2(a = FilterOptions.class)
public interface TwoCodeComponent {
    /**
     * Sets the activity's filterOptions field.
     */
    void inject(TwoCodeActivity activity);
}
