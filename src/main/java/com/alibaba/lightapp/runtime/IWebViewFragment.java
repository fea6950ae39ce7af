package com.alibaba.lightapp.runtime;

/** A home tab that shows a web page (or a mini app): it reloads with a new URL. */
public interface IWebViewFragment {
    void refresh(String openUrl);
}
