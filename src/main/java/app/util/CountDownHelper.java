/*
 * Runs a sixty-second countdown on a TextView, showing the whole seconds left and keeping the view
 * disabled until onFinish re-enables it with retry text.
 */
package app.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

public class CountDownHelper extends CountDownTimer {
    /**
     * These are static and not final; the super constructor reads them once, so a change only
     * affects helpers built afterwards.
     */
    public static long TOTAL_DURATION = 1000 * 60;//总时长
    public static long TICK_INTERVAL = 1000;//时间间隔 一秒  间隔时间调用onTick()，
    public TextView countdownView;
    public Context context;
    public CountDownHelper(Context context, TextView countdownView) {
        super(TOTAL_DURATION, TICK_INTERVAL);
        this.context = context;
        this.countdownView = countdownView;
    }

    //时间到的回调
    @Override
    public void onFinish() {
        countdownView.setEnabled(true);
        countdownView.setText("重新获取");
    }

    //时间发生变化的回调
    @Override
    public void onTick(long millisUntilFinished) {
        countdownView.setEnabled(false);
        // Integer division truncates, so 59600 ms left shows "59S".
        countdownView.setText((millisUntilFinished / 1000) + "S");
    }
}
