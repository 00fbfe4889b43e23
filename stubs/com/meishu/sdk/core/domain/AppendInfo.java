// Stand-in for the com.meishu ad SDK's AppendInfo: per-request counters and event timelines.
package com.meishu.sdk.core.domain;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class AppendInfo {
    public String fromId;
    public String curReqId;
    public long curAllTimes;
    private final Map<String, AtomicInteger> eventCounts = new ConcurrentHashMap<>();
    private final Map<String, LinkedHashMap<String, Long>> eventTimes = new ConcurrentHashMap<>();

    public int incrementAndGetEventCount(String key) {
        return eventCounts.computeIfAbsent(key, k -> new AtomicInteger()).incrementAndGet();
    }

    public LinkedHashMap<String, Long> getEventTimes(String key) {
        return eventTimes.computeIfAbsent(key, k -> new LinkedHashMap<>());
    }

    public String getFromId() {
        return fromId;
    }

    public long getCurAllTimes() {
        return curAllTimes;
    }

    public String getCurReqId() {
        return curReqId;
    }
}
