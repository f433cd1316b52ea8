/*
 * Base activity that fixes the startup order for its subclasses: after the framework's onCreate it
 * stores itself as mContext, then calls initComp, initListener and initData, in that order.
 */
package com.sysaren.linkme.lib.widget.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public abstract class BasicActivity extends Activity {

    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext is set before the three hooks run, so each hook can use it.
        mContext = this;
        initComp();
        initListener();
        initData();
    }

    protected abstract void initComp();

    protected abstract void initListener();

    protected abstract void initData();

    public Activity getActivity() {
        return this;
    }
}
