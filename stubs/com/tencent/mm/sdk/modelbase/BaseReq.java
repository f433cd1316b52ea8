// Stand-in for WeChat's SDK (not served by any registry here): only what this project calls.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    public abstract int getType();
}
