// Stands in for the app's server: its ad calls (ad/*), see StubServer. The app names no path for
// its ad records (SyncAdRecordRequest): this stand-in takes them at ad/syncAdRecord, read back
// through StubServer.received("ad/syncAdRecord").
package server;

import static server.StubServer.LOGIN;

public class AdApi {
    AdApi(StubServer server) {
        server.post("ad/syncAdRecord", LOGIN, c -> {
            c.need("adUniqueId");
            c.need("adBehavior");
            return "ok";
        });
    }
}
