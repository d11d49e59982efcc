// Stand-in for PictureSelector's SubsamplingScaleImageView (a tiling zoom view for long images): a plain ImageView showing the bitmap.
package com.luck.picture.lib.widget.longimage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import h.i.a.a.k1.g.e_2;
import h.i.a.a.k1.g.f_2;

/** Shows the whole bitmap (no tiling, no gestures); the zoom settings are only recorded. */
public class SubsamplingScaleImageView extends ImageView {
    public static final int SCALE_TYPE_CENTER_INSIDE = 1;
    public static final int SCALE_TYPE_CENTER_CROP = 2;

    private boolean quickScaleEnabled;
    private boolean zoomEnabled;
    private boolean panEnabled;
    private int doubleTapZoomDuration;
    private int doubleTapZoomDpi;
    private int minimumScaleType = SCALE_TYPE_CENTER_INSIDE;

    public SubsamplingScaleImageView(Context context) {
        super(context);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setQuickScaleEnabled(boolean enabled) { this.quickScaleEnabled = enabled; }

    public void setZoomEnabled(boolean enabled) { this.zoomEnabled = enabled; }

    public void setPanEnabled(boolean enabled) { this.panEnabled = enabled; }

    public void setDoubleTapZoomDuration(int millis) { this.doubleTapZoomDuration = millis; }

    public void setDoubleTapZoomDpi(int dpi) { this.doubleTapZoomDpi = dpi; }

    /** 2 = fill the width and crop (centre crop), otherwise fit inside. */
    public void setMinimumScaleType(int scaleType) {
        this.minimumScaleType = scaleType;
        setScaleType(scaleType == SCALE_TYPE_CENTER_CROP ? ScaleType.CENTER_CROP : ScaleType.FIT_CENTER);
    }

    /** setImage(source, state): shows the source's bitmap. */
    public void O0(e_2 source, f_2 state) {
        setImageBitmap(source == null ? null : source.getBitmap());
    }
}
