// Stand-in for the com.meishu ad SDK's ServiceMiddleware: the cached log sink that LogReporter fills.
package com.meishu.sdk.base.middleware;

import com.meishu.sdk.core.router.service.LogSink;

public class ServiceMiddleware {
    public static volatile LogSink logSink;
}
