// Stand-in for SpinKit's CubeGrid sprite (obfuscated h.e.a.a.a.f.c): a 3x3 grid of squares, no animation.
package h.e.a.a.a.f;

import android.graphics.Canvas;
import android.graphics.RectF;

import h.e.a.a.a.e.f_2;

public class c extends f_2 {
    @Override
    protected void drawShape(Canvas canvas, RectF r) {
        float s = r.width();
        float cell = s / 3;
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                float left = r.left + col * cell, top = r.top + row * cell;
                canvas.drawRect(left + cell * 0.05f, top + cell * 0.05f, left + cell * 0.95f, top + cell * 0.95f, paint);
            }
        }
    }
}
