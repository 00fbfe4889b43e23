// Stand-in for the com.meishu ad SDK's HttpCallback.
package com.meishu.sdk.core.utils;

import com.meishu.sdk.core.domain.HttpResponse;

import java.io.IOException;

public interface HttpCallback {
    void onResponse(HttpResponse<byte[]> response) throws IOException;

    void onFailure(IOException e);
}
