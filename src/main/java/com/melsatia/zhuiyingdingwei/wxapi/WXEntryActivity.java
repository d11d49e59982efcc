/*
 * Handles WeChat SDK responses once the parent callback handling has run. Payment responses are
 * logged with their error code and shown to the user as a toast chosen by that code. A success is
 * also posted on the default EventBus as a map holding PAY_STATE true.
 */
package com.melsatia.zhuiyingdingwei.wxapi;

import android.app.AlertDialog;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

import app.util.LogUtils;
import app.util.ToastUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends WXCallbackActivity {
    @Override
    public void onResp(BaseResp baseResp) {
        super.onResp(baseResp);

        // Only payment responses are handled here; other response types stop after the parent
        // call.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            LogUtils.logError(WXEntryActivity.class.getSimpleName(), "onPayFinish,errCode=" + baseResp.errCode);
            // Subscribers get a plain HashMap, not an event class, so they must take a HashMap or
            // a supertype.
            if (baseResp.errCode == 0) {
                ToastUtils.INSTANCE.showToast(this, "支付成功");
                HashMap<String,Object> map = new HashMap<>();
                map.put("PAY_STATE", true);
                EventBus.getDefault().post(map);
            }

            if (baseResp.errCode == -1) {
                ToastUtils.INSTANCE.showToast(this, "支付发生错误");
            }

            if (baseResp.errCode == -2) {
                ToastUtils.INSTANCE.showToast(this, "已取消");
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("R.string.app_tip");

        }
    }

}
