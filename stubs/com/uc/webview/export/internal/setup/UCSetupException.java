// Stand-in for the UC WebView SDK's setup failure (outside code): an error code and a message.
package com.uc.webview.export.internal.setup;

public class UCSetupException extends RuntimeException {
    private final int errCode;

    public UCSetupException(int errCode, String message) {
        super(message);
        this.errCode = errCode;
    }

    public int errCode() {
        return errCode;
    }
}
