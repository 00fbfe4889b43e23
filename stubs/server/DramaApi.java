// Stands in for the app's server: its private-drama calls (drama/*) and drama history, see
// StubServer. A small catalogue of categories: the first is open to all, one is unlocked by reward
// ads, one by a paid order. Unlocks and orders are kept per user; an order counts as paid
// only when the billing service (the Alipay stand-in) holds its payment.
package server;

import static server.StubServer.LOGIN;
import static server.StubServer.fail;
import static server.StubServer.obj;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DramaApi {
    /** adCount > 0: unlocked by that many reward ads; prices set: unlocked by a paid order; neither: open. */
    private record Category(long id, String name, int adCount, Map<String, Double> prices) {
        boolean open() {
            return adCount == 0 && prices.isEmpty();
        }
    }

    private static final class Order {
        final String id, user;
        final long categoryId;
        boolean paid;

        Order(String id, String user, long categoryId) {
            this.id = id;
            this.user = user;
            this.categoryId = categoryId;
        }
    }

    private final List<Category> categories = List.of(
            new Category(1, "甜宠", 0, Map.of()),
            new Category(2, "逆袭", 3, Map.of()),
            new Category(3, "悬疑", 0, Map.of("recharge", 9.9, "retain", 6.9, "abandonCouponRetain", 4.9)));
    /** Per user: unlocked category ids, ad ids watched per category, click and paid-unlock counts. */
    private final Map<String, Set<Long>> unlocked = new HashMap<>();
    private final Map<String, Set<String>> watched = new HashMap<>();
    private final Map<String, Integer> clicks = new HashMap<>(), paidUnlocks = new HashMap<>();
    private final Map<String, Order> orders = new HashMap<>();
    private final StubServer server;

    DramaApi(StubServer server) {
        this.server = server;
        server.get("drama/taohaopian", LOGIN, c -> obj("banners", List.of(
                obj("id", 1, "imageUrl", "", "sortOrder", 1, "jumpType", "drama", "dramaId", 101),
                obj("id", 2, "imageUrl", "", "sortOrder", 2, "jumpType", "drama", "dramaId", 201)),
                "privatePosterImageUrl", ""));
        server.get("drama/privatePosterCategories", LOGIN, c -> categories.stream().map(cat -> obj("id", cat.id,
                "name", cat.name, "imageUrl", "", "sortOrder", cat.id, "dramaCount", 2)).toList());
        server.post("drama/listByCategory", LOGIN, c -> {
            Category cat = category(c);
            if (!unlockedOf(c.user.id).contains(cat.id)) throw fail("分类未解锁");
            List<Object> list = new ArrayList<>();
            for (int i = 1; i <= 2; i++) {
                long dramaId = cat.id * 100 + i;
                list.add(obj("dramaId", dramaId, "dramaTitle", cat.name + i, "shortSource", "", "coverImage", "",
                        "categoryId", cat.id, "tags", cat.name + ",短剧", "score", 8.0, "description", "",
                        "totalEpisodes", 10, "heatValue", 12000 * i, "episodeId", dramaId * 100 + 1,
                        "episodeTitle", "第1集", "episodeIndex", 1,
                        "episodeVideoUrl", server.getBaseUrl().replace("/api/", "/media/" + dramaId + "/0/1.m3u8"),
                        "episodeDuration", 60, "episodeIsFree", i == 1));
            }
            return list;
        });
        server.post("drama/privateUnlock/click", LOGIN, c -> {
            Category cat = category(c);
            String user = c.user.id;
            clicks.merge(user, 1, Integer::sum);
            Set<Long> ids = unlockedOf(user);
            boolean payable = !cat.prices.isEmpty();
            return obj("categoryId", cat.id, "categoryUnlocked", ids.contains(cat.id),
                    "allCategoriesUnlocked", ids.size() == categories.size(), "totalClickCount", clicks.get(user),
                    "paidUnlockCount", paidUnlocks.getOrDefault(user, 0), "unlockedCategoryCount", ids.size(),
                    "unlockStage", payable ? 1 : null, "rechargeAmount", cat.prices.get("recharge"),
                    "retainAmount", cat.prices.get("retain"),
                    "abandonCouponRetainAmount", cat.prices.get("abandonCouponRetain"),
                    "adUnlockEnabled", cat.adCount > 0, "adRequiredCount", cat.adCount,
                    "adWatchedCount", watched(user, cat.id).size(), "unlockedCategoryIds", ids,
                    "totalCategoryCount", categories.size());
        });
        server.post("drama/privateUnlock/unlockByAd", LOGIN, c -> {
            Category cat = category(c);
            if (cat.adCount == 0) throw fail("该分类不支持广告解锁");
            JsonElement ids = c.body.get("adUniqueIds");
            if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().isEmpty()) {
                throw fail("adUniqueIds不能为空");
            }
            Set<String> seen = watched(c.user.id, cat.id);
            ids.getAsJsonArray().forEach(id -> seen.add(id.getAsString()));
            Set<Long> open = unlockedOf(c.user.id);
            if (seen.size() >= cat.adCount) open.add(cat.id);
            return obj("unlocked", open.contains(cat.id), "categoryId", cat.id, "unlockedCategoryCount", open.size());
        });
        server.post("drama/privateUnlock/createOrder", LOGIN, c -> {
            Category cat = category(c);
            String priceType = c.need("priceType");
            c.need("purchaseSource");
            Double amount = cat.prices.get(priceType);
            if (amount == null) throw fail("价格档位不存在");
            Order order = new Order("PD" + (orders.size() + 1), c.user.id, cat.id);
            orders.put(order.id, order);
            return obj("orderId", order.id, "paymentData", "out_trade_no=" + order.id + "&total_amount=" + amount,
                    "payType", "ALIPAY", "payWay", "APP", "payAmount", amount, "unlockStage", 1,
                    "priceType", priceType);
        });
        server.post("drama/privateUnlock/confirmPay", LOGIN, c -> {
            Order order = orders.get(c.need("orderId"));
            if (order == null || !order.user.equals(c.user.id)) throw fail("订单不存在");
            if (!order.paid && PayTask.isPaid(order.id)) {
                order.paid = true;
                unlockedOf(order.user).add(order.categoryId);
                paidUnlocks.merge(order.user, 1, Integer::sum);
            }
            return obj("paid", order.paid, "categoryUnlocked", unlockedOf(order.user).contains(order.categoryId),
                    "categoryId", order.categoryId, "orderId", order.id);
        });
        server.post("history/add/history", LOGIN, c -> {
            c.need("dramaId");
            return true;
        });
    }

    /** The categories the user may watch: the open ones and those unlocked. */
    public Set<Long> unlocked(String user) {
        synchronized (server) {
            return Set.copyOf(unlockedOf(user));
        }
    }

    /** Whether id names a drama of a category's list: VideoApi serves its stream with the videos'. */
    boolean isDrama(String id) {
        long n = Long.parseLong(id);
        return n % 100 >= 1 && n % 100 <= 2 && categories.stream().anyMatch(cat -> cat.id == n / 100);
    }

    private Set<Long> unlockedOf(String user) {
        return unlocked.computeIfAbsent(user, k -> {
            Set<Long> ids = new HashSet<>();
            categories.stream().filter(Category::open).forEach(cat -> ids.add(cat.id));
            return ids;
        });
    }

    private Set<String> watched(String user, long categoryId) {
        return watched.computeIfAbsent(user + "/" + categoryId, k -> new HashSet<>());
    }

    private Category category(StubServer.Call c) {
        long id = Long.parseLong(c.need("categoryId"));
        return categories.stream().filter(cat -> cat.id == id).findFirst().orElseThrow(() -> fail("分类不存在"));
    }
}
