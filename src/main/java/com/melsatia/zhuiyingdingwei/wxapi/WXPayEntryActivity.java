/*
 * For WeChat payment responses, logs the error code and, only on success (0), posts a HashMap with
 * PAY_STATE true to the default EventBus, with no user message.
 */
package com.melsatia.zhuiyingdingwei.wxapi;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

import app.util.LogUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends WXCallbackActivity {
    @Override
    public void onResp(BaseResp baseResp) {
        // Runs before the type check, so the parent handles every response type.
        super.onResp(baseResp);

        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            LogUtils.logError(WXPayEntryActivity.class.getSimpleName(),
                "onPayFinish,errCode=" + baseResp.errCode);
            if (baseResp.errCode == 0) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("PAY_STATE", true);
                EventBus.getDefault().post(map);
            }
            if (baseResp.errCode == -1) {
            }
            if (baseResp.errCode == -2) {
            }
        }
    }
}
