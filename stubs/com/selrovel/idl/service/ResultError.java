// Stand-in for the RPC runtime (outside code): the error that a remote call ended with.
package com.selrovel.idl.service;

public class ResultError {
    public final String code;
    public final String reason;

    public ResultError(String code, String reason) {
        this.code = code;
        this.reason = reason;
    }
}
