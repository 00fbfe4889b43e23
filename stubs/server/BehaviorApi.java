// Stands in for the app's server: its behaviour records (behavior/*), see StubServer; what it got
// is read through StubServer.received("behavior/add").
package server;

import static server.StubServer.LOGIN;

public class BehaviorApi {
    BehaviorApi(StubServer server) {
        server.post("behavior/add", LOGIN, c -> {
            c.need("triggerPoint");
            return "ok";
        });
    }
}
