// Stand-in for UMeng share's ShareAction (shares through WeChat, which is not here): keeps the last share, reports an error.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * share() records the web card and platform in {@link #getLastShare()} / {@link #getLastPlatform()},
 * then calls the listener's onStart and, as no WeChat client is reachable, onError (always error,
 * never a result or cancel). Both calls happen synchronously inside share().
 */
public class ShareAction {
    private static volatile UMWeb lastShare;
    private static volatile SHARE_MEDIA lastPlatform;

    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        lastShare = web;
        lastPlatform = platform;
        if (listener != null) {
            listener.onStart(platform);
            listener.onError(platform, new IllegalStateException("WeChat is not available"));
        }
    }

    /** The web card of the last share() call, or null. */
    public static UMWeb getLastShare() {
        return lastShare;
    }

    public static SHARE_MEDIA getLastPlatform() {
        return lastPlatform;
    }

    public static void clearLastShare() {
        lastShare = null;
        lastPlatform = null;
    }
}
