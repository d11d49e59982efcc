// Stand-in for the WeChat Open SDK's BaseReq (a request handed to the WeChat app): its type.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public abstract int getType();
}
