/*
 * Creates a fresh web view per fragment from the runtime entry. It binds that view to the document
 * interface only when addDocContainer is set. On destroy it unbinds under the same condition and
 * tears the web view and runtime entry down.
 */
package com.alibaba.lightapp.runtime.fragment.doc;

import com.alibaba.android.dingtalk.doc.WEDocInterface;
import com.alibaba.dingtalk.runtimebase.web.WebViewWrapper;

/**
 * doc编辑fragment
 *
 */
public class DocEditorFragment extends DocEditorBaseFragment {

    @Override
    public void setupWebView() {
        if (runtimeEntry != null && runtimeEntry.getWebViewWrapper() != null) {
            webViewWrapper = runtimeEntry.getWebViewWrapper();
        }
    }

    @Override
    public void releaseResources() {
        // Mirrors the check in attachDocView, so only a view that was bound gets unbound.
        if (addDocContainer){
            WEDocInterface.getInstance().unbindWebView(getActivity());
        }

        if (rimetWebView != null) {
            // The bridge is removed and the view detached before loading stops and the cache is
            // cleared. Destroying the view comes last.
            rimetWebView.removeSecureJavascriptInterface(WebViewWrapper.BRIDGE_NAME);
            rimetWebView.detachFromHost();
            rimetWebView.stopLoading();
            rimetWebView.clearCache(true);
            rimetWebView.destroyWebView();
        }
        if (runtimeEntry != null) {
            // The runtime entry created in init is destroyed along with its web view.
            runtimeEntry.handleDestroy();
        }
    }

    @Override
    public void attachDocView() {
        if (addDocContainer) {
            WEDocInterface.getInstance().bindWebView(getActivity(), webViewWrapper, activityRoot);
        }
    }


    @Override
    public void loadInitialUrl() {
        webViewWrapper.loadUrl(url);
    }

}
