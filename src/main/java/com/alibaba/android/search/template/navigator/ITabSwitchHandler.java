package com.alibaba.android.search.template.navigator;

/** A search page that switches to the tab of a tab code. */
public interface ITabSwitchHandler {
    void switchTab(int tabCode);
}
