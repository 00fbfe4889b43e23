// Stand-in for Cling's org.fourthline.cling.support.avtransport.callback.SetAVTransportURI: tells a
// renderer's AVTransport which URI to play.
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;

public abstract class SetAVTransportURI extends ActionCallback {
    public SetAVTransportURI(Service service, String uri) {
        this(service, uri, null);
    }

    public SetAVTransportURI(Service service, String uri, String metadata) {
        // InstanceID is always 0 here; Cling also has constructors that take an instance id.
        super(new ActionInvocation<>(service, "SetAVTransportURI", "InstanceID", "0", "CurrentURI", String.valueOf(uri),
                "CurrentURIMetaData", metadata == null ? "" : metadata));
    }
}
