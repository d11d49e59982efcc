// Stand-in for the WeChat Open SDK's BaseResp (a response from the WeChat app): error code and type.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public int errCode;
    public String errStr;

    public abstract int getType();
}
