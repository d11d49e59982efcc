// Stand-in for PictureSelector's OnImageCompleteCallback (obfuscated h.i.a.a.b1.e_2).
package h.i.a.a.b1;

public interface e_2 {
    /** onShowLoading */
    void a();

    /** onHideLoading */
    void b();
}
