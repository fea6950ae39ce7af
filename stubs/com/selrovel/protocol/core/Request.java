// Stand-in for the RPC runtime's request options (outside code): a call's time-out. The in-process
// server answers at once, so nothing waits on it.
package com.selrovel.protocol.core;

public class Request {
    /** Builds a call's options. */
    public static class Builder {
        private int timeoutMillis;

        public Builder timeout(int timeoutMillis) {
            this.timeoutMillis = timeoutMillis;
            return this;
        }
    }
}
