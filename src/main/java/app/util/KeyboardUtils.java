/*
 * Hides or shows the soft keyboard for a view through InputMethodManager. It returns quietly when
 * the view or the manager is missing and prints any exception.
 */
package app.util;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {
    public static void hideKeyboard(View view){
        try {
            if (view == null){
                Log.e("immmmm", "view=null");
                return;
            }
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm == null){
                Log.e("immmmm", "imm=null");
                return;
            }
            Log.e("immmmm", "hide");
            // The window token ties the hide request to the view's window; a view not attached to
            // a window has a null token.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    public static void showKeyboard(View view){
        if (view == null) return;
        try {
            // The view takes focus first because showSoftInput is tied to the focused view;
            // SHOW_IMPLICIT marks the request as one the user did not ask for directly.
            view.requestFocus();
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm == null) return;
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } catch (Exception e){
            e.printStackTrace();
        }

    }
}
