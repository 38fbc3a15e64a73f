// Stand-in for youth Banner's click listener (not served here): written from this app's calls,
// not the library's code.
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
