// Stand-in for the com.meishu ad SDK's MsAdSlot (the ad request); the pieces here only pass it on.
package com.meishu.sdk.core.ad;

public class MsAdSlot {
}
