/*
 * Builds a web-link share card and sends it to WeChat through the Umeng share SDK, showing a toast
 * for each finished outcome.
 */
package app.share

import android.app.Activity
import android.content.Context
import app.util.AppUtils
import app.util.ToastUtils
import com.melsatia.base.R
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

/**
 * 分享助手
 * @param context activity
 */
class ShareHelper(val context: Context) {

    /**
     * 分享给微信好友
     */
    fun shareToWechat(){
        // The link carries the channel and device id from AppUtils as query parameters.
        val web = UMWeb("http://invite.example/#/?os=android&promoter="+ AppUtils.getChannel()+"&equipment="+AppUtils.getDeviceId())
        web.setTitle("我来邀请您成为好友") //标题
        val image = UMImage(context, R.mipmap.ic_launcher)//图片封面
        // Selects scale-based compression for the thumbnail image.
        image.compressStyle = UMImage.CompressStyle.SCALE
        web.setDescription("下载app，实时查看对方位置，时刻守护Ta们的安全")//分享的消息摘要
        web.setThumb(image)
        // The cast needs the helper to be built with an Activity; any other Context throws
        // ClassCastException here.
        ShareAction(context as Activity)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(web)
                .setCallback(object:UMShareListener{
                    override fun onResult(media: SHARE_MEDIA?) {
                        ToastUtils.showToast(context,"分享成功")
                    }

                    override fun onCancel(media: SHARE_MEDIA?) {
                        ToastUtils.showToast(context,"分享取消")
                    }

                    override fun onError(media: SHARE_MEDIA?, error: Throwable?) {
                        ToastUtils.showToast(context,"分享失败")
                    }

                    // Start needs no feedback, so only success, cancel and error produce toasts.
                    override fun onStart(media: SHARE_MEDIA?) {
                    }

                }).share()
    }
}
