// Stand-in for Cling's org.fourthline.cling.model.meta.LocalDevice: a device this app would host
// (this stand-in hosts none; the type is what the registry listener names).
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.types.UDADeviceType;

import java.util.List;

public class LocalDevice extends Device<String, LocalDevice, Service> {
    public LocalDevice(String udn, UDADeviceType type, String friendlyName, List<Service> services) {
        super(udn, type, friendlyName, services);
    }
}
