// Stands in for the app's server: the play screen's video calls (episodes parsed from the source
// page the app uploads, an episode's stream, unlocking, danmaku, favourites and history) and, under
// /site/ and /media/, the source site itself: a page per video listing each source's episodes, a
// page per episode naming its stream, and the stream, an HLS list of silent MPEG audio made at
// start. The Video tab's calls are in VideoTabApi. See StubServer.
package server;

import static server.StubServer.LOGIN;
import static server.StubServer.fail;
import static server.StubServer.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VideoApi {
    /** A video of the source site, with this many episodes in each of its sources; page is its channel. */
    public record Video(long id, String title, String actors, String type, String status, String description,
                        int episodes, int sources, String page, String address, String year) {}

    public final List<Video> catalogue = List.of(
            new Video(1, "山海行", "林远, 苏青", "剧情", "更新至40集", "一支商队穿越山海的故事。", 40, 2, "电视剧", "大陆", "2024"),
            new Video(2, "小城故事", "周然", "喜剧", "已完结", "小城里的一家面馆。", 12, 1, "电视剧", "香港", "2023"),
            new Video(3, "长河月", "白川", "剧情", "已完结", "河上渡口的一年。", 8, 1, "电视剧", "大陆", "2024"));
    /** Plays a user may open a day; coins for unlocking a finale. */
    public int maxPlays = 50, finaleCoins = 50;
    /** Danmaku sent, by the keyword (the video) they were sent under. */
    public final Map<String, List<JsonObject>> bullets = new HashMap<>();

    /** One user's plays, unlocks, downloads, favourites and history (newest first), by source URL. */
    private static final class State {
        int played;
        String current;
        Integer finaleReward;
        final Set<String> unlocked = new HashSet<>(), bought = new HashSet<>();
        final Map<String, JsonObject> favourites = new LinkedHashMap<>(), history = new LinkedHashMap<>();
    }

    static final Pattern INFO = Pattern.compile("<p class=\"(\\w+)\">(.*?)</p>");
    private static final Pattern SOURCE = Pattern.compile("<ul class=\"source\" title=\"(.*?)\">(.*?)</ul>");
    private static final Pattern EPISODE = Pattern.compile("<a href=\"(.*?)\">(.*?)</a>");
    /** /site/v/{video}[/{source}/{episode}] and /media/{video or drama}/{source}/{episode}.(m3u8|mp3) */
    private static final Pattern SITE = Pattern.compile("/site/v/(\\d+)(?:/(\\d+)/(\\d+))?");
    private static final Pattern MEDIA = Pattern.compile("/media/(\\d+)/(\\d+)/(\\d+)\\.(m3u8|mp3)");
    /** Frames of 1152 samples at 32 kHz: 56 are 2.016 s. */
    private static final int FRAMES = 56;

    private final StubServer server;
    private final Map<String, State> states = new HashMap<>();
    private final byte[] silence = silence();
    private long lastRecordId;

    VideoApi(StubServer server) {
        this.server = server;
        server.post("video/openPlay", LOGIN, c -> String.valueOf(++state(c).played));
        server.post("user/determineWhetherTheVideoCanBePlayed", LOGIN, c -> {
            int played = state(c).played;
            return obj("bool", played <= maxPlays, "max", String.valueOf(maxPlays), "played", String.valueOf(played));
        });
        // every fifth play starts with one ad that pays coins
        server.post("ad/oneAd", LOGIN, c -> {
            int played = state(c).played;
            return obj("bool", played > 0 && played % 5 == 0, "goldCoin", "20");
        });
        server.post("anime/randomRecommendation", LOGIN, c -> {
            List<JsonObject> records = new ArrayList<>();
            for (Video v : catalogue) records.add(obj("id", v.id, "title", v.title, "imageUrl", "", "imageUrlW", "",
                    "description", "简介" + v.description, "types", v.type, "episodeTotal", v.episodes));
            Collections.shuffle(records);
            return records;
        });
        server.post("video/app-source/episodes", LOGIN, this::episodes);
        server.post("video/app-source/search-play", LOGIN, c -> {
            Matcher src = Pattern.compile("<video src=\"(.*?)\"").matcher(c.need("html"));
            if (!src.find()) throw fail("未找到播放地址");
            return URI.create(c.need("url")).resolve(src.group(1)).toString();
        });
        server.post("video/unlock", LOGIN, this::unlock);
        server.post("video/unlock/endingReward/double", LOGIN, c -> {
            c.need("adUniqueId");
            State s = state(c);
            if (s.finaleReward == null) throw fail("没有可翻倍的奖励");
            int coins = s.finaleReward;
            s.finaleReward = null;
            c.user.coins += coins;
            return obj("success", true, "needAd", false, "paidBy", "AD", "baseCoins", coins, "doubledCoins", coins * 2,
                    "totalCoins", coins * 2, "rewardStatus", "DOUBLED");
        });
        server.post("video/addCollect", LOGIN, c -> {
            state(c).favourites.put(c.need("sourceUrl"), record(c));
            return true;
        });
        server.post("video/deleteFavorites", LOGIN, c -> {
            // the Collect screen deletes several at once, comma-separated
            for (String url : c.need("sourceUrl").split(",")) state(c).favourites.remove(url);
            return true;
        });
        server.post("video/endPlay", LOGIN, c -> {
            Map<String, JsonObject> history = state(c).history;
            history.remove(c.need("sourceUrl"));
            history.put(c.need("sourceUrl"), record(c));
            return true;
        });
        server.post("video/favoriteList", LOGIN, c -> page(c, state(c).favourites));
        server.post("video/historyList", LOGIN, c -> page(c, state(c).history));
        server.post("video/clearHistory", LOGIN, c -> {
            state(c).history.clear();
            return true;
        });
        server.post("bullet/sendBulletComments", LOGIN, c -> {
            bullets.computeIfAbsent(c.need("searchKeyword"), k -> new ArrayList<>()).add(
                    obj("userId", c.user.id, "time", c.str("time"), "content", c.need("content"), "color", c.str("color")));
            return true;
        });
        server.post("video/buyVideos", LOGIN, c -> {
            state(c).bought.add(c.need("url"));
            return true;
        });
        server.page("/site/", this::site);
        server.page("/media/", this::media);
    }

    /** The source site's page of a video of the catalogue: what the app opens the play screen with. */
    public String pageUrl(long videoId) {
        return "http://127.0.0.1:" + server.getPort() + "/site/v/" + videoId;
    }

    private State state(StubServer.Call c) {
        return states.computeIfAbsent(c.user.id, k -> new State());
    }

    private JsonObject record(StubServer.Call c) {
        return obj("id", String.valueOf(++lastRecordId), "userId", c.user.id, "sourceId", c.str("sourceId"),
                "sourceUrl", c.str("sourceUrl"), "sourceTitle", c.str("sourceTitle"), "sourceImg", c.str("sourceImg"),
                "sourceIndex", c.str("sourceIndex"), "sourceEisodese", c.str("sourceEisodese"),
                "updateTime", String.valueOf(System.currentTimeMillis()));
    }

    /** A page (pageNo from 1) of the newest first, in both records and list. */
    private static JsonObject page(StubServer.Call c, Map<String, JsonObject> entries) {
        List<JsonObject> all = new ArrayList<>(entries.values());
        Collections.reverse(all);
        int size = Math.max(1, c.body.has("pageSize") ? c.body.get("pageSize").getAsInt() : 20);
        int no = Math.max(1, c.body.has("pageNo") ? c.body.get("pageNo").getAsInt() : 1);
        List<JsonObject> records = all.subList(Math.min(all.size(), (no - 1) * size), Math.min(all.size(), no * size));
        return obj("total", all.size(), "records", records, "list", records, "size", size, "current", no,
                "pages", (all.size() + size - 1) / size);
    }

    /** Reads the uploaded page of a video: its name, cover, info and each source's episode links. */
    private Object episodes(StubServer.Call c) {
        String html = c.need("html"), url = c.need("sourceUrl");
        Matcher name = Pattern.compile("<h1>(.*?)</h1>").matcher(html);
        if (!name.find()) throw fail("页面解析失败");
        JsonObject info = new JsonObject();
        for (Matcher m = INFO.matcher(html); m.find(); ) info.addProperty(m.group(1), m.group(2));
        JsonArray sources = new JsonArray();
        for (Matcher m = SOURCE.matcher(html); m.find(); ) {
            JsonArray episodes = new JsonArray();
            for (Matcher e = EPISODE.matcher(m.group(2)); e.find(); ) {
                episodes.add(obj("number", e.group(2), "url", URI.create(url).resolve(e.group(1)).toString()));
            }
            sources.add(obj("source", m.group(1), "episodes", episodes));
        }
        State s = state(c);
        s.current = url;
        return obj("name", name.group(1), "img_url", "", "collect", s.favourites.containsKey(url),
                "info", info, "sources", sources);
    }

    /**
     * Episodes go in rounds of freeSet free ones then lockSet locked ones (system config); a locked
     * one needs an ad once per user, after which it stays unlocked. Unlocking the last episode, the
     * finale, pays coins that one more ad doubles.
     */
    private Object unlock(StubServer.Call c) {
        int position = c.body.get("currentPosition").getAsInt(), total = c.body.get("totalDuration").getAsInt();
        State s = state(c);
        String key = s.current + "#" + position;
        JsonObject config = server.system.systemInfo.getAsJsonObject("shortDramaConfiguration");
        int free = config.get("freeSet").getAsInt(), round = free + config.get("lockSet").getAsInt();
        if (position % round < free || s.unlocked.contains(key)) return obj("success", true, "needAd", false, "paidBy", "FREE");
        if (c.str("adUniqueId") == null) return obj("success", false, "needAd", true);
        s.unlocked.add(key);
        boolean finale = position == total - 1;
        if (finale) {
            s.finaleReward = finaleCoins;
            c.user.coins += finaleCoins;
        }
        return obj("success", true, "needAd", false, "paidBy", "AD", "coins", finale ? finaleCoins : 0,
                "baseCoins", finale ? finaleCoins : 0, "rewardStatus", finale ? "PENDING" : "NONE");
    }

    private void site(HttpExchange ex) throws IOException {
        Matcher m = SITE.matcher(ex.getRequestURI().getPath());
        Video v = m.matches() ? video(m.group(1)) : null;
        if (v == null) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        StringBuilder html = new StringBuilder("<html><head><title>").append(v.title).append("</title></head><body>\n");
        if (m.group(2) == null) {
            html.append("<h1>").append(v.title).append("</h1>\n");
            String[][] info = {{"actors", v.actors}, {"type", v.type}, {"update_status", v.status}, {"description", v.description}};
            for (String[] i : info) html.append("<p class=\"").append(i[0]).append("\">").append(i[1]).append("</p>\n");
            for (int s = 0; s < v.sources; s++) {
                html.append("<ul class=\"source\" title=\"线路").append(s + 1).append("\">\n");
                for (int e = 0; e < v.episodes; e++) {
                    html.append("  <li><a href=\"/site/v/").append(v.id).append('/').append(s).append('/').append(e)
                            .append("\">").append(e + 1).append("</a></li>\n");
                }
                html.append("</ul>\n");
            }
        } else {
            html.append("<video src=\"/media/").append(v.id).append('/').append(m.group(2)).append('/')
                    .append(m.group(3)).append(".m3u8\"></video>\n");
        }
        send(ex, 200, "text/html;charset=UTF-8", html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }

    private void media(HttpExchange ex) throws IOException {
        Matcher m = MEDIA.matcher(ex.getRequestURI().getPath());
        if (!m.matches() || video(m.group(1)) == null && !server.drama.isDrama(m.group(1))) {
            send(ex, 404, "text/plain", new byte[0]);
        } else if (m.group(4).equals("mp3")) {
            send(ex, 200, "audio/mpeg", silence);
        } else {
            String list = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:3\n#EXT-X-MEDIA-SEQUENCE:0\n#EXTINF:"
                    + FRAMES * 1152 / 32000.0 + ",\n" + m.group(3) + ".mp3\n#EXT-X-ENDLIST\n";
            send(ex, 200, "application/vnd.apple.mpegurl", list.getBytes(StandardCharsets.US_ASCII));
        }
    }

    Video video(String id) {
        for (Video v : catalogue) if (String.valueOf(v.id).equals(id)) return v;
        return null;
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
        ex.close();
    }

    /**
     * MPEG-1 Layer III frames at 32 kbit/s, 32 kHz, mono: a 4-byte header, then side info and main
     * data all zero, which decodes to silence. Each frame is 144 * 32000 / 32000 = 144 bytes.
     */
    private static byte[] silence() {
        byte[] out = new byte[FRAMES * 144];
        for (int f = 0; f < FRAMES; f++) {
            out[f * 144] = (byte) 0xFF;
            out[f * 144 + 1] = (byte) 0xFB;
            out[f * 144 + 2] = 0x18;
            out[f * 144 + 3] = (byte) 0xC0;
        }
        return out;
    }
}
