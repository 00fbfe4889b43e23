// Stand-in for the com.meishu ad SDK's loader error codes (the one the pieces report).
package com.meishu.sdk.core.exception;

public class ErrorCode {
    public static final int TIMEOUT = 408;
}
