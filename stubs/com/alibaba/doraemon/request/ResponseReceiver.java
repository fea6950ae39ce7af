// Stand-in for the base framework's request listener (the maker's outside code).
package com.alibaba.doraemon.request;

public interface ResponseReceiver {
    void onRequestStarted(Request request);

    void onProgressChange(Request request, long current, long total);

    void onRequestFinsh(Request request, Response response);
}
