package com.selrovel.protocol.core;

import java.util.HashMap;
import java.util.Map;

/** A response of the app's long link: its message id, headers and body. */
public class Response {
    private final String id;
    private final Map<String, String> headers;
    private final byte[] body;

    public Response(String id, Map<String, String> headers, byte[] body) {
        this.id = id;
        this.headers = headers == null ? new HashMap<>() : headers;
        this.body = body == null ? new byte[0] : body;
    }

    public String getId() {
        return id;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public byte[] getBody() {
        return body;
    }
}
