// Stand-in for ShareSDK (cn.sharesdk), which is not served here: only the members this app calls.
// The QZone share platform; it shares through the QQ client app (see Platform).
package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

public class QZone extends Platform {

    public static final String NAME = "QZone";

    @Override
    protected String getName() {
        return NAME;
    }

    @Override
    protected String clientName() {
        return "QQ";
    }
}
