// Replacement for fastjson's (outside code) parse failure, thrown by JSON's parse methods here.
package com.alibaba.fastjson;

public class JSONException extends RuntimeException {
    public JSONException(String message, Throwable cause) {
        super(message, cause);
    }
}
