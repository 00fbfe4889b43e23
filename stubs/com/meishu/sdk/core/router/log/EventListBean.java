// Stand-in for the com.meishu ad SDK's EventListBean: the common parameters and events of one log file.
package com.meishu.sdk.core.router.log;

import java.util.Map;

public class EventListBean {
    public final Map common;
    public final EventBean[] events;

    public EventListBean(Map common, EventBean[] events) {
        this.common = common;
        this.events = events;
    }
}
