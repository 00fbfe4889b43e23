// Stand-in for the com.meishu ad SDK's ad wrapper: the loaded ad's data.
package com.meishu.sdk.core.domain;

public class AdWrapper {
    public final Object data;

    public AdWrapper(Object data) {
        this.data = data;
    }
}
