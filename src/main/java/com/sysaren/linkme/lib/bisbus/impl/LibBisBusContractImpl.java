/*
 * Keeps the bus receivers in a copy-on-write list, so send walks a snapshot. A register or
 * unregister call made during delivery changes only later sends, never the current one.
 */
package com.sysaren.linkme.lib.bisbus.impl;

import com.sysaren.linkme.lib.bisbus.ILibBisBusContract;
import com.sysaren.linkme.lib.bisbus.entity.BusEvent;

import java.util.concurrent.CopyOnWriteArrayList;

public class LibBisBusContractImpl implements ILibBisBusContract {
    // A receiver may unregister itself while an event is being delivered.
    private final CopyOnWriteArrayList<Receiver> receivers = new CopyOnWriteArrayList<>();

    @Override
    public void send(BusEvent event) {
        for (Receiver receiver : receivers) {
            receiver.onEvent(event);
        }
    }

    @Override
    public void register(Receiver receiver) {
        // addIfAbsent ignores a receiver that is already registered, so no receiver is called
        // twice for one event.
        receivers.addIfAbsent(receiver);
    }

    @Override
    public void unregister(Receiver receiver) {
        receivers.remove(receiver);
    }
}
