// Stand-in for ShareSDK (cn.sharesdk), which is not served here: only the members this app calls.
// The Wechat share platform; it shares through the WeChat client app (see Platform).
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {

    public static final String NAME = "Wechat";

    @Override
    protected String getName() {
        return NAME;
    }

    @Override
    protected String clientName() {
        return "WeChat";
    }
}
