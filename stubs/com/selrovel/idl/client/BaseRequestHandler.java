// Stand-in for the RPC runtime (outside code): a RequestHandler that carries extra values which
// the caller puts on the request.
package com.selrovel.idl.client;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseRequestHandler<T> implements RequestHandler<T> {
    private final Map<String, Object> extras = new HashMap<>();

    public void put(String key, Object value) {
        extras.put(key, value);
    }

    public Object get(String key) {
        return extras.get(key);
    }
}
