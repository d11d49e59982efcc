// Stand-in for SpinKit's Sprite (obfuscated h.e.a.a.a.e.f_2, an animated drawable): a plain one-colour shape drawable, no animation.
package h.e.a.a.a.e;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public abstract class f_2 extends Drawable {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color = Color.WHITE;
    private int alpha = 255;

    public void setColor(int color) {
        this.color = color;
        invalidateSelf();
    }

    public int getColor() {
        return color;
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        if (b.isEmpty()) return;
        float half = Math.min(b.width(), b.height()) / 2f;
        RectF square = new RectF(b.exactCenterX() - half, b.exactCenterY() - half,
                b.exactCenterX() + half, b.exactCenterY() + half);
        paint.setStyle(Paint.Style.FILL);
        setPaintAlpha(1f);
        drawShape(canvas, square);
    }

    /** Draws this sprite's shape inside the given square. */
    protected abstract void drawShape(Canvas canvas, RectF square);

    /** Sets the paint to the sprite's colour at a fraction (0..1) of its alpha. */
    protected void setPaintAlpha(float fraction) {
        paint.setColor(color);
        int a = Math.round(Color.alpha(color) * (alpha / 255f) * fraction);
        paint.setAlpha(Math.max(0, Math.min(255, a)));
    }
}
