/*
 * Shows a fixed loading layout as a non-cancelable dialog; the back key still closes it, because
 * onKeyDown dismisses directly instead of relying on Dialog's cancel handling.
 */
package app.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;

import com.melsatia.base.R;

public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.loading_dialog);//设置对话框样式
        setContentView(R.layout.loading);
        setCancelable(false);//设为不可取消
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {//按返回键时关闭对话框
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isShowing()) dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
