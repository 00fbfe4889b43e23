// Stand-in for the com.meishu ad SDK's AdType: an ad type with its reported number.
package com.meishu.sdk.core.ad;

public interface AdType {
    int value();
}
