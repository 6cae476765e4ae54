// Stand-in for ShareSDK (cn.sharesdk), which is not served here: only the members this app calls.
// The WechatMoments share platform; it shares through the WeChat client app (see Platform).
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {

    public static final String NAME = "WechatMoments";

    @Override
    protected String getName() {
        return NAME;
    }

    @Override
    protected String clientName() {
        return "WeChat";
    }
}
