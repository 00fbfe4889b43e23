// Stand-in for the Umeng analytics SDK's event API (outside SDK, not served): events are
// kept in memory instead of being sent to Umeng.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MobclickAgent {
    private static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<>());

    public static void onEvent(Context context, String eventId) {
        onEvent(context, eventId, new HashMap<>());
    }

    public static void onEvent(Context context, String eventId, Map<String, String> params) {
        EVENTS.add(eventId + params);
    }

    public static List<String> getEvents() {
        return EVENTS;
    }
}
