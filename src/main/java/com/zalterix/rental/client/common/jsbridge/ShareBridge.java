/*
 * Exposes share and copy actions to JavaScript running in a WebView. shareAwards unpacks the
 * page's arguments and passes them to shareToPlatform. shareToPlatform builds ShareSDK share
 * parameters, picks WeChat, WeChat Moments, QQ or QZone from a code string, and reports the result
 * by toast. copyShareAwardsUrl places a link on the system clipboard.
 */
package com.zalterix.rental.client.common.jsbridge;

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
import com.torvato.utils.ContextUtils;
import com.torvato.utils.StringUtils;
import com.torvato.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import java.util.HashMap;

public class ShareBridge {

    @JavascriptInterface
    public void shareAwards(String... params) {
        String title = params[0];
        String content = params[1];
        String linkUrl = params[2];
        String imgUrl = params[3];
        String platformType = params[4];

        Logger.d(imgUrl);

        shareToPlatform(title, content, linkUrl, imgUrl, platformType);
    }

    /**
     * 复制分享链接
     */
    @JavascriptInterface
    public void copyShareAwardsUrl(String url) {
        copyToClipboard(StringUtils.nullToEmpty(url));
    }

    /**
     * copy to clip
     */
    public void copyToClipboard(String content) {
        // The clip label is the app name from resources, and the clip text is the given content.
        ClipboardManager cmb = (ClipboardManager) ContextUtils.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText(ContextUtils.getContext().getString(R.string.app_name), content);
        // If the clipboard service is unavailable, nothing is copied and no toast appears.
        if (cmb != null) {
            cmb.setPrimaryClip(clipData);
            ToastUtils.showToast("已成功复制到粘贴板!");
        }
    }

    /**
     * share to Platform
     *
     * @param title   title
     * @param content content
     * @param imgUrl  imgUrl
     */
    private void shareToPlatform(String title, String content, String linkUrl, String imgUrl, String platformType) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(4);
        sp.setTitle(title);
        // The same link is set both as the title URL and as the main share URL.
        sp.setTitleUrl(linkUrl);
        sp.setText(content);
        sp.setUrl(linkUrl);
        sp.setImageUrl(imgUrl);

        Platform platForm = null;
        // Any code other than "1" to "4" leaves platForm null, so nothing is shared and no toast
        // is shown.
        switch (platformType) {
            //朋友
            case "1":
                platForm = ShareSDK.getPlatform(Wechat.NAME);
                break;
            //朋友圈
            case "2":
                platForm = ShareSDK.getPlatform(WechatMoments.NAME);
                break;
            //QQ好友
            case "3":
                platForm = ShareSDK.getPlatform(QQ.NAME);
                break;
            //QQ空间
            case "4":
                platForm = ShareSDK.getPlatform(QZone.NAME);
                break;
        }

        if (platForm != null) {
            platForm.share(sp);
            // The listener shows a toast from string resources for cancel, success or error.
            platForm.setPlatformActionListener(new PlatformActionListener() {

                @Override
                public void onCancel(Platform plat, int action) {
                    ToastUtils.showResToast(R.string.cancel_share);
                }

                @Override
                public void onComplete(Platform plat, int action,
                                       HashMap<String, Object> res) {
                    ToastUtils.showResToast(R.string.success_share);
                }

                @Override
                public void onError(Platform plat, int action, Throwable t) {
                    ToastUtils.showResToast(R.string.fail_share);
                }
            });
        }
    }
}
