// Stand-in for PictureSelector's long-image ImageViewState (obfuscated h.i.a.a.k1.g.f_2): scale, centre, orientation.
package h.i.a.a.k1.g;

import android.graphics.PointF;

public final class f_2 {
    public final float scale;
    public final PointF center;
    public final int orientation;

    public f_2(float scale, PointF center, int orientation) {
        this.scale = scale;
        this.center = center;
        this.orientation = orientation;
    }
}
