// Stand-in for the com.meishu ad SDK's event-log settings: upload address, events to upload, flush
// intervals in seconds (foreground, background) and the batch limit; null means the default.
package com.meishu.sdk.core.domain;

public class LogBean {
    public String uploadUrl;
    public String[] uploadEvents;
    public Integer timeDur;
    public Integer backGroundTimeDur;
    public Integer limit;

    public String getUploadUrl() {
        return uploadUrl;
    }

    public String[] getUploadEvents() {
        return uploadEvents;
    }

    public Integer getTimeDur() {
        return timeDur;
    }

    public Integer getBackGroundTimeDur() {
        return backGroundTimeDur;
    }
}
