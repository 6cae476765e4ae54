/*
 * Gives web page JavaScript two native actions through the WebView bridge: sharing a web page to a
 * chat or social platform through ShareSDK, and copying a link to the system clipboard.
 * shareAwards takes positional string arguments and passes them to shareWithUrl. shareWithUrl
 * builds web page share parameters, picks the platform from the type code, and shows a toast when
 * sharing completes, fails or is cancelled. The clipboard path gets its context and system service
 * from ContextUtils.
 */
package com.zalterix.rental.client.module.share;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.webkit.JavascriptInterface;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.zalterix.rental.client.R;
import com.torvato.utils.ToastUtils;
import com.torvato.utils.StringUtils;
import com.torvato.utils.ContextUtils;
import com.orhanobut.logger.Logger;

import java.util.HashMap;

public class NativeObject {

    /**
     * The arguments are positional: title, summary, link, logo and share type. If fewer than five
     * are passed, the array access throws before anything is shared.
     */
    @JavascriptInterface
    public void shareAwards(String... args) {
        String title = args[0];
        String summary = args[1];
        String shareLink = args[2];
        String logo = args[3];
        String shareType = args[4];

        // The logo value is logged at debug level, and sharing goes on whatever it holds.
        Logger.d(logo);

        shareWithUrl(title, summary, shareLink, logo, shareType);
    }

    @JavascriptInterface
    public void copyShareAwardsUrl(String link) {
        // The link goes through StringUtils.nullToEmpty before copying.
        link = StringUtils.nullToEmpty(link);
        copyTextToClipboard(link);
    }

    /**
     * This method has no JavascriptInterface annotation, so page scripts cannot call it directly
     * and reach it only through copyShareAwardsUrl. The clip label is the app name. If the
     * clipboard service is unavailable, nothing is copied and no toast is shown.
     */
    public void copyTextToClipboard(String text) {
        ClipboardManager cmb = (ClipboardManager) ContextUtils.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData stringPlaincClip = ClipData.newPlainText(ContextUtils.getContext().getString(R.string.app_name), text);
        if (null != cmb) {
            cmb.setPrimaryClip(stringPlaincClip);
            ToastUtils.showShort("已成功复制到粘贴板!");
        }
    }

    private void shareWithUrl(String title, String summary, String shareLink, String logo, String shareType) {
        Platform.ShareParams sp = new Platform.ShareParams();
        // The content is shared as a web page. The link fills both the title URL and the URL, and
        // the logo fills both the image path and the image URL.
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(title);
        sp.setTitleUrl(shareLink);
        sp.setText(summary);
        sp.setUrl(shareLink);
        sp.setImagePath(logo);
        sp.setImageUrl(logo);

        // 1: 微信好友, 2: 朋友圈, 3: QQ, 4: QQ空间
        Platform ins = null;
        // Any type code other than the four listed leaves ins null, so nothing is shared and no
        // toast is shown.
        switch (shareType) {
            case "1":
                ins = ShareSDK.getPlatform(Wechat.NAME);
                break;
            case "2":
                ins = ShareSDK.getPlatform(WechatMoments.NAME);
                break;
            case "3":
                ins = ShareSDK.getPlatform(QQ.NAME);
                break;
            case "4":
                ins = ShareSDK.getPlatform(QZone.NAME);
                break;
        }

        if (ins != null) {
            ins.share(sp);
            ins.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    ToastUtils.showShort(R.string.success_share);
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    ToastUtils.showShort(R.string.fail_share);
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    ToastUtils.showShort(R.string.cancel_share);
                }
            });
        }
    }
}
