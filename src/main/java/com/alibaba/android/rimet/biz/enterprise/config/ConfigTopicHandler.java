package com.alibaba.android.rimet.biz.enterprise.config;

/**
 * Handles the messages of one enterprise config topic: compile tells whether the handler is
 * built in, start runs once before the first message, handle takes each message.
 */
public interface ConfigTopicHandler {
    boolean compile();

    void start();

    void handle(String message);
}
