// Stand-in for the Nest core's (outside code: the card engine's cross-platform core) error: a code
// and a message.
package com.dingtalk.nest.core;

public class NestError {
    public final String code;
    public final String message;

    public NestError() {
        this(null, null);
    }

    public NestError(String code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "NestError{code=" + code + ", message=" + message + "}";
    }
}
