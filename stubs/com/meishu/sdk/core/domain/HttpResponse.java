// Stand-in for the com.meishu ad SDK's HttpResponse: status code and body of one request.
package com.meishu.sdk.core.domain;

public class HttpResponse<T> {
    private final int code;
    private final T body;

    public HttpResponse(int code, T body) {
        this.code = code;
        this.body = body;
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }

    public T getResponseBody() {
        return body;
    }
}
