// Stand-in for the Banner 1.4 library (com.youth.banner), which is not served here: only the members
// this app calls. Indicator positions for Banner.setIndicatorGravity (the app passes 7, right).
package com.youth.banner;

public class BannerConfig {
    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;

    private BannerConfig() {
    }
}
