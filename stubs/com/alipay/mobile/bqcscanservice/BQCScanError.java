// Stand-in for the Alipay scan SDK (outside code): an error of the scan camera or engine.
package com.alipay.mobile.bqcscanservice;

public class BQCScanError {
    public final int code;
    public final String message;

    public BQCScanError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
