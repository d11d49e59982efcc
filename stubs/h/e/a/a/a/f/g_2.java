// Stand-in for SpinKit's MultiplePulse sprite (obfuscated h.e.a.a.a.f.g_2): three concentric filled circles of rising strength, no animation.
package h.e.a.a.a.f;

import android.graphics.Canvas;
import android.graphics.RectF;

import h.e.a.a.a.e.f_2;

public class g_2 extends f_2 {
    @Override
    protected void drawShape(Canvas canvas, RectF r) {
        float s = r.width();
        for (int i = 0; i < 3; i++) {
            setPaintAlpha(0.3f + 0.35f * i);
            canvas.drawCircle(r.centerX(), r.centerY(), s / 2 * (3 - i) / 3f, paint);
        }
    }
}
