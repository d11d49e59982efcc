// Stand-in for SpinKit's RotatingPlane sprite (obfuscated h.e.a.a.a.f.l_2): one square, no animation.
package h.e.a.a.a.f;

import android.graphics.Canvas;
import android.graphics.RectF;

import h.e.a.a.a.e.f_2;

public class l_2 extends f_2 {
    @Override
    protected void drawShape(Canvas canvas, RectF r) {
        float s = r.width();
        canvas.drawRect(r.left + s * 0.1f, r.top + s * 0.1f, r.right - s * 0.1f, r.bottom - s * 0.1f, paint);
    }
}
