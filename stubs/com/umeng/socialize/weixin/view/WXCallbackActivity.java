// Stand-in for UMeng's WXCallbackActivity (the WeChat callback screen of a remote SDK): a plain Activity with onResp.
package com.umeng.socialize.weixin.view;

import android.app.Activity;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * No WeChat client delivers responses here; a test drives a subclass by calling onResp directly.
 * The base onResp does nothing (it does not finish the activity).
 */
public class WXCallbackActivity extends Activity {
    public void onResp(BaseResp resp) {
    }
}
