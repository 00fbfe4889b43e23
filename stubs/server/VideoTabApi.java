// Stands in for the app's server: the Video tab's calls over VideoApi's catalogue. The home tabs
// (carousel, ranking, blocks by type), the source sites (one locked until a user unlocks it), the
// sites' search page under /site/search and the parsing of that page when the app uploads it (a
// few free searches a user, then each needs the unlock ad: code 520 without one, and pays coins), the
// doubled search reward, the filter criteria and filtered pages, and show requests. See StubServer.
package server;

import static server.StubServer.LOGIN;
import static server.StubServer.fail;
import static server.StubServer.obj;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VideoTabApi {
    /** 520: the search needs the unlock ad. */
    static final int SEARCH_LOCKED = 520;
    private static final String ALL = "全部";
    private static final Pattern RESULT = Pattern.compile(
            "<li class=\"result\"><a href=\"(.*?)\" title=\"(.*?)\"><img src=\"(.*?)\"></a>(.*?)</li>");

    /** Source sites: id, title, and whether a user must unlock it first. */
    public record Site(String id, String title, boolean locked) {}

    public final List<Site> sites = List.of(new Site("1", "山海", false), new Site("2", "星河", false),
            new Site("3", "云端", true));
    /** Searches a user may make a day before each needs the unlock ad; coins an ad-paid search pays. */
    public int freeSearches = 3, searchCoins = 10;
    /** Titles asked for through video/requestFan. */
    public final List<String> requested = new ArrayList<>();

    private static final class State {
        int searches;
        Integer reward;
        final Set<String> unlockedSites = new HashSet<>();
    }

    private final StubServer server;
    private final Map<String, State> states = new HashMap<>();

    VideoTabApi(StubServer server) {
        this.server = server;
        server.post("video/home", LOGIN, c -> obj("title", "影视", "sort", 0, "tabs", tabs()));
        server.post("video/app-source/list", LOGIN, c -> {
            List<JsonObject> list = new ArrayList<>();
            for (Site s : sites) list.add(obj("id", s.id, "title", s.title, "show", "1", "searchUrl", searchUrl(),
                    "unlocked", !s.locked || state(c).unlockedSites.contains(s.id)));
            return list;
        });
        server.post("user/unlockSource", LOGIN, c -> {
            String id = c.str("sourceId");
            for (Site s : sites) if (id == null || s.id.equals(id)) state(c).unlockedSites.add(s.id);
            return true;
        });
        server.post("video/app-source/html", LOGIN, this::search);
        server.post("video/searchReward/double", LOGIN, c -> {
            c.need("adUniqueId");
            State s = state(c);
            if (s.reward == null) throw fail("没有可翻倍的奖励");
            int coins = s.reward;
            s.reward = null;
            c.user.coins += coins;
            return obj("coins", coins, "baseCoins", coins, "doubledCoins", coins * 2, "totalCoins", coins * 2,
                    "status", "DOUBLED");
        });
        server.post("video/filterCriteria", LOGIN, c -> obj(
                "pageList", labels("title", VideoApi.Video::page),
                "classList", labels("classTitle", VideoApi.Video::type),
                "addressList", labels("address", VideoApi.Video::address),
                "yearList", labels("year", VideoApi.Video::year)));
        server.post("video/pageFilteringResources", LOGIN, c -> {
            List<JsonObject> found = new ArrayList<>();
            for (VideoApi.Video v : server.video.catalogue) {
                if (matches(c.str("dongman"), v.page()) && matches(c.str("classTitle"), v.type())
                        && matches(c.str("address"), v.address()) && matches(c.str("year"), v.year())) {
                    found.add(record(v));
                }
            }
            int size = Math.max(1, c.body.get("pageSize").getAsInt()), no = Math.max(1, c.body.get("pageNo").getAsInt());
            return obj("records", found.subList(Math.min(found.size(), (no - 1) * size), Math.min(found.size(), no * size)),
                    "total", found.size(), "current", no, "pages", (found.size() + size - 1) / size);
        });
        server.post("video/requestFan", LOGIN, c -> {
            requested.add(c.need("moviesTitle"));
            return List.of();
        });
        server.page("/site/search", this::searchPage);
    }

    private State state(StubServer.Call c) {
        return states.computeIfAbsent(c.user.id, k -> new State());
    }

    private String searchUrl() {
        return "http://127.0.0.1:" + server.getPort() + "/site/search?wd=";
    }

    /** A catalogue video as the app's record: page is its page on the source site, relId that site. */
    private JsonObject record(VideoApi.Video v) {
        return obj("id", String.valueOf(v.id()), "title", v.title(), "imageUrl", "", "imageUrlW", "",
                "types", v.type(), "address", v.address(), "releaseYear", v.year(), "actors", v.actors(),
                "episodeTotal", v.status(), "totalViews", String.valueOf(1000 * v.episodes()),
                "page", server.video.pageUrl(v.id()), "relId", sites.get(0).id);
    }

    /** A "推荐" tab with every video, then one tab per channel, its blocks one per type. */
    private List<JsonObject> tabs() {
        Map<String, List<VideoApi.Video>> tabs = new java.util.LinkedHashMap<>();
        tabs.put("推荐", server.video.catalogue);
        for (VideoApi.Video v : server.video.catalogue) {
            tabs.computeIfAbsent(v.page(), k -> new ArrayList<>()).add(v);
        }
        List<JsonObject> out = new ArrayList<>();
        int n = 0;
        for (Map.Entry<String, List<VideoApi.Video>> tab : tabs.entrySet()) {
            List<JsonObject> records = new ArrayList<>(), categories = new ArrayList<>();
            for (VideoApi.Video v : tab.getValue()) records.add(record(v));
            for (String type : distinct(tab.getValue(), VideoApi.Video::type)) {
                List<JsonObject> ofType = new ArrayList<>();
                for (VideoApi.Video v : tab.getValue()) if (v.type().equals(type)) ofType.add(record(v));
                categories.add(obj("subtitle", type, "movies", obj("records", ofType, "total", ofType.size())));
            }
            n++;
            out.add(obj("tabId", String.valueOf(n), "tabName", tab.getKey(), "sort", n, "carousels", records,
                    "ranking", obj("rankingId", String.valueOf(n), "blockTitle", "热播榜", "movies", obj("records", records)),
                    "kingkongBlocks", List.of(obj("id", String.valueOf(n), "blockTitle", "分类", "categories", categories),
                            obj("id", n + "-all", "blockTitle", "全部", "categories",
                                    List.of(obj("subtitle", ALL, "movies", obj("records", records)))))));
        }
        return out;
    }

    private List<JsonObject> labels(String key, Function<VideoApi.Video, String> field) {
        List<JsonObject> out = new ArrayList<>(List.of(obj(key, ALL)));
        for (String value : distinct(server.video.catalogue, field)) out.add(obj(key, value));
        return out;
    }

    private static Set<String> distinct(List<VideoApi.Video> videos, Function<VideoApi.Video, String> field) {
        Set<String> out = new LinkedHashSet<>();
        for (VideoApi.Video v : videos) out.add(field.apply(v));
        return out;
    }

    private static boolean matches(String chosen, String value) {
        return chosen == null || chosen.isEmpty() || chosen.equals(ALL) || chosen.equals(value);
    }

    /** Reads the search page the app fetched from a site and uploaded. */
    private Object search(StubServer.Call c) {
        String keyword = c.need("searchKeyword"), ad = c.str("adUniqueId");
        State s = state(c);
        if (s.searches >= freeSearches && ad == null) throw new StubServer.ApiError(SEARCH_LOCKED, "观看广告后可继续搜索");
        s.searches++;
        List<JsonObject> results = new ArrayList<>();
        String html = c.str("html") == null ? "" : c.str("html");
        for (Matcher m = RESULT.matcher(html); m.find(); ) {
            JsonObject info = new JsonObject();
            for (Matcher i = VideoApi.INFO.matcher(m.group(4)); i.find(); ) info.addProperty(i.group(1), i.group(2));
            results.add(obj("detail_link", URI.create(searchUrl()).resolve(m.group(1)).toString(), "name", m.group(2),
                    "img_url", m.group(3), "info", info));
        }
        if (ad != null) {
            s.reward = searchCoins;
            c.user.coins += searchCoins;
        }
        return obj("count", results.size(), "results", results, "search_keyword", keyword,
                "searchPaidBy", ad == null ? "FREE" : "AD", "searchRewardCoins", ad == null ? 0 : searchCoins,
                "searchDoubledCoins", ad == null ? 0 : searchCoins * 2);
    }

    /** The site's search page: the catalogue's videos whose title holds the keyword. */
    private void searchPage(HttpExchange ex) throws IOException {
        String query = ex.getRequestURI().getRawQuery();
        String wd = query == null || !query.startsWith("wd=") ? "" : URLDecoder.decode(query.substring(3), StandardCharsets.UTF_8);
        StringBuilder html = new StringBuilder("<html><body><ul class=\"results\">\n");
        for (VideoApi.Video v : server.video.catalogue) {
            if (wd.isEmpty() || !v.title().contains(wd)) continue;
            html.append("<li class=\"result\"><a href=\"/site/v/").append(v.id()).append("\" title=\"").append(v.title())
                    .append("\"><img src=\"\"></a><p class=\"actors\">").append(v.actors()).append("</p><p class=\"type\">")
                    .append(v.type()).append("</p><p class=\"update_status\">").append(v.status()).append("</p></li>\n");
        }
        VideoApi.send(ex, 200, "text/html;charset=UTF-8",
                html.append("</ul></body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }
}
