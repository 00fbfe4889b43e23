// Stand-in for Cling's org.fourthline.cling.registry.DefaultRegistryListener: a registry listener
// that does nothing until overridden.
package org.fourthline.cling.registry;

import org.fourthline.cling.model.meta.LocalDevice;
import org.fourthline.cling.model.meta.RemoteDevice;

public class DefaultRegistryListener {
    public void localDeviceAdded(Registry registry, LocalDevice device) {}

    public void localDeviceRemoved(Registry registry, LocalDevice device) {}

    /**
     * Empty here; Cling's forwards to deviceAdded, which this stub lacks.
     */
    public void remoteDeviceAdded(Registry registry, RemoteDevice device) {}

    public void remoteDeviceRemoved(Registry registry, RemoteDevice device) {}
}
