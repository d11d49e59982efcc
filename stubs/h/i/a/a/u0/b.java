// Stand-in for PictureSelector's PictureMimeType (obfuscated h.i.a.a.u0.b): the image media type.
package h.i.a.a.u0;

public final class b {
    public static final int TYPE_IMAGE = 1;

    /** ofImage() */
    public static int v() {
        return TYPE_IMAGE;
    }
}
