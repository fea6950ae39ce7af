/*
 * Shows a mini app on a home tab and passes the home host to the app and page instances it
 * creates. createWithUrl stores the URL under "open_url". onCreate reads it back and parseBundle
 * fills appId, page and query, which the base class reads through the getters. setOpenUrl and
 * refresh switch to a new URL by parsing it again and calling reload. setNuvaContext must supply a
 * NuvaHomeHost before bindAppInstance and bindPageInstance are called, otherwise those bindings do
 * nothing.
 */
package com.alibaba.lightapp.runtime.home.fragment;

import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.ariver.app.api.Page;
import com.alibaba.lightapp.runtime.IWebViewFragment;
import com.alibaba.lightapp.runtime.ariver.instance.TheOneAppInstance;
import com.alibaba.lightapp.runtime.ariver.instance.TheOnePageInstance;
import com.alibaba.lightapp.runtime.miniapp.IMiniAppInstance;
import com.alibaba.lightapp.runtime.miniapp.IMiniPageInstance;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import dingtalk.alipay.mobile.h5container.api.H5Page;

import unnamed.H5PageInstance;
import unnamed.NuvaAwareMiniAppInstance;
import unnamed.NuvaHomeHost;
import unnamed.UrlBundleParser;

/**
 * Home tab hosting a mini app taken from an open URL. The URL is parsed into app id, page and
 * query, which are exposed through getAppId, getPage and getQuery.
 */
public class HomeMiniAppFragment extends AbsMiniAppBaseFragment implements IWebViewFragment {
    /**
     * When this is set and support accepts a method's key, every method except the constructor
     * dispatches its arguments instead of running its own body.
     */
    private static transient IpChange $ipChange;

    /**
     * The last URL accepted. setOpenUrl compares against it to skip reloading an unchanged URL.
     */
    public String openUrl;
    public String appId;
    public String page;
    public String query;

    /**
     * Kept as a plain Object. The bind methods act only when it is a NuvaHomeHost, so null or any
     * other type turns binding off.
     */
    public Object nuvaContext;

    public static HomeMiniAppFragment createWithUrl(String url) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-569360858")) {
            return (HomeMiniAppFragment) change.ipc$dispatch("-569360858", new Object[] { url });
        }
        HomeMiniAppFragment fragment = new HomeMiniAppFragment();
        Bundle bundle = new Bundle();
        bundle.putString("open_url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    public HomeMiniAppFragment() {
    }

    @Override
    public View getContentView() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "194970125")) {
            return (View) change.ipc$dispatch("194970125", new Object[] { this });
        }
        return null;
    }

    @Override
    public void bindAppInstance(@NonNull IMiniAppInstance appInstance) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1622322419")) {
            change.ipc$dispatch("-1622322419", new Object[] { this, appInstance });
            return;
        }
        // Bindings made before setNuvaContext, or with a host of another type, return here and are
        // not retried later.
        if (!(nuvaContext instanceof NuvaHomeHost)) {
            return;
        }
        // TheOneAppInstance receives the host itself, while NuvaAwareMiniAppInstance receives only
        // the host's getNuvaContext(). Other instance types are left unbound.
        NuvaHomeHost context = (NuvaHomeHost) nuvaContext;
        if (appInstance instanceof TheOneAppInstance) {
            ((TheOneAppInstance) appInstance).setNuvaProvider(context);
        } else if (appInstance instanceof NuvaAwareMiniAppInstance && context != null) {
            ((NuvaAwareMiniAppInstance) appInstance).setNuvaContext(context.getNuvaContext());
        }
    }

    @Override
    public void bindPageInstance(IMiniPageInstance miniPageInstance) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1709741592")) {
            change.ipc$dispatch("1709741592", new Object[] { this, miniPageInstance });
            return;
        }
        if (!(nuvaContext instanceof NuvaHomeHost)) {
            return;
        }
        NuvaHomeHost context = (NuvaHomeHost) nuvaContext;
        // For TheOnePageInstance, only an H5Page is attached to the host. Any other Page type is
        // ignored.
        if (miniPageInstance instanceof TheOnePageInstance) {
            Page page = ((TheOnePageInstance) miniPageInstance).getPage();
            if (page instanceof H5Page) {
                context.attachH5Page((H5Page) page);
            }
        } else if (miniPageInstance instanceof H5PageInstance) {
            context.attachH5Page(((H5PageInstance) miniPageInstance).getH5Page());
        }
    }

    public final void parseBundle() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "533667446")) {
            change.ipc$dispatch("533667446", new Object[] { this });
            return;
        }
        // A null parse result returns early and leaves the previous appId, page and query
        // unchanged.
        BaseBundle bundle = UrlBundleParser.parse(openUrl);
        if (bundle == null) {
            return;
        }
        this.appId = bundle.getString("miniAppId");
        // The app id falls back from "miniAppId" to "appId" to "ddAppId". For example, a bundle
        // with appId and ddAppId but no miniAppId ends with the appId value.
        if (TextUtils.isEmpty(this.appId)) {
            this.appId = bundle.getString("appId");
        }
        if (TextUtils.isEmpty(this.appId)) {
            this.appId = bundle.getString("ddAppId");
        }
        // Page and query are always overwritten. A URL without them leaves whatever getString
        // returns for a missing key, usually null.
        this.page = bundle.getString("page");
        this.query = bundle.getString("query");
    }

    public void setOpenUrl(String openUrl, boolean refresh) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-72141235")) {
            change.ipc$dispatch("-72141235", new Object[] { this, openUrl, refresh });
            return;
        }
        // A null or empty URL is ignored and keeps the current app.
        if (TextUtils.isEmpty(openUrl)) {
            return;
        }
        // For example, passing the current URL with refresh false does nothing, while refresh true
        // parses it again and reloads. Any different URL always reloads.
        if (refresh || !openUrl.equals(this.openUrl)) {
            this.openUrl = openUrl;
            parseBundle();
            reload();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-12033187")) {
            change.ipc$dispatch("-12033187", new Object[] { this, savedInstanceState });
            return;
        }
        super.onCreate(savedInstanceState);
        // Without arguments, openUrl keeps any value set earlier through setOpenUrl, and
        // parseBundle still runs on it.
        if (getArguments() != null) {
            this.openUrl = getArguments().getString("open_url");
        }
        parseBundle();
    }

    @Override
    public String getAppId() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1424361597")) {
            return (String) change.ipc$dispatch("1424361597", new Object[] { this });
        }
        return appId;
    }

    @Override
    public String getPage() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-2002767311")) {
            return (String) change.ipc$dispatch("-2002767311", new Object[] { this });
        }
        return page;
    }

    @Override
    public String getQuery() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-406318039")) {
            return (String) change.ipc$dispatch("-406318039", new Object[] { this });
        }
        return query;
    }

    public void setNuvaContext(Object nuvaContext) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-425989809")) {
            change.ipc$dispatch("-425989809", new Object[] { this, nuvaContext });
            return;
        }
        this.nuvaContext = nuvaContext;
    }

    @Override
    public void refresh(String openUrl) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "413313383")) {
            change.ipc$dispatch("413313383", new Object[] { this, openUrl });
            return;
        }
        // Passes false, so refreshing with the URL already shown does not reload.
        setOpenUrl(openUrl, false);
    }
}
