package com.alibaba.lightapp.runtime.immerse;

/** A web view that scrolls inside its page, and knows whether the inner scroll is at its top. */
public interface IWebviewInnerScrollHelper {
    boolean isCurrentScrollTopInner();
}
