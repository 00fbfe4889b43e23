// Stand-in for Cling's org.fourthline.cling.model.meta.RemoteDevice: a device found on the network.
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.types.UDADeviceType;

import java.util.List;

public class RemoteDevice extends Device<String, RemoteDevice, Service> {
    public RemoteDevice(String udn, UDADeviceType type, String friendlyName, List<Service> services) {
        super(udn, type, friendlyName, services);
    }
}
