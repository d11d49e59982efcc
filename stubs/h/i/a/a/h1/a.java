// Stand-in for PictureSelector's PictureParameterStyle (obfuscated h.i.a.a.h1.a): the style fields app/util/PictureUtils.kt sets.
package h.i.a.a.h1;

public class a {
    /** dark status bar font */
    public boolean a;
    /** status bar colour */
    public int e;
    /** title bar colour */
    public int f;
    /** title text colour */
    public int g;
    /** title arrow (up) drawable */
    public int F;
    /** title arrow (down) drawable */
    public int G;
    /** back icon */
    public int H;
    /** preview delete icon */
    public int T;
    /** show the delete button in the preview */
    public boolean V;
    /** checked-mark drawable */
    public int R_2;
    /** Preview / complete text colours. */
    public int p;
    public int q;
    public int s;
    public int w;
}
