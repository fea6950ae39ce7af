/*
 * Reuses web views across fragment instances through WebViewCache, keyed by url. setupWebView
 * takes a cached wrapper and detaches it from its old parent, or else takes the runtime entry's
 * wrapper and caches it. The static isCached flag makes loadInitialUrl and attachDocView skip
 * loading and binding for a reused view. releaseResources is empty and onDestroyView only
 * unregisters the bridge, so the web view outlives the fragment.
 */
package com.alibaba.lightapp.runtime.fragment.doc;

import android.view.ViewGroup;

import com.alibaba.android.dingtalk.doc.WEDocInterface;
import com.alibaba.dingtalk.runtimebase.web.WebViewWrapper;

import unnamed.WebViewCache;

/**
 * 带 WebView 缓存的 doc编辑fragment
 *
 */
public class DocEditorCacheFragment extends DocEditorBaseFragment {
    /**
     * Static, so it is shared by all instances and reflects the most recent setupWebView call.
     */
    public static boolean isCached; //是否是缓存live的webview

    @Override
    public void onDestroyView() {
        if (rimetWebView != null) {
            //解除JS接口注册
            rimetWebView.removeSecureJavascriptInterface(WebViewWrapper.BRIDGE_NAME);
        }
        super.onDestroyView();
    }

    @Override
    public void setupWebView() {
        // 优先复用已缓存的WebView
        isCached = WebViewCache.get(url) != null;
        if (isCached){
            webViewWrapper = WebViewCache.get(url);
            // A view that still has a parent cannot be added again; Android throws
            // IllegalStateException. Base init calls addView right after this.
            if (null != webViewWrapper.getParent() && webViewWrapper.getParent() instanceof ViewGroup){
                ((ViewGroup)webViewWrapper.getParent()).removeView(webViewWrapper);
            }
        }else {
            // If the runtime entry has no wrapper, webViewWrapper stays null and nothing is
            // cached.
            if (runtimeEntry != null && runtimeEntry.getWebViewWrapper() != null) {
                webViewWrapper = runtimeEntry.getWebViewWrapper();
                WebViewCache.put(url,webViewWrapper);
            }
        }
    }

    @Override
    public void loadInitialUrl() {
        if (!isCached) {
            webViewWrapper.loadUrl(url);
        }
    }

    @Override
    public void attachDocView() {
        if (!isCached) {
            WEDocInterface.getInstance().bindWebView(getActivity(), webViewWrapper, activityRoot);
        }
    }
    
    @Override
    public void releaseResources() {
    }

}
