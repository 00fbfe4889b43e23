// Stand-in for Cling's org.fourthline.cling.support.avtransport.callback.Stop: stops the renderer.
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;

public abstract class Stop extends ActionCallback {
    public Stop(Service service) {
        // InstanceID is always 0; Cling also takes an instance id.
        super(new ActionInvocation<>(service, "Stop", "InstanceID", "0"));
    }
}
