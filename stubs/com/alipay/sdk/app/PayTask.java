// Stand-in for Alipay's PayTask (the Alipay payment SDK, a billing service no one can reach here): every payment
// is answered unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * payV2 answers at once, without a cashier, with the map the real SDK returns: resultStatus, result, memo.
 * resultStatus is {@link #resultStatus}: "4000" (payment failed) unless test code sets it ("9000" paid,
 * "6001" cancelled); nothing in the app sets it.
 */
public class PayTask {
    /** Test hook: the resultStatus of every payment. */
    public static volatile String resultStatus = "4000";

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        String status = resultStatus;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "9000".equals(status) ? "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\"}}" : "");
        result.put("memo", "9000".equals(status) ? "" : "6001".equals(status) ? "用户取消" : "支付未完成");
        return result;
    }
}
