/*
 * Maps a style constant to a new instance of its matching subtype of f_2 and returns it. Each call
 * creates a fresh object, and a constant with no case here returns null.
 */
package h.e.a.a.a;

import h.e.a.a.a.e.f_2;
import h.e.a.a.a.f.d;
import h.e.a.a.a.f.e_2;
import h.e.a.a.a.f.g_2;
import h.e.a.a.a.f.h_2;
import h.e.a.a.a.f.i_2;
import h.e.a.a.a.f.j_2;
import h.e.a.a.a.f.k_2;
import h.e.a.a.a.f.l_2;
import h.e.a.a.a.f.m_2;
import h.e.a.a.a.f.n_2;
import h.e.a.a.a.f.o_2;

public class b {
    /**
     * Switching on a null style throws NullPointerException.
     */
    public static f_2 a(c style) {
        f_2 sprite = null;
        switch (style) {
            case ROTATING_PLANE:
                sprite = new l_2();
                break;

            case MULTIPLE_PULSE:
                sprite = new g_2();
                break;

            case PULSE:
                sprite = new i_2();
                break;

            case THREE_BOUNCE:
                sprite = new m_2();
                break;

            case FOLDING_CUBE:
                // Written in full because the simple name f_2 already means the imported
                // h.e.a.a.a.e.f_2 return type.
                sprite = new h.e.a.a.a.f.f_2();
                break;

            case WANDERING_CUBES:
                sprite = new n_2();
                break;

            case WAVE:
                sprite = new o_2();
                break;

            case CHASING_DOTS:
                sprite = new h.e.a.a.a.f.a();
                break;

            case DOUBLE_BOUNCE:
                sprite = new d();
                break;

            case CIRCLE:
                // Qualified because the simple name b refers to this class.
                sprite = new h.e.a.a.a.f.b();
                break;

            case CUBE_GRID:
                // Qualified because the simple name c is the parameter's type in this package.
                sprite = new h.e.a.a.a.f.c();
                break;

            case FADING_CIRCLE:
                sprite = new e_2();
                break;

            case PULSE_RING:
                sprite = new j_2();
                break;

            case MULTIPLE_PULSE_RING:
                sprite = new h_2();
                break;

            case ROTATING_CIRCLE:
                sprite = new k_2();
                break;

        }
        return sprite;
    }
}
