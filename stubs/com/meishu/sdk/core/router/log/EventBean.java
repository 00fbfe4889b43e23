// Stand-in for the com.meishu ad SDK's EventBean: one event-log record, serialised with Gson.
package com.meishu.sdk.core.router.log;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class EventBean {
    public String event;
    public Map<String, Object> data = new HashMap<>();
    public String app_id;
    public String pid;
    public String uuid;
    public String network;
    public String adn;
    public int ad_type;
    public long all_times;
    public LinkedHashMap<String, Long> timeline;
    public long msec = System.currentTimeMillis();

    public void put2Data(String key, Object value) {
        data.put(key, value);
    }

    public EventBean init(String event, LinkedHashMap<String, Long> timeline) {
        this.event = event;
        this.timeline = timeline;
        return this;
    }
}
