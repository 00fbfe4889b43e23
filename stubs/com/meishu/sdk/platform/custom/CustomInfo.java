// Stand-in for the com.meishu ad SDK's CustomInfo (custom-ad settings); the pieces here only pass it on.
package com.meishu.sdk.platform.custom;

public class CustomInfo {
}
