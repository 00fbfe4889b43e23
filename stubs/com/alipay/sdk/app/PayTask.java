// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), a billing service that can't be had.
// No payment is made: an order (its out_trade_no in the order string) stays unpaid, answered as
// cancelled ("6001"), unless a test's own call lets the user pay ("9000"); an order string without
// one has no known result ("6004"). Only resultStatus is answered: the app has its own words when
// memo is absent.
// The billing service's record of paid trades is what the stand-in server asks when the app
// confirms a payment.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class PayTask {
    private static final Set<String> PAID = ConcurrentHashMap.newKeySet();
    /** Test hook: whether the user completes the payments asked for; never set by the app. */
    public static volatile boolean userPays;

    public PayTask(Activity activity) {
    }

    /**
     * Returns at once without a payment screen, unlike the real payV2, which blocks while the user
     * pays.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        String tradeNo = field(orderInfo, "out_trade_no");
        if (tradeNo == null) return Map.of("resultStatus", "6004");
        if (!userPays) return Map.of("resultStatus", "6001");
        PAID.add(tradeNo);
        return Map.of("resultStatus", "9000");
    }

    /** Whether the billing service holds a payment for this trade. */
    public static boolean isPaid(String tradeNo) {
        return PAID.contains(tradeNo);
    }

    private static String field(String orderInfo, String key) {
        for (String pair : orderInfo.split("&")) {
            if (pair.startsWith(key + "=")) return pair.substring(key.length() + 1);
        }
        return null;
    }
}
