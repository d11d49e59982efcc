// Stand-in for PictureSelector's MediaUtils (obfuscated h.i.a.a.j1.h_2): the long-image test.
package h.i.a.a.j1;

public final class h_2 {
    /** isLongImg: true when the image is more than three times as tall as it is wide. */
    public static boolean r(int width, int height) {
        return width > 0 && height > 0 && height > width * 3;
    }
}
