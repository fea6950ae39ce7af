/*
 * Hosts a light-app web runtime in a workbench page and loads either a shortcut's url or the org's
 * oaHomePage into it. onCreateView makes a fresh runtime each time the view is made, tearing down
 * the one before, and loads the first address. onOrgChanged loads the new homepage only when no
 * shortcut is set, and load skips the address already shown. refresh, back and memory release act
 * on the current runtime's web view, and onDestroy tears the runtime down.
 */
package com.alibaba.android.oa.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.dingtalk.oabase.models.OrgMicroAPPObject;
import com.alibaba.dingtalk.oabase.models.ShortcutObject;
import com.alibaba.dingtalk.runtimebase.LightAppRuntimeReverseInterface;
import com.alibaba.dingtalk.runtimebase.web.WebViewWrapper;
import com.alibaba.lightapp.runtime.IRuntimeEntry;

import unnamed.LayoutIds;

/**
 * An org's own workbench homepage (oaHomePage), or a shortcut's page, in an embedded web runtime.
 */
public class CustomizedOAFragment extends OAContentFragment {
    /**
     * Replaced on every onCreateView; null until the first view is made, which the other methods
     * check.
     */
    public IRuntimeEntry runtimeEntry;
    public ShortcutObject shortcutObject;
    /**
     * The address last sent to the current web view; load compares against it.
     */
    public String loadedUrl;

    public static CustomizedOAFragment newInstance() {
        return new CustomizedOAFragment();
    }

    public static CustomizedOAFragment newInstanceForShortcut(ShortcutObject shortcutObject) {
        CustomizedOAFragment fragment = new CustomizedOAFragment();
        fragment.shortcutObject = shortcutObject;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.oa_web_fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState);
        // A view made again, for example after the pager detached this page, would otherwise leave
        // the old runtime alive.
        if (runtimeEntry != null) {
            runtimeEntry.handleDestroy();
        }
        // Cleared because the new web view shows nothing yet; without this, load would skip the
        // address the old view had shown.
        loadedUrl = null;
        runtimeEntry = LightAppRuntimeReverseInterface.getInterfaceImpl().createRuntimeEntry(getContext());
        root.addView(runtimeEntry.getWebViewWrapper(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A shortcut's url wins over the org's homepage; with neither set, load gets null and does
        // nothing.
        load(shortcutObject != null ? shortcutObject.url : orgObject != null ? orgObject.oaHomePage : null);
        return root;
    }

    private void load(String url) {
        WebViewWrapper webView = runtimeEntry == null ? null : runtimeEntry.getWebViewWrapper();
        // Empty addresses and the one already loaded are skipped, so repeated notices of the same
        // org do not reload the page.
        if (webView != null && !TextUtils.isEmpty(url) && !url.equals(loadedUrl)) {
            loadedUrl = url;
            webView.loadUrl(url);
        }
    }

    @Override
    public void onOrgChanged(OrgMicroAPPObject org, boolean showRedDot) {
        orgObject = org;
        // A shortcut page keeps its own url when the org changes; only the org is remembered.
        if (shortcutObject == null) {
            load(org.oaHomePage);
        }
    }

    @Override
    public void refresh() {
        if (runtimeEntry != null && runtimeEntry.getWebViewWrapper() != null) {
            runtimeEntry.getWebViewWrapper().reload();
        }
    }

    /** Goes back in the page's history first. */
    public boolean onBackPressed() {
        // Returns true only when the web view had history to go back to, which tells the caller
        // the press was used.
        WebViewWrapper webView = runtimeEntry == null ? null : runtimeEntry.getWebViewWrapper();
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public void releaseMemory() {
        if (runtimeEntry != null && runtimeEntry.getWebViewWrapper() != null) {
            runtimeEntry.getWebViewWrapper().clearCache(false);
        }
    }

    @Override
    public void onDestroy() {
        // The runtime is torn down before the fragment's own destruction runs.
        if (runtimeEntry != null) {
            runtimeEntry.handleDestroy();
        }
        super.onDestroy();
    }
}
