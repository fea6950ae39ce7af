/*
 * Hears a link-mic being requested, succeeding and ending, and each refresh of its list.
 */
package com.alibaba.android.avbase.linkmic;

public interface LinkMicListener {
    void onLinkMicRequested(boolean a0);
    void onLinkMicSuccess();
    void onLinkMicEnd();
    void onLinkMicListDataRefresh(java.util.List<Long> a0);
}
