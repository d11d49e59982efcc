/*
 * Loads images from a URL into Android views with Glide, implementing b through its single-letter
 * methods. Each method starts a Glide request bound to the given context and differs in decode
 * type, sizing and target. Two methods decode a bitmap and hand it to a private target that shows
 * either the plain ImageView or the SubsamplingScaleImageView, depending on what h_2.r returns for
 * the bitmap's width and height. A companion object creates one shared instance on first request.
 */
package app.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.target.ImageViewTarget
import com.melsatia.common.R
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView
import h.i.a.a.b1.e_2
import h.i.a.a.j1.h_2
import h.i.a.a.k1.g.f_2
import h.i.a.a.x0.b

class GlideImageLoader : b {
    override fun a(context: Context, url: String, imageView: ImageView) {
        // asGif asks Glide for an animated GIF result, which goes straight into the view.
        Glide.with(context).asGif().load(url).into(imageView)

    }

    override fun b(context: Context, url: String, imageView: ImageView) {
        // The 180 by 180 override is scaled by sizeMultiplier 0.5, so Glide decodes at 90 by 90;
        // the placeholder shows until the rounded target receives the bitmap.
        Glide.with(context)
            .asBitmap()
            .load(url)
            .override(180, 180)
            .centerCrop()
            .sizeMultiplier(0.5f)
            .apply(RequestOptions().placeholder(R.drawable.picture_image_placeholder))
            .into(RoundedBitmapTarget(context, imageView, imageView))
    }

    override fun c(context: Context, url: String, imageView: ImageView) {
        // No type or size is set, so Glide picks the decoder from the data and sizes the result to
        // the view.
        Glide.with(context).load(url).into(imageView)

    }

    override fun d(
        context: Context,
        url: String,
        imageView: ImageView,
        longImageView: SubsamplingScaleImageView,
        callback: e_2?
    ) {
        // The callback may be null; the target notifies it when the load starts, when a result
        // arrives and when it fails.
        Glide.with(context)
            .asBitmap()
            .load(url)
            .into(LongImageCallbackTarget(callback, longImageView, imageView, imageView))

    }

    override fun e(
        context: Context,
        url: String,
        imageView: ImageView,
        longImageView: SubsamplingScaleImageView
    ) {
        // Same routing as d, without any callback.
        Glide.with(context)
            .asBitmap()
            .load(url)
            .into(LongImageTarget(longImageView, imageView, imageView))
    }

    override fun f(context: Context, url: String, imageView: ImageView) {
        // Unlike b there is no size multiplier or rounding: the result is a 200 by 200
        // centre-cropped image set directly on the view.
        Glide.with(context)
            .load(url)
            .override(200, 200)
            .centerCrop()
            .apply(RequestOptions().placeholder(R.drawable.picture_image_placeholder))
            .into(imageView)
    }

    private fun init() {}

    private class RoundedBitmapTarget(
        private val context: Context, private val imageView: ImageView,
        image: ImageView
    ) : BitmapImageViewTarget(image) {
        /**
         * Sets a rounded drawable instead of the raw bitmap; the radius of 8 is in pixels,
         * whatever the screen density.
         */
        override fun setResource(resource: Bitmap?) {
            val roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(context.resources, resource)
            roundedBitmapDrawable.setCornerRadius(8f)
            imageView.setImageDrawable(roundedBitmapDrawable)
        }

    }

    private class LongImageCallbackTarget(
        private val callback: e_2?, private val longImageView: SubsamplingScaleImageView,
        private val imageView: ImageView, view: ImageView
    ) : ImageViewTarget<Bitmap?>(view) {
        override fun setResource(resource: Bitmap?) {
            // Called before the null check, so it runs even when no bitmap arrives; onLoadFailed
            // also calls it, so b follows a however the load ends.
            callback?.b()
            if (resource != null) {
                // Exactly one view ends up visible: when h_2.r returns true the scale view shows
                // and the ImageView hides, otherwise the reverse.
                val isLongImage = h_2.r(resource.width, resource.height)
                longImageView.visibility = if (isLongImage) View.VISIBLE else View.GONE
                imageView.visibility = if (isLongImage) View.GONE else View.VISIBLE
                if (isLongImage) {
                    longImageView.setQuickScaleEnabled(true)
                    longImageView.setZoomEnabled(true)
                    longImageView.setPanEnabled(true)
                    longImageView.setDoubleTapZoomDuration(100)
                    longImageView.setMinimumScaleType(2)
                    longImageView.setDoubleTapZoomDpi(2)
                    longImageView.O0(
                        h.i.a.a.k1.g.e_2.b(resource),
                        f_2(0f, PointF(0f, 0f), 0)
                    )
                } else {
                    // Only this branch puts the bitmap on the plain ImageView; the other branch
                    // passes it to the scale view through O0 instead.
                    imageView.setImageBitmap(resource)
                }
            }
        }

        override fun onLoadStarted(placeholder: Drawable?) {
            // super runs first so the placeholder is shown before the callback hears that loading
            // began.
            super.onLoadStarted(placeholder)
            callback?.a()
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            super.onLoadFailed(errorDrawable)
            callback?.b()
        }

    }

    /**
     * Repeats the display logic of LongImageCallbackTarget without callbacks, so a change to one
     * class needs the same change in the other.
     */
    private class LongImageTarget(
        private val longImageView: SubsamplingScaleImageView,
        private val imageView: ImageView, view: ImageView
    ) : ImageViewTarget<Bitmap?>(view) {
        override fun setResource(resource: Bitmap?) {
            // A null resource leaves the visibility of both views unchanged.
            if (resource != null) {
                val isLongImage = h_2.r(resource.width, resource.height)
                longImageView.visibility = if (isLongImage) View.VISIBLE else View.GONE
                imageView.visibility = if (isLongImage) View.GONE else View.VISIBLE
                if (isLongImage) {
                    longImageView.setQuickScaleEnabled(true)
                    longImageView.setZoomEnabled(true)
                    longImageView.setPanEnabled(true)
                    longImageView.setDoubleTapZoomDuration(100)
                    longImageView.setMinimumScaleType(2)
                    longImageView.setDoubleTapZoomDpi(2)
                    longImageView.O0(
                        h.i.a.a.k1.g.e_2.b(resource),
                        f_2(0f, PointF(0f, 0f), 0)
                    )
                } else {
                    imageView.setImageBitmap(resource)
                }
            }
        }

    }

    companion object {
        private var instance: GlideImageLoader? = null

        /**
         * The outer null test skips the lock once an instance exists; the inner test stops a
         * caller that waited on the lock from creating a second one.
         */
        fun getInstance(): GlideImageLoader? {
            if (instance == null) {
                synchronized(
                    GlideImageLoader::class.java
                ) {
                    if (instance == null) {
                        instance = GlideImageLoader()
                    }
                }
            }
            return instance
        }
    }
}
