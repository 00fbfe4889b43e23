// Stand-in for Cling's org.fourthline.cling.android.AndroidUpnpServiceImpl: the bound service whose
// binder is the AndroidUpnpService, with one registry and one control point for its lifetime.
package org.fourthline.cling.android;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.registry.Registry;

public class AndroidUpnpServiceImpl extends Service {
    protected final Binder binder = new Binder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    protected class Binder extends android.os.Binder implements AndroidUpnpService {
        private final Registry registry = new Registry();
        private final ControlPoint controlPoint = new ControlPoint(registry);

        @Override
        public Registry getRegistry() {
            return registry;
        }

        @Override
        public ControlPoint getControlPoint() {
            return controlPoint;
        }
    }
}
