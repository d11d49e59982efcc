// Stand-in for SpinKit's RotatingCircle sprite (obfuscated h.e.a.a.a.f.k_2): a half disc, no animation.
package h.e.a.a.a.f;

import android.graphics.Canvas;
import android.graphics.RectF;

import h.e.a.a.a.e.f_2;

public class k_2 extends f_2 {
    @Override
    protected void drawShape(Canvas canvas, RectF r) {
        canvas.drawArc(r, 0, 180, true, paint);
    }
}
