// Stand-in for SpinKit's FoldingCube sprite (obfuscated h.e.a.a.a.f.f_2): four squares forming a diamond, no animation.
package h.e.a.a.a.f;

import android.graphics.Canvas;
import android.graphics.RectF;

/**
 * Draws one still frame; SpinKit's FoldingCube animates its four cubes folding in turn.
 */
public class f_2 extends h.e.a.a.a.e.f_2 {
    @Override
    protected void drawShape(Canvas canvas, RectF r) {
        float s = r.width();
        canvas.save();
        canvas.rotate(45, r.centerX(), r.centerY());
        float half = s * 0.35f, gap = s * 0.02f;
        canvas.drawRect(r.centerX() - half, r.centerY() - half, r.centerX() - gap, r.centerY() - gap, paint);
        canvas.drawRect(r.centerX() + gap, r.centerY() - half, r.centerX() + half, r.centerY() - gap, paint);
        canvas.drawRect(r.centerX() - half, r.centerY() + gap, r.centerX() - gap, r.centerY() + half, paint);
        canvas.drawRect(r.centerX() + gap, r.centerY() + gap, r.centerX() + half, r.centerY() + half, paint);
        canvas.restore();
    }
}
