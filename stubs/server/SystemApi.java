// Stands in for the app's server: its system/* calls (configuration, app open and close, error
// logs), see StubServer.
package server;

import static server.StubServer.LOGIN;
import static server.StubServer.OPEN;
import static server.StubServer.fail;
import static server.StubServer.obj;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

public class SystemApi {
    /** The system info (ad ids, ad switches, ...) the app is sent; tests may change it. */
    public final JsonObject systemInfo = json("""
            {"ad": {"id": "1", "appId": "stub-app", "appName": "stub", "takuKey": "stub-key",
                    "splashId": "stub-splash", "rewardId": "stub-reward", "interstitialId": "stub-inters",
                    "bannerId": "stub-banner", "feedId": "stub-feed", "adBool": false},
             "system": {"qq": "", "notice": "", "artificialUrl": "", "searchBool": true},
             "userAdConfigNormal": {"userType": "0", "splashAd": "0", "bannerAd": "0", "feedAd": "0",
                    "rewardAd": "0", "chapterAd": "0", "globalInterstitialAd": "1",
                    "globalInterstitialInterval": 60000, "pageInterstitialAd": "0", "pageInterstitialInterval": 0,
                    "pageInterstitialPages": [], "interstitialPositionConfig": [], "cycleDays": 0, "cycleRounds": 0},
             "complaintConfig": {"serviceUrl": "", "jumpType": 0, "showCustomerService": false},
             "shortDramaConfiguration": {"freeSet": 3, "lockSet": 1}}
            """);
    /** getAllConfiguration's advertisement (AdData). */
    public final JsonObject advertisement = json("""
            {"numberOfAds": 3, "imageJson": [], "statusType": "0", "titleOfAds": "", "configName": "default",
             "buttonCooldown": 0, "combineInterstitial": "0", "isFallback": "0", "buttonSettings": []}
            """);
    /** getHighLowValueConfig by key; adFreeDuration is in minutes. */
    public final Map<String, JsonObject> highLowValue = new HashMap<>(Map.of("bannerAdFree",
            json("{\"adFreeAdCount\": 1, \"adFreeDuration\": 30, \"adFreeDailyMaxTimes\": 3}")));
    public final JsonObject kuaishou = json("{\"kuaishouAppId\": \"stub-ks-app\", \"kuaishouContentId\": \"stub-ks-content\"}");

    /** The coins a user's first openApp gives (credited to the user). */
    public int firstOpenGiftCoins = 10000;

    /** openApp's pointIds still open, with their user's id. */
    private final Map<String, String> openPoints = new HashMap<>();
    private long lastPointId;

    SystemApi(StubServer server) {
        server.post("system/loadingInitialSystemInfo", OPEN, c -> systemInfo);
        server.post("system/getAllConfiguration", OPEN, c -> obj("sys", systemInfo, "advertisement", advertisement));
        server.post("system/kuaishouConfig", OPEN, c -> kuaishou);
        server.get("system/getHighLowValueConfig", OPEN, c -> {
            JsonObject config = highLowValue.get(c.query.get("key"));
            if (config == null) throw fail("配置不存在");
            return config;
        });
        server.post("system/uploadUserErrorLogs", OPEN, c -> {
            c.need("logContent");
            return "ok";
        });
        server.post("system/openApp", LOGIN, c -> {
            String pointId = String.valueOf(++lastPointId);
            openPoints.put(pointId, c.user.id);
            int gift = ++c.user.openCount == 1 ? firstOpenGiftCoins : 0;
            c.user.coins += gift;
            return obj("pointId", lastPointId, "openCount", c.user.openCount, "firstOpenGiftCoins", gift,
                    "needNewbieSignIn", server.wangZhuan.canSignToday(c.user));
        });
        server.post("system/closeApp", LOGIN, c -> {
            if (!openPoints.remove(c.need("recordsId"), c.user.id)) throw fail("记录不存在");
            return "ok";
        });
    }

    static JsonObject json(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }
}
