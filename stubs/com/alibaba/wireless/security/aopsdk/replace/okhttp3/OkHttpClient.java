// Stand-in for the security SDK's OkHttp wrapper (outside code): builds the client through OkHttp itself.
package com.alibaba.wireless.security.aopsdk.replace.okhttp3;

public class OkHttpClient {
    public static class Builder {
        public static okhttp3.OkHttpClient build(okhttp3.OkHttpClient.Builder builder) {
            return builder.build();
        }
    }
}
