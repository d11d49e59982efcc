// Stand-in for SpinKit's PulseRing sprite (obfuscated h.e.a.a.a.f.j_2): one ring, no animation.
package h.e.a.a.a.f;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import h.e.a.a.a.e.f_2;

public class j_2 extends f_2 {
    @Override
    protected void drawShape(Canvas canvas, RectF r) {
        float s = r.width();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(s * 0.08f);
        canvas.drawCircle(r.centerX(), r.centerY(), s / 2 - s * 0.04f, paint);
    }
}
