// Stands in for the app's server: its login and user calls (login/*, user/*), see StubServer.
package server;

import static server.StubServer.LOGIN;
import static server.StubServer.OPEN;
import static server.StubServer.obj;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class UserApi {
    public static final class User {
        public final String id;
        public String nickname;
        /** "0" is no risk; a later login answers what is set here. */
        public String riskStatus = "0";
        public long coins;
        public int openCount;
        /** The Umeng id a login carried, or null. */
        public String umid;

        User(String id) {
            this.id = id;
            nickname = "用户" + id;
        }
    }

    private final Map<String, User> byDevice = new HashMap<>();
    private final Map<String, User> byToken = new ConcurrentHashMap<>();
    private final List<String> issued = new CopyOnWriteArrayList<>();
    private int lastId = 10000;

    UserApi(StubServer server) {
        server.post("login/new/login", OPEN, this::login);
        server.post("user/loginValid", LOGIN, c -> "ok");
        server.post("user/loginValidAndUmid", OPEN, c -> obj("valid", c.user != null,
                "isInitUmid", c.user != null && c.user.umid != null));
        server.post("user/findUserInfo", LOGIN, c -> obj("id", c.user.id, "nickname", c.user.nickname,
                "avatarUrl", "", "gender", "0", "balance", String.valueOf(c.user.coins), "status", "0",
                "riskStatus", c.user.riskStatus, "showUserId", c.user.id, "signString", ""));
        server.post("user/updateUserInfo", LOGIN, c -> {
            c.user.nickname = c.need("nickname");
            return "ok";
        });
    }

    /** The tokens login has issued, oldest first. */
    public List<String> issuedTokens() {
        return List.copyOf(issued);
    }

    /** The user a token belongs to, or null. */
    public User byToken(String token) {
        return token == null ? null : byToken.get(token);
    }

    private Object login(StubServer.Call c) {
        // One user per device (boxId, else oaid); a login that names neither is a new user.
        String device = c.str("boxId");
        if (device == null || device.isEmpty()) device = c.str("oaid");
        User user = device == null || device.isEmpty()
                ? new User(String.valueOf(++lastId))
                : byDevice.computeIfAbsent(device, d -> new User(String.valueOf(++lastId)));
        String umid = c.str("umiId");
        if (umid != null && !umid.isEmpty()) user.umid = umid;
        String token = UUID.randomUUID().toString();
        byToken.put(token, user);
        issued.add(token);
        return obj("token", token, "riskStatus", user.riskStatus, "riskId", "", "umInit", user.umid != null);
    }
}
