// Stand-in for PictureSelector's long-image ImageSource (obfuscated h.i.a.a.k1.g.e_2): holds a bitmap.
package h.i.a.a.k1.g;

import android.graphics.Bitmap;

public final class e_2 {
    private final Bitmap bitmap;

    private e_2(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** ImageSource.bitmap(bitmap) */
    public static e_2 b(Bitmap bitmap) {
        return new e_2(bitmap);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
