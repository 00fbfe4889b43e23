// Stand-in for the com.meishu ad SDK's LogSink service: where reported events go.
package com.meishu.sdk.core.router.service;

import com.meishu.sdk.core.router.log.EventBean;

public interface LogSink extends RouterService {
    void report(int level, EventBean event);
}
