// Stand-in for the base framework's response body stream (the maker's outside code).
package com.alibaba.doraemon.request;

import java.io.ByteArrayInputStream;

public class RequestInputStream extends ByteArrayInputStream {
    public RequestInputStream(byte[] body) {
        super(body);
    }
}
