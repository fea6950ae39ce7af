package com.alibaba.lightapp.runtime.ariver;

/**
 * Marks a plugin host of a mini app that runs isolated from its page: its plugins' context is the
 * application, and the page to act on is the container's top activity.
 */
public interface IsolateHelper {
}
