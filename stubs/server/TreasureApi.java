// Stands in for the app's server: its treasure box (treasureBox/*), see StubServer. Playing time
// told by heartbeats fills a round; each full round gives a small box, and the round after
// smallBoxCountBeforeBig small boxes gives the big one, which stops the count until it is claimed.
package server;

import static server.StubServer.LOGIN;
import static server.StubServer.fail;
import static server.StubServer.obj;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class TreasureApi {
    public int roundDurationSec = 60, smallBoxCountBeforeBig = 3, smallBoxCoins = 100, bigBoxCoins = 500;

    private static final class Box {
        final String id, userId;
        final boolean big;
        final int coins;
        boolean claimed, doubled;

        Box(String id, String userId, boolean big, int coins) {
            this.id = id;
            this.userId = userId;
            this.big = big;
            this.coins = coins;
        }
    }

    /** One user's cycle. */
    private static final class Progress {
        long accumulatedMs, lastBeatMs;
        int smallInCycle;
        String sessionId, bigId;
        final List<String> readySmall = new ArrayList<>();
    }

    private final Map<String, Progress> progress = new HashMap<>();
    private final Map<String, Box> boxes = new HashMap<>();
    private int lastBoxId;

    TreasureApi(StubServer server) {
        server.post("treasureBox/config", LOGIN, c -> obj("roundDurationSec", roundDurationSec,
                "smallBoxCountBeforeBig", smallBoxCountBeforeBig));
        server.post("treasureBox/status", LOGIN, c -> status(of(c)));
        server.post("treasureBox/resumeSmall", LOGIN, c -> status(of(c)));
        server.post("treasureBox/exit", LOGIN, c -> {
            Progress p = of(c);
            p.lastBeatMs = 0;
            return status(p);
        });
        server.post("treasureBox/heartbeat", LOGIN, this::heartbeat);
        server.post("treasureBox/claimSmall", LOGIN, c -> claim(c, false));
        server.post("treasureBox/claimBig", LOGIN, c -> claim(c, true));
        server.post("treasureBox/doubleSmall", LOGIN, c -> doubled(c, false));
        server.post("treasureBox/doubleBig", LOGIN, c -> doubled(c, true));
    }

    private Progress of(StubServer.Call c) {
        return progress.computeIfAbsent(c.user.id, id -> new Progress());
    }

    private static int state(Progress p) {
        return p.bigId != null ? 1 : p.readySmall.isEmpty() ? 0 : 2;
    }

    private JsonObject status(Progress p) {
        return obj("state", state(p), "roundDurationSec", roundDurationSec,
                "accumulatedSec", (int) (p.accumulatedMs / 1000),
                "progressPercent", (int) (p.accumulatedMs / 10 / roundDurationSec),
                "smallBoxCountInCycle", p.smallInCycle, "smallBoxCountBeforeBig", smallBoxCountBeforeBig,
                "canAccumulate", p.bigId == null,
                "pendingBox", p.bigId == null ? null
                        : obj("boxInstanceId", p.bigId, "canClaim", true, "canDouble", false, "hintText", "大宝箱可开启"),
                "readySmallBoxIds", p.readySmall, "pendingSmallBoxCount", p.readySmall.size());
    }

    private Object heartbeat(StubServer.Call c) {
        Progress p = of(c);
        long now = System.currentTimeMillis();
        String sessionId = c.str("sessionId");
        Box box = null;
        // Time counts from the last heartbeat of the same session that was playing, one round at most.
        if (p.lastBeatMs > 0 && Objects.equals(sessionId, p.sessionId) && p.bigId == null) {
            long roundMs = roundDurationSec * 1000L;
            p.accumulatedMs += Math.min(now - p.lastBeatMs, roundMs);
            if (p.accumulatedMs >= roundMs) {
                boolean big = p.smallInCycle >= smallBoxCountBeforeBig;
                box = new Box("box-" + ++lastBoxId, c.user.id, big, big ? bigBoxCoins : smallBoxCoins);
                boxes.put(box.id, box);
                if (big) {
                    p.bigId = box.id;
                    p.accumulatedMs = roundMs;
                } else {
                    p.readySmall.add(box.id);
                    p.smallInCycle++;
                    p.accumulatedMs -= roundMs;
                }
            }
        }
        p.lastBeatMs = c.bool("isPlaying") ? now : 0;
        p.sessionId = sessionId;
        JsonObject answer = status(p);
        answer.addProperty("event", box == null ? 0 : box.big ? 2 : 1);
        if (box != null) {
            answer.addProperty("boxInstanceId", box.id);
            answer.addProperty("rewardCoins", box.coins);
            answer.addProperty("hintText", box.big ? "大宝箱已就绪" : "小宝箱已就绪");
        }
        return answer;
    }

    private Object claim(StubServer.Call c, boolean big) {
        Box box = box(c, big);
        if (big) c.need("adUniqueId");
        if (box.claimed) throw fail("宝箱已领取");
        box.claimed = true;
        c.user.coins += box.coins;
        Progress p = of(c);
        if (big) {
            // The big box ends the cycle.
            p.bigId = null;
            p.smallInCycle = 0;
            p.accumulatedMs = 0;
        } else {
            p.readySmall.remove(box.id);
        }
        return claimed(box, p);
    }

    private Object doubled(StubServer.Call c, boolean big) {
        Box box = box(c, big);
        c.need("adUniqueId");
        if (!box.claimed || box.doubled) throw fail("宝箱不可翻倍");
        box.doubled = true;
        c.user.coins += box.coins;
        return claimed(box, of(c));
    }

    private Box box(StubServer.Call c, boolean big) {
        Box box = boxes.get(c.need("boxInstanceId"));
        if (box == null || box.big != big || !box.userId.equals(c.user.id)) throw fail("宝箱不存在");
        return box;
    }

    private static JsonObject claimed(Box box, Progress p) {
        return obj("boxInstanceId", box.id, "baseCoins", box.coins, "doubledCoins", box.doubled ? box.coins : 0,
                "totalCoins", box.doubled ? 2 * box.coins : box.coins, "canDouble", !box.doubled,
                "state", state(p), "canAccumulate", p.bigId == null, "smallBoxCountInCycle", p.smallInCycle,
                "pendingSmallBoxCount", p.readySmall.size());
    }
}
