// Stand-in for Cling's org.fourthline.cling.model.meta.Device: a device by its UDN, with its type,
// name and services; two are the same device when their UDNs are.
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.types.UDADeviceType;
import org.fourthline.cling.model.types.UDAServiceType;

import java.util.List;

public abstract class Device<DI, D extends Device, S extends Service> {
    private final DI identity;
    private final UDADeviceType type;
    private final String friendlyName;
    private final List<S> services;

    protected Device(DI identity, UDADeviceType type, String friendlyName, List<S> services) {
        this.identity = identity;
        this.type = type;
        this.friendlyName = friendlyName;
        this.services = services;
    }

    public DI getIdentity() {
        return identity;
    }

    public UDADeviceType getType() {
        return type;
    }

    public String getDisplayString() {
        return friendlyName;
    }

    /** The first service of this type, or null. */
    public S findService(UDAServiceType serviceType) {
        for (S s : services) {
            if (serviceType.equals(s.getServiceType())) return s;
        }
        return null;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Device && ((Device<?, ?, ?>) o).identity.equals(identity);
    }

    @Override
    public int hashCode() {
        return identity.hashCode();
    }

    @Override
    public String toString() {
        return friendlyName;
    }
}
