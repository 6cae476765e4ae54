// Stand-in for the Banner 1.4 library (com.youth.banner), which is not served here: only the members
// this app calls. Told which picture was clicked.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
