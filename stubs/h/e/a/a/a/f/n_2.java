// Stand-in for SpinKit's WanderingCubes sprite (obfuscated h.e.a.a.a.f.n_2): two small squares in opposite corners, no animation.
package h.e.a.a.a.f;

import android.graphics.Canvas;
import android.graphics.RectF;

import h.e.a.a.a.e.f_2;

public class n_2 extends f_2 {
    @Override
    protected void drawShape(Canvas canvas, RectF r) {
        float s = r.width();
        float cube = s * 0.3f;
        canvas.drawRect(r.left, r.top, r.left + cube, r.top + cube, paint);
        canvas.drawRect(r.right - cube, r.bottom - cube, r.right, r.bottom, paint);
    }
}
