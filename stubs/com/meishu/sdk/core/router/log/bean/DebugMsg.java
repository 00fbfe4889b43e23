// Stand-in for the com.meishu ad SDK's DebugMsg: an event that keeps its own name at any level.
package com.meishu.sdk.core.router.log.bean;

import com.meishu.sdk.core.router.log.EventBean;

public class DebugMsg extends EventBean {
}
