// Stand-in for the base framework's HTTP response (the maker's outside code): success and body.
package com.alibaba.doraemon.request;

public class Response {
    private final boolean success;
    private final byte[] body;

    Response(boolean success, byte[] body) {
        this.success = success;
        this.body = body;
    }

    public boolean isSuccess() {
        return success;
    }

    public RequestInputStream getResponseBody() {
        return new RequestInputStream(body);
    }

    long length() {
        return body.length;
    }
}
