// Stand-in for SpinKit's DoubleBounce sprite (obfuscated h.e.a.a.a.f.d): a large translucent circle with a smaller solid one, no animation.
package h.e.a.a.a.f;

import android.graphics.Canvas;
import android.graphics.RectF;

import h.e.a.a.a.e.f_2;

public class d extends f_2 {
    @Override
    protected void drawShape(Canvas canvas, RectF r) {
        float s = r.width();
        setPaintAlpha(0.5f);
        canvas.drawCircle(r.centerX(), r.centerY(), s / 2, paint);
        setPaintAlpha(1f);
        canvas.drawCircle(r.centerX(), r.centerY(), s / 4, paint);
    }
}
