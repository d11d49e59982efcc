// Stand-in for the carrier one-key sign-in SDK (a carrier's sign-in service, which needs a SIM, a vendor
// account and an app key): it gives a sign-in token for this device's own line number when the device
// has one (TelephonyManager.getLine1Number()), and refuses otherwise.
package com.carrier.auth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

/**
 * getLoginToken(listener) answers on the main thread, like the SDK does after its own page: the token
 * "onekey-" + the 11-digit line number (the server exchanges it for that number's user), or a failure
 * when the line number can't be had (no SIM, no number, no phone permission).
 */
public final class OneKeyAuthHelper {

    /** The answer of {@link #getLoginToken}. */
    public interface TokenResultListener {
        void onTokenSuccess(String token);

        void onTokenFailed(String reason);
    }

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    private OneKeyAuthHelper(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static OneKeyAuthHelper getInstance(Context context) {
        return new OneKeyAuthHelper(context);
    }

    public void getLoginToken(final TokenResultListener listener) {
        final String number = lineNumber();
        main.post(new Runnable() {
            @Override
            public void run() {
                if (number != null) {
                    listener.onTokenSuccess("onekey-" + number);
                } else {
                    listener.onTokenFailed("无法获取本机号码，请使用验证码登录");
                }
            }
        });
    }

    /** Drops answers not delivered yet. */
    public void release() {
        main.removeCallbacksAndMessages(null);
    }

    /** This device's mainland number (11 digits, leading 1), or null. */
    private String lineNumber() {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String line = manager == null ? null : manager.getLine1Number();
            if (line == null) return null;
            String digits = line.replaceAll("\\D", "");
            if (digits.length() == 13 && digits.startsWith("86")) digits = digits.substring(2);
            return digits.matches("1\\d{10}") ? digits : null;
        } catch (SecurityException e) {
            return null;
        }
    }
}
