// Stand-in for ShareSDK (cn.sharesdk), which is not served here: only the members this app calls.
// A plain stand-in: sharing needs the target's client app (WeChat, QQ), which is not on this
// machine, so share() reports onError to the platform's listener, on the main looper, with an
// exception saying the client is not installed - as the SDK does on such a phone. The listener may
// be set after share() (the app does so); the outcome waits for it. The last share params and
// platform are kept for tests (getLastShareParams(), getLastSharePlatformName()).
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

public abstract class Platform {

    /** ShareParams.setShareType: a web page (title, text, link, picture). */
    public static final int SHARE_WEBPAGE = 4;
    /** The action number reported for a share. */
    private static final int ACTION_SHARE = 9;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static volatile ShareParams lastShareParams;
    private static volatile String lastSharePlatformName;

    private PlatformActionListener listener;
    private Runnable pendingOutcome;

    public static class ShareParams {
        private int shareType;
        private String title;
        private String titleUrl;
        private String text;
        private String url;
        private String imageUrl;
        private String imagePath;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        // Stand-in only: readers for tests.

        public int getShareType() {
            return shareType;
        }

        public String getTitle() {
            return title;
        }

        public String getTitleUrl() {
            return titleUrl;
        }

        public String getText() {
            return text;
        }

        public String getUrl() {
            return url;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getImagePath() {
            return imagePath;
        }
    }

    /** The platform's name, e.g. Wechat.NAME. */
    protected abstract String getName();

    /** The client app this platform shares through, for the error message. */
    protected abstract String clientName();

    public void setPlatformActionListener(PlatformActionListener listener) {
        synchronized (this) {
            this.listener = listener;
            if (listener != null && pendingOutcome != null) {
                MAIN.post(pendingOutcome);
                pendingOutcome = null;
            }
        }
    }

    public void share(ShareParams params) {
        lastShareParams = params;
        lastSharePlatformName = getName();
        final Throwable error = new IllegalStateException(clientName() + " client is not installed");
        Runnable outcome = new Runnable() {
            @Override
            public void run() {
                PlatformActionListener target;
                synchronized (Platform.this) {
                    target = listener;
                    if (target == null) {
                        pendingOutcome = this;
                        return;
                    }
                }
                target.onError(Platform.this, ACTION_SHARE, error);
            }
        };
        MAIN.post(outcome);
    }

    /** Stand-in only: the params of the last share on any platform, null before the first. */
    public static ShareParams getLastShareParams() {
        return lastShareParams;
    }

    /** Stand-in only: the name of the platform of the last share, null before the first. */
    public static String getLastSharePlatformName() {
        return lastSharePlatformName;
    }
}
