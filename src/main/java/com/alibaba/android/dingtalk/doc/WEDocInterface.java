package com.alibaba.android.dingtalk.doc;

import android.app.Activity;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The document module's service to the web containers: which web view shows the document editor
 * of an activity (one each), and whether that editor is the activity's root page.
 */
public class WEDocInterface {
    private static final WEDocInterface INSTANCE = new WEDocInterface();
    private final Map<Activity, WeakReference<View>> boundWebViews = new WeakHashMap<>();
    private final Map<Activity, Boolean> rootEditors = new WeakHashMap<>();

    public static WEDocInterface getInstance() {
        return INSTANCE;
    }

    /** Binds the activity's document editor to the web view; a later bind replaces an earlier one. */
    public synchronized void bindWebView(Activity activity, View webView, boolean activityRoot) {
        if (activity == null || webView == null) {
            return;
        }
        boundWebViews.put(activity, new WeakReference<>(webView));
        rootEditors.put(activity, activityRoot);
    }

    public synchronized void unbindWebView(Activity activity) {
        boundWebViews.remove(activity);
        rootEditors.remove(activity);
    }

    /** The web view bound to the activity's editor, or null. */
    public synchronized View getBoundWebView(Activity activity) {
        WeakReference<View> ref = boundWebViews.get(activity);
        return ref == null ? null : ref.get();
    }

    /** Whether the activity's editor is its root page. */
    public synchronized boolean isActivityRoot(Activity activity) {
        return Boolean.TRUE.equals(rootEditors.get(activity));
    }

    /** The editor's page came back; with focus, its keyboard may come back too. */
    public void onWebViewResume(Activity activity, boolean hasFocus) {
        View webView = getBoundWebView(activity);
        if (webView != null && hasFocus) {
            webView.requestFocus();
        }
    }

    private final java.util.Set<Long> docMessages = java.util.Collections.newSetFromMap(new java.util.concurrent.ConcurrentHashMap<>());

    /** A chat shows the message: one that links a document (extension "sp_doc_url") is kept, so its editor can be made ready. */
    public void handleMessage(com.alibaba.wukong.im.Message message) {
        if (message != null && message.extension("sp_doc_url") != null) {
            docMessages.add(message.messageId());
        }
    }

    /** Whether a chat showed the message as one that links a document. */
    public boolean isDocMessage(long messageId) {
        return docMessages.contains(messageId);
    }
}
