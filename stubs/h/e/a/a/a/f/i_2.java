// Stand-in for SpinKit's Pulse sprite (obfuscated h.e.a.a.a.f.i_2): one filled circle, no animation.
package h.e.a.a.a.f;

import android.graphics.Canvas;
import android.graphics.RectF;

import h.e.a.a.a.e.f_2;

public class i_2 extends f_2 {
    @Override
    protected void drawShape(Canvas canvas, RectF r) {
        float s = r.width();
        canvas.drawCircle(r.centerX(), r.centerY(), s / 2, paint);
    }
}
