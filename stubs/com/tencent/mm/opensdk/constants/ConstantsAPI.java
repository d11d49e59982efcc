// Stand-in for the WeChat Open SDK's ConstantsAPI (command types of the WeChat app's responses).
package com.tencent.mm.opensdk.constants;

public final class ConstantsAPI {
    public static final int COMMAND_PAY_BY_WX = 5;

    private ConstantsAPI() {
    }
}
