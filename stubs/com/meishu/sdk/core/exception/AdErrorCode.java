// Stand-in for the com.meishu ad SDK's ad error codes (the one the pieces report).
package com.meishu.sdk.core.exception;

public enum AdErrorCode {
    RENDER_ERROR
}
