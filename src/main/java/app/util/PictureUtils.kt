/*
 * Opens a picker for images or videos, opens a preview of a LocalMedia list, and chooses which
 * file path to use from a selected LocalMedia. Both start functions and startPreview begin with
 * m0.a(activity) and then chain configuration calls. Their style objects come from the private
 * builders here, which resolve colors through ContextCompat against the passed Activity on every
 * call. getSafePath goes through getBestPath, which prefers processed copies over the original
 * path.
 */
package app.util

import android.app.Activity
import android.os.Build
import android.text.TextUtils
import app.image.GlideImageLoader
import com.melsatia.common.R
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.style.PictureCropParameterStyle
import androidx.core.content.ContextCompat
import h.i.a.a.l0
import h.i.a.a.m0
import h.i.a.a.u0.b

class PictureUtils {

    companion object {

        /**
         * These are the only values the two start functions accept as type.
         */
        const val TYPE_IMAGE = 1
        const val TYPE_VIDEO = 2

        fun startPictureSelect(activity: Activity, type: Int) {
            val selector = m0.a(activity)
            var model: l0? = null
            // The two checks are independent ifs. A type matching neither leaves model null, and
            // the !! below then throws NullPointerException.
            if(type == TYPE_IMAGE){
                model = selector.k(b.v())
            }
            if(type == TYPE_VIDEO){
                model = selector.l(b.v())
            }
            // 配置加载引擎、样式和裁剪参数后打开选择器
            model!!.A(GlideImageLoader.getInstance())// 图片加载引擎
                .Y0(buildSelectStyle(activity))
                .X0(buildCropStyle(activity))
                .L(true)
                .o1(1, 1)
                .q(70)
                .u0(100)
                .q0(1)
                .s0(1)
                .L0(1)
                .i0(true)
                .G(false)
                .J(true)
                .l(70)
                .g1(false)
                .h1(true)
                .u(188)
        }

        fun startPictureSelectWithCrop(activity: Activity, type: Int) {
            val selector = m0.a(activity)
            var model: l0? = null
            if(type == TYPE_IMAGE){
                model = selector.k(b.v())
            }
            if(type == TYPE_VIDEO){
                model = selector.l(b.v())
            }
            // 配置加载引擎、样式和裁剪参数后打开选择器
            model!!.A(GlideImageLoader.getInstance())// 图片加载引擎
                .Y0(buildSelectStyle(activity))
                .X0(buildCropStyle(activity))
                .L(true)
                .o1(1, 1)
                .q(70)
                .u0(100)
                .q0(1)
                .s0(1)
                .L0(1)
                .i0(true)
                .G(false)
                .J(true)
                .l(70)
                .g(true)
                .g1(false)
                .h1(false)
                .u(188)
        }

        /**
         * 配置主题样式
         */
        private fun buildSelectStyle(activity: Activity): h.i.a.a.h1.a {
            // A new instance is filled on each call, so callers never share a style object; e and
            // f get c333333 and g gets c000000.
            val selectMainStyle = h.i.a.a.h1.a()
            selectMainStyle.a = false
            selectMainStyle.e = (ContextCompat.getColor(activity, R.color.c333333))
            selectMainStyle.f = (ContextCompat.getColor(activity, R.color.c333333))
            selectMainStyle.H = (R.mipmap.ic_white_back)
            selectMainStyle.T = (R.drawable.picture_icon_delete)
            selectMainStyle.V = (true)
            selectMainStyle.F = (R.drawable.picture_icon_arrow_up)
            selectMainStyle.G = (R.drawable.picture_icon_arrow_down)
            selectMainStyle.g = (ContextCompat.getColor(activity, R.color.c000000))
            return selectMainStyle
        }

        /**
         * Differs from buildSelectStyle: e and f use c000000, F, G and g are not set, and V is set
         * true only when bDel is true, otherwise it keeps the instance default.
         */
        private fun buildPreviewStyle(activity: Activity, bDel: Boolean = false): h.i.a.a.h1.a {
            val selectMainStyle = h.i.a.a.h1.a()
            selectMainStyle.a = false
            selectMainStyle.e = (ContextCompat.getColor(activity, R.color.c000000))
            selectMainStyle.f = (ContextCompat.getColor(activity, R.color.c000000))
            selectMainStyle.H = (R.mipmap.ic_white_back)
            selectMainStyle.T = (R.drawable.picture_icon_delete)
            if(bDel){
                selectMainStyle.V = (true)
            }
            return selectMainStyle
        }

        /**
         * 主题风格
         */
        private fun buildMainStyle(activity: Activity): h.i.a.a.h1.a {
            val selectMainStyle = h.i.a.a.h1.a()
            selectMainStyle.a = false
            selectMainStyle.e = (ContextCompat.getColor(activity, R.color.c333333))
            selectMainStyle.f = (ContextCompat.getColor(activity, R.color.c333333))
            selectMainStyle.H = (R.mipmap.ic_white_back)
            selectMainStyle.T = (R.drawable.picture_icon_delete)
            selectMainStyle.V = (true)
            selectMainStyle.F = (R.drawable.picture_icon_arrow_up)
            selectMainStyle.G = (R.drawable.picture_icon_arrow_down)
            selectMainStyle.g = (ContextCompat.getColor(activity, R.color.c000000))
            selectMainStyle.R_2 = (R.drawable.shape_w0_h0_ovel_sold007aff)
            selectMainStyle.w = (ContextCompat.getColor(activity, R.color.c007AFF))
            selectMainStyle.s = (ContextCompat.getColor(activity, R.color.picture_color_white))
            selectMainStyle.p = (ContextCompat.getColor(activity, R.color.c007AFF))
            selectMainStyle.q = (ContextCompat.getColor(activity, R.color.picture_color_white))
            return selectMainStyle
        }

        /**
         * 配置裁剪后效果
         */
        private fun buildCropStyle(activity: Activity): PictureCropParameterStyle {
            // Three resource colors (c333333 twice, then cffffff) and a false flag are passed by
            // position, so they must follow the constructor's parameter order.
            return PictureCropParameterStyle(
                ContextCompat.getColor(activity, R.color.c333333),
                ContextCompat.getColor(activity, R.color.c333333),
                ContextCompat.getColor(activity, R.color.cffffff),
                false
            )
        }


        //获取filepath最好的路径
        private fun getBestPath(localMedia: LocalMedia?): String {
            // A null media yields "" rather than null.
            if (localMedia == null) return ""
            var filePath: String
            // Priority is the compressed path, then the cut path, then on Android Q and later a
            // non-empty androidQToPath, else the plain path. A media that is both compressed and
            // cut returns compressPath.
            if (localMedia.isCompressed) {//先判断压缩图片
                filePath = localMedia.compressPath
            } else{
                if (localMedia.isCut) {//再判断裁剪图片
                    filePath = localMedia.cutPath
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // On Q and later, an empty androidQToPath falls back to path.
                        if (TextUtils.isEmpty(localMedia.androidQToPath)) {
                            filePath = localMedia.path
                        } else {
                            filePath = localMedia.androidQToPath
                        }
                    } else {
                        filePath = localMedia.path
                    }
                }
            }
            return filePath
        }

        //只能获取选择（单选模式）一个图片的地址
        fun getSafePath(media: LocalMedia?): String? {
            var path = PictureUtils.getBestPath(media)
            // Only handles one LocalMedia, matching single-selection use; an empty path is
            // returned as "".
            if(TextUtils.isEmpty(path)) return ""
            return path
        }

        fun startPreview(activity: Activity, position: Int, list: List<LocalMedia>?, bDel: Boolean = false) {
            // bDel defaults to false and is only forwarded to buildPreviewStyle; position and list
            // are passed unchanged to x0, a null list included.
            m0.a(activity)
                .o(buildPreviewStyle(activity, bDel)) // 主题样式
                .c1(-1)
                .U(false)
                .A(GlideImageLoader.getInstance())
                .x0(position, list)


        }
    }
}
