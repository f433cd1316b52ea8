/*
 * Returns one fixed IDataRecord, an empty anonymous implementation created with the object, so
 * every call gives back the same instance.
 */
package com.sysaren.linkme.lib.tracking.impl;

import com.sysaren.linkme.lib.tracking.IDataRecord;
import com.sysaren.linkme.lib.tracking.ILibTrackingContract;

public class LibTrackingContractImpl implements ILibTrackingContract {
    private final IDataRecord dataRecord = new IDataRecord() {
    };

    @Override
    public IDataRecord getDataRecord() {
        return dataRecord;
    }
}
