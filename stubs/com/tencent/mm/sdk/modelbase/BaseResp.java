// Stand-in for WeChat's SDK (not served by any registry here): only what this project calls.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    public int errCode;
    public String errStr;

    public abstract int getType();

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
        /**
         * The SDK's ErrCode also defines -1, -3 and -5.
         */
        int ERR_AUTH_DENIED = -4;
    }
}
