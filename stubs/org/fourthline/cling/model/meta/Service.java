// Stand-in for Cling's org.fourthline.cling.model.meta.Service: one service of a device as its
// description names it, with the URL its actions are sent to.
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.types.UDAServiceType;

import java.net.URL;

public class Service<D extends Device, S extends Service> {
    private final String typeUrn;
    private final URL controlUrl;

    public Service(String typeUrn, URL controlUrl) {
        this.typeUrn = typeUrn;
        this.controlUrl = controlUrl;
    }

    public UDAServiceType getServiceType() {
        // Non-UDA URNs give null; Cling returns their ServiceType.
        return UDAServiceType.valueOf(typeUrn);
    }

    /** The service type exactly as the description gave it (with its version). */
    public String getServiceTypeUrn() {
        return typeUrn;
    }

    public URL getControlUrl() {
        return controlUrl;
    }
}
