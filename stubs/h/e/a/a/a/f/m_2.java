// Stand-in for SpinKit's ThreeBounce sprite (obfuscated h.e.a.a.a.f.m_2): three dots in a row, no animation.
package h.e.a.a.a.f;

import android.graphics.Canvas;
import android.graphics.RectF;

import h.e.a.a.a.e.f_2;

public class m_2 extends f_2 {
    @Override
    protected void drawShape(Canvas canvas, RectF r) {
        float s = r.width();
        float radius = s / 8;
        for (int i = 0; i < 3; i++) {
            canvas.drawCircle(r.left + s / 6 + i * s / 3, r.centerY(), radius, paint);
        }
    }
}
