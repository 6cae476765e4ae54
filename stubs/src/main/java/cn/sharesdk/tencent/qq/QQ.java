// Stand-in for ShareSDK (cn.sharesdk), which is not served here: only the members this app calls.
// The QQ share platform; it shares through the QQ client app (see Platform).
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {

    public static final String NAME = "QQ";

    @Override
    protected String getName() {
        return NAME;
    }

    @Override
    protected String clientName() {
        return "QQ";
    }
}
