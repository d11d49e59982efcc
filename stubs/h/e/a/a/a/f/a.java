// Stand-in for SpinKit's ChasingDots sprite (obfuscated h.e.a.a.a.f.a): two dots, one above the other, no animation.
package h.e.a.a.a.f;

import android.graphics.Canvas;
import android.graphics.RectF;

import h.e.a.a.a.e.f_2;

public class a extends f_2 {
    @Override
    protected void drawShape(Canvas canvas, RectF r) {
        float s = r.width();
        float d = s * 0.3f;
        canvas.drawCircle(r.centerX(), r.top + d / 2, d / 2, paint);
        canvas.drawCircle(r.centerX(), r.bottom - d / 2, d / 2, paint);
    }
}
