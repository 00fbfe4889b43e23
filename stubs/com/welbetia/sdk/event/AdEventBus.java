// Stand-in for the welbetia ad SDK's event bus (its subscriber registry): the SDK can't be had.
package com.welbetia.sdk.event;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class AdEventBus {
    private static final AdEventBus INSTANCE = new AdEventBus();
    private final Set<Object> subscribers = Collections.synchronizedSet(new LinkedHashSet<>());

    public static AdEventBus getInstance() {
        return INSTANCE;
    }

    public void register(Object subscriber) {
        subscribers.add(subscriber);
    }

    public void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }
}
