// Stand-in for SpinKit's Wave sprite (obfuscated h.e.a.a.a.f.o_2): five vertical bars, no animation.
package h.e.a.a.a.f;

import android.graphics.Canvas;
import android.graphics.RectF;

import h.e.a.a.a.e.f_2;

public class o_2 extends f_2 {
    @Override
    protected void drawShape(Canvas canvas, RectF r) {
        float s = r.width();
        float bar = s / 5;
        for (int i = 0; i < 5; i++) {
            canvas.drawRect(r.left + i * bar + bar * 0.15f, r.top, r.left + (i + 1) * bar - bar * 0.15f, r.bottom, paint);
        }
    }
}
