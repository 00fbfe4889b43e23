// Stands in for the app's server: its earning pages (wangzhuan/*) and the box page
// (system/boxPageName), see StubServer. A user's first earning call starts day 1 of the seven-day
// sign-in and red-packet window. A sign-in takes the day's ads and adds the day's coins once; each
// red-packet grab takes an ad and adds coins, up to a daily limit; the daily tasks count today's
// sign-in and grabs and pay once when done; an exchange turns whole hundreds of coins into cash
// (10000 coins = 1 yuan) and offers one ad reward, which one more ad doubles.
package server;

import static server.StubServer.GSON;
import static server.StubServer.LOGIN;
import static server.StubServer.fail;
import static server.StubServer.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URI;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.ToIntFunction;

public class WangZhuanApi {
    static final int DAYS = 7, SIGN_IN_COINS = 100, SIGN_IN_ADS = 2, RED_PACKET_COINS = 50,
            RED_PACKET_DAILY_LIMIT = 5, COINS_PER_CENT = 100, EXCHANGE_REWARD_COINS = 200, MARQUEE_SIZE = 5;
    /** Refusals with their own codes: a second claim of what is claimed already; today's grabs used up. */
    public static final int CLAIMED = 6001, LIMIT_REACHED = 6002;
    /** Day states, as NewbieSignInDayVO and ContinuousRedPacketDayVO number them. */
    static final int DONE = 1, MISSED = 2, TODAY = 3, FUTURE = 4;

    public String boxPageName = "福利盒子", boxDownloadLink;

    private record Task(String key, String name, int count, int coins, ToIntFunction<Earn> progress) {}

    private static final List<Task> TASKS = List.of(
            new Task("daily_sign_in", "完成今日签到", 1, 50, e -> e.signed.contains(e.today()) ? 1 : 0),
            new Task("daily_red_packet", "抢红包3次", 3, 100, e -> e.grabs(e.today())));

    /** One user's earnings. */
    private static final class Earn {
        final LocalDate start = LocalDate.now();
        final Set<Integer> signed = new HashSet<>();
        final Map<Integer, Integer> grabsByDay = new HashMap<>();
        /** "day:taskKey" of the tasks paid. */
        final Set<String> paidTasks = new HashSet<>();
        long cashCents;
        boolean rewardOffered;
        /** The exchange reward that one more ad doubles, else 0. */
        int toDouble;

        boolean canSignToday() {
            return today() <= DAYS && !signed.contains(today());
        }

        int today() {
            return (int) ChronoUnit.DAYS.between(start, LocalDate.now()) + 1;
        }

        int grabs(int day) {
            return grabsByDay.getOrDefault(day, 0);
        }

        int streak() {
            int day = grabs(today()) > 0 ? today() : today() - 1, n = 0;
            for (; day >= 1 && grabs(day) > 0; day--) n++;
            return n;
        }
    }

    private final Map<String, Earn> earns = new HashMap<>();
    private final Deque<String> marquee = new ArrayDeque<>();
    private long lastId;

    WangZhuanApi(StubServer server) {
        boxDownloadLink = URI.create(server.getBaseUrl()).resolve("/box.apk").toString();
        server.get("wangzhuan/profile", LOGIN, this::profile);
        server.post("wangzhuan/signIn/claim", LOGIN, this::signIn);
        server.post("wangzhuan/redPacket/grab", LOGIN, this::grab);
        server.post("wangzhuan/extraTask/claim", LOGIN, this::claimTask);
        server.post("wangzhuan/exchange", LOGIN, this::exchange);
        server.post("wangzhuan/exchangeReward", LOGIN, c -> exchangeReward(c, false));
        server.post("wangzhuan/exchangeReward/double", LOGIN, c -> exchangeReward(c, true));
        // Its data is the JSON as a string, which the app parses itself.
        server.post("system/boxPageName", LOGIN,
                c -> GSON.toJson(obj("pageName", boxPageName, "downloadLink", boxDownloadLink)));
    }

    private Earn of(StubServer.Call c) {
        return earns.computeIfAbsent(c.user.id, id -> new Earn());
    }

    /** Whether the user has today's sign-in still to do (a user with no earning call yet has). */
    boolean canSignToday(UserApi.User user) {
        Earn e = earns.get(user.id);
        return e == null || e.canSignToday();
    }

    private static int status(boolean done, int day, int today) {
        return done ? DONE : day < today ? MISSED : day == today ? TODAY : FUTURE;
    }

    private Object profile(StubServer.Call c) {
        Earn e = of(c);
        int today = e.today();
        boolean inWindow = today <= DAYS;
        JsonArray signInDays = new JsonArray(), redPacketDays = new JsonArray(), tasks = new JsonArray();
        for (int day = 1; day <= DAYS; day++) {
            signInDays.add(obj("dayIndex", day, "status", status(e.signed.contains(day), day, today),
                    "adCount", SIGN_IN_ADS, "coinReward", SIGN_IN_COINS));
            redPacketDays.add(obj("dayIndex", day, "status", status(e.grabs(day) > 0, day, today),
                    "grabCount", e.grabs(day), "dailyLimit", RED_PACKET_DAILY_LIMIT));
        }
        for (Task t : TASKS) {
            int progress = Math.min(t.count, t.progress.applyAsInt(e));
            boolean paid = e.paidTasks.contains(today + ":" + t.key);
            tasks.add(obj("taskKey", t.key, "taskName", t.name, "taskType", 1, "completionCount", t.count,
                    "rewardCoins", t.coins, "progressCount", progress, "completed", progress == t.count,
                    "rewardGranted", paid, "status", paid ? "HIDDEN" : progress == t.count ? "CLAIMABLE" : "UNFINISHED"));
        }
        JsonObject signIn = obj("inActivityWindow", inWindow, "currentDayIndex", inWindow ? today : null,
                "canSignToday", e.canSignToday(), "todayAdCountRequired", SIGN_IN_ADS,
                "todayCoinReward", SIGN_IN_COINS, "days", signInDays);
        JsonObject redPacket = obj("streakDay", e.streak(), "todayGrabCount", e.grabs(today),
                "dailyAdLimit", RED_PACKET_DAILY_LIMIT, "coinRewardPerGrab", RED_PACKET_COINS,
                "canGrabToday", inWindow && e.grabs(today) < RED_PACKET_DAILY_LIMIT, "days", redPacketDays);
        return obj("userId", c.user.id, "nickname", c.user.nickname, "avatar", "", "coinBalance", c.user.coins,
                "cashBalance", e.cashCents / 100.0, "newbieSignIn", signIn, "continuousRedPacket", redPacket,
                "extraTasks", tasks, "marqueeTexts", List.copyOf(marquee));
    }

    private Object signIn(StubServer.Call c) {
        Earn e = of(c);
        int today = e.today();
        if (today > DAYS) throw fail("签到活动已结束");
        if (e.signed.contains(today)) throw new StubServer.ApiError(CLAIMED, "今日已签到");
        Set<String> ads = new HashSet<>();
        JsonElement ids = c.body.get("adUniqueIds");
        if (ids != null && ids.isJsonArray()) ids.getAsJsonArray().forEach(id -> ads.add(id.getAsString()));
        ads.remove("");
        if (ads.size() < SIGN_IN_ADS) throw fail("请先看完" + SIGN_IN_ADS + "个激励视频");
        e.signed.add(today);
        earned(c, "签到", SIGN_IN_COINS);
        return obj("signRecordId", "S" + ++lastId, "signDayIndex", today, "coinReward", SIGN_IN_COINS);
    }

    private Object grab(StubServer.Call c) {
        c.need("adUniqueId");
        Earn e = of(c);
        int today = e.today(), grabs = e.grabs(today);
        if (today > DAYS) throw fail("红包活动已结束");
        if (grabs >= RED_PACKET_DAILY_LIMIT) throw new StubServer.ApiError(LIMIT_REACHED, "今日红包已抢完");
        e.grabsByDay.put(today, ++grabs);
        earned(c, "抢红包", RED_PACKET_COINS);
        return obj("grabRecordId", "R" + ++lastId, "streakDay", e.streak(), "coinReward", RED_PACKET_COINS,
                "todayGrabCount", grabs, "canGrabToday", grabs < RED_PACKET_DAILY_LIMIT);
    }

    private Object claimTask(StubServer.Call c) {
        String key = c.need("taskKey");
        Task task = TASKS.stream().filter(t -> t.key.equals(key)).findFirst().orElseThrow(() -> fail("任务不存在"));
        Earn e = of(c);
        String paid = e.today() + ":" + key;
        if (e.paidTasks.contains(paid)) throw new StubServer.ApiError(CLAIMED, "奖励已领取");
        if (task.progress.applyAsInt(e) < task.count) throw fail("任务未完成");
        e.paidTasks.add(paid);
        earned(c, task.name, task.coins);
        return obj("taskKey", key, "coinReward", task.coins);
    }

    private Object exchange(StubServer.Call c) {
        Earn e = of(c);
        long coins = c.user.coins - c.user.coins % COINS_PER_CENT;
        if (coins == 0) throw fail("金币不足");
        c.user.coins -= coins;
        e.cashCents += coins / COINS_PER_CENT;
        e.rewardOffered = true;
        e.toDouble = 0;
        return obj("exchangeId", "E" + ++lastId, "consumedCoins", coins, "gainedCash", coins / COINS_PER_CENT / 100.0,
                "availableCoinAfter", c.user.coins, "availableCashAfter", e.cashCents / 100.0);
    }

    private Object exchangeReward(StubServer.Call c, boolean doubling) {
        c.need("adUniqueId");
        Earn e = of(c);
        int coins;
        if (doubling) {
            if (e.toDouble == 0) throw fail("奖励不可翻倍");
            coins = e.toDouble;
            e.toDouble = 0;
        } else {
            if (!e.rewardOffered) throw fail("没有可领取的奖励");
            coins = e.toDouble = EXCHANGE_REWARD_COINS;
            e.rewardOffered = false;
        }
        earned(c, doubling ? "翻倍" : "兑换奖励", coins);
        return obj("coins", coins, "baseCoins", coins, "doubledCoins", doubling ? coins : 0,
                "totalCoins", doubling ? 2 * coins : coins, "status", doubling ? "DOUBLED" : "GRANTED");
    }

    /** Adds the coins and tells of them in the notice line. */
    private void earned(StubServer.Call c, String what, int coins) {
        c.user.coins += coins;
        marquee.addFirst(c.user.nickname + what + "获得" + coins + "金币");
        if (marquee.size() > MARQUEE_SIZE) marquee.removeLast();
    }
}
