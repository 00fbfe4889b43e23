// Stand-in for Cling's org.fourthline.cling.registry.Registry: the devices the control point found,
// told to the listeners as they come and go.
package org.fourthline.cling.registry;

import org.fourthline.cling.model.meta.RemoteDevice;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class Registry {
    private final List<DefaultRegistryListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, RemoteDevice> remoteDevices = new LinkedHashMap<>();

    public void addListener(DefaultRegistryListener listener) {
        listeners.add(listener);
    }

    public void removeListener(DefaultRegistryListener listener) {
        listeners.remove(listener);
    }

    /** Adds a device found on the network; one already known (same UDN) is not told again. */
    public void addDevice(RemoteDevice device) {
        synchronized (remoteDevices) {
            if (remoteDevices.putIfAbsent(device.getIdentity(), device) != null) return;
        }
        // Listeners run on this calling thread; Cling hands them to its registry listener
        // executor.
        for (DefaultRegistryListener l : listeners) l.remoteDeviceAdded(this, device);
    }

    public void removeAllRemoteDevices() {
        List<RemoteDevice> removed;
        synchronized (remoteDevices) {
            removed = new ArrayList<>(remoteDevices.values());
            remoteDevices.clear();
        }
        for (RemoteDevice d : removed) {
            for (DefaultRegistryListener l : listeners) l.remoteDeviceRemoved(this, d);
        }
    }
}
