package com.sysaren.linkme.lib.bisbus.entity;

import android.os.Bundle;

/**
 * One business event: what happened (type) and its values (data).
 */
public class BusEvent {
    private final int type;
    private final Bundle data;

    public BusEvent(int type, Bundle data) {
        this.type = type;
        // The Bundle is kept as given, so later changes to it show in the event.
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public Bundle getData() {
        return data;
    }
}
