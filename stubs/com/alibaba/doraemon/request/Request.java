// Stand-in for the base framework's HTTP request (the maker's outside code): fetches the address
// (http, https or file) off the main thread and hands the receiver the response on the main looper.
package com.alibaba.doraemon.request;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class Request {
    private String url;
    private ResponseReceiver receiver;

    public Request setRequestUrl(String url) {
        this.url = url;
        return this;
    }

    public Request setResponseReceiver(ResponseReceiver receiver) {
        this.receiver = receiver;
        return this;
    }

    /** Starts the fetch of the address set now, for the receiver set now. */
    public void start() {
        final String target = url;
        final ResponseReceiver answer = receiver;
        final Handler main = new Handler(Looper.getMainLooper());
        if (answer != null) {
            main.post(() -> answer.onRequestStarted(this));
        }
        new Thread(() -> {
            Response response;
            try {
                URLConnection connection = new URL(target).openConnection();
                int status = connection instanceof HttpURLConnection ? ((HttpURLConnection) connection).getResponseCode() : 200;
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        body.write(buffer, 0, n);
                    }
                }
                response = new Response(status >= 200 && status < 300, body.toByteArray());
            } catch (IOException | RuntimeException e) {
                response = new Response(false, new byte[0]);
            }
            final Response done = response;
            if (answer != null) {
                main.post(() -> {
                    answer.onProgressChange(this, done.length(), done.length());
                    answer.onRequestFinsh(this, done);
                });
            }
        }).start();
    }
}
