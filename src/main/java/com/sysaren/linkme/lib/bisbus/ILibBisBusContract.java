/*
 * Declares the business bus, which passes each BusEvent to the registered receivers, and a Factory
 * that creates one shared LibBisBusContractImpl the first time it is asked.
 */
package com.sysaren.linkme.lib.bisbus;

import com.sysaren.linkme.lib.bisbus.entity.BusEvent;
import com.sysaren.linkme.lib.bisbus.impl.LibBisBusContractImpl;

/**
 * Business bus: send hands an event to every registered receiver, on the sender's thread.
 */
public interface ILibBisBusContract {
    void send(BusEvent event);
    void register(Receiver receiver);
    void unregister(Receiver receiver);

    interface Receiver {
        void onEvent(BusEvent event);
    }

    class Factory {
        private static ILibBisBusContract instance;
        private static final Object lock = new Object();
        public static ILibBisBusContract getSingleInstance() {
            synchronized (lock) {
                // The check and the creation both happen under the lock, so two threads that ask
                // at the same moment still get the same bus.
                if (instance == null) {
                    instance = new LibBisBusContractImpl();
                }
                return instance;
            }
        }
    }
}
