/*
 * Declares tracking's single accessor, getDataRecord. Its Factory creates one
 * LibTrackingContractImpl under a lock the first time it is asked, so every caller shares it.
 */
package com.sysaren.linkme.lib.tracking;

import com.sysaren.linkme.lib.tracking.impl.LibTrackingContractImpl;

/**
 * Entry point for tracking; callers reach it only through Factory.getSingleInstance().
 */
public interface ILibTrackingContract {
    IDataRecord getDataRecord();

    class Factory {
        private static ILibTrackingContract instance;
        private static final Object lock = new Object();
        public static ILibTrackingContract getSingleInstance() {
            synchronized (lock) {
                // Created only on the first request; every later call returns this same object.
                if (instance == null) {
                    instance = new LibTrackingContractImpl();
                }
                return instance;
            }
        }
    }
}
