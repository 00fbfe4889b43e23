// Stand-in for the com.meishu ad SDK's ad-source info of a request (which network, app and position).
package com.meishu.sdk.core.domain;

public class SdkAdInfo {
    public String sdk;
    public String app_id;
    public String pid;
    public String accept_id;
    public AppendInfo appendInfo;

    public String getSdk() {
        return sdk;
    }

    public String getApp_id() {
        return app_id;
    }

    public String getPid() {
        return pid;
    }

    public String getAccept_id() {
        return accept_id;
    }

    public AppendInfo getAppendInfo() {
        return appendInfo;
    }
}
