/*
 * Entry contract for starting WeChat auth: callers set a result callback first, then call goAuth.
 */
package com.sysaren.linkme.lib.wxact;

import android.content.Context;

import com.sysaren.linkme.lib.wxact.entity.AuthFrom;
import com.sysaren.linkme.lib.wxact.impl.LibWxActContractImpl;

public interface ILibWxActContract {
    void setAuthCallback(IWeChatAuthCallback callback);
    boolean goAuth(Context context, AuthFrom type);

    class Factory {
        private static ILibWxActContract instance;
        private static final Object lock = new Object();
        public static ILibWxActContract getSingleInstance() {
            // Locking around both the null check and the creation means concurrent first calls
            // still share one LibWxActContractImpl.
            synchronized (lock) {
                if (instance == null) {
                    instance = new LibWxActContractImpl();
                }
                return instance;
            }
        }
    }
}
