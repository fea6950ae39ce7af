package com.alibaba.dingtalk.flutterinterface;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import unnamed.ServiceManager;

/** The Flutter module's service to the rest of the app: a Flutter page as a fragment, by its URL. */
public abstract class FlutterInterface {

    public static FlutterInterface getInstance() {
        return ServiceManager.getInstance().getService(FlutterInterface.class);
    }

    /** The fragment that shows the Flutter page of the URL, or null where there is none. */
    public abstract Fragment getFlutterFragment(Activity activity, String url);

    /** Hands the fragment of the URL's page to the callback once the engine has it ready. */
    public abstract void getFlutterFragmentAsync(Activity activity, String url, boolean preload, FlutterValueCallback<Fragment> callback);

    /** Opens the Flutter page of the link by its route; the fail-back hears when there is no page to open. */
    public void openPage(Activity activity, android.net.Uri uri, FlutterFailBack failBack) {
        if (activity == null || uri == null) {
            failBack.onFailBack("-1", "no page");
            return;
        }
        com.alibaba.dingtalk.launcherbase.MainModuleInterface.getInstance().openDeepLink(activity, uri, null);
    }
}
