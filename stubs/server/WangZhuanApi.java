// Stands in for the app's server: its earning pages (wangzhuan/*), see StubServer. The profile
// shows the user's coins (TreasureApi adds to them); sign-in and red packets are at their start,
// as no call of theirs is served yet.
package server;

import static server.StubServer.LOGIN;
import static server.StubServer.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

public class WangZhuanApi {
    static final int DAYS = 7, SIGN_IN_COINS = 100, RED_PACKET_COINS = 50, RED_PACKET_DAILY_LIMIT = 5;
    /** Day states, as NewbieSignInDayVO and ContinuousRedPacketDayVO number them. */
    static final int TODAY = 3, FUTURE = 4;

    WangZhuanApi(StubServer server) {
        server.get("wangzhuan/profile", LOGIN, c -> {
            JsonArray signInDays = new JsonArray(), redPacketDays = new JsonArray();
            for (int day = 1; day <= DAYS; day++) {
                int status = day == 1 ? TODAY : FUTURE;
                signInDays.add(obj("dayIndex", day, "status", status, "adCount", 1, "coinReward", SIGN_IN_COINS));
                redPacketDays.add(obj("dayIndex", day, "status", status, "grabCount", 0,
                        "dailyLimit", RED_PACKET_DAILY_LIMIT));
            }
            JsonObject signIn = obj("inActivityWindow", true, "currentDayIndex", 1, "canSignToday", true,
                    "todayAdCountRequired", 1, "todayCoinReward", SIGN_IN_COINS, "days", signInDays);
            JsonObject redPacket = obj("streakDay", 0, "todayGrabCount", 0, "dailyAdLimit", RED_PACKET_DAILY_LIMIT,
                    "coinRewardPerGrab", RED_PACKET_COINS, "canGrabToday", true, "days", redPacketDays);
            return obj("userId", c.user.id, "nickname", c.user.nickname, "avatar", "", "coinBalance", c.user.coins,
                    "cashBalance", 0.0, "newbieSignIn", signIn, "continuousRedPacket", redPacket,
                    "extraTasks", List.of(), "marqueeTexts", List.of());
        });
    }
}
