// Stand-in for SpinKit's Circle sprite (obfuscated h.e.a.a.a.f.b): twelve small dots on a circle, no animation.
package h.e.a.a.a.f;

import android.graphics.Canvas;
import android.graphics.RectF;

import h.e.a.a.a.e.f_2;

public class b extends f_2 {
    @Override
    protected void drawShape(Canvas canvas, RectF r) {
        float s = r.width();
        float dot = s * 0.08f;
        for (int i = 0; i < 12; i++) {
            double angle = Math.PI * 2 * i / 12;
            canvas.drawCircle(r.centerX() + (float) Math.cos(angle) * (s / 2 - dot),
                    r.centerY() + (float) Math.sin(angle) * (s / 2 - dot), dot, paint);
        }
    }
}
