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

    /** The module's implementation (getInstance under its other name). */
    public static FlutterInterface getInterfaceImpl() {
        return getInstance();
    }

    /** Told when a Flutter page could not be opened. */
    public interface OpenPageCallback {
        void onError(String errorCode, String errorMsg);
    }

    /** Opens the Flutter page of the URI as a view intent; the callback hears when nothing opens it. */
    public void openPage(android.content.Context context, android.net.Uri uri, OpenPageCallback callback) {
        if (context == null || uri == null) {
            if (callback != null) {
                callback.onError("-1", "no context or uri");
            }
            return;
        }
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, uri);
        if (!(context instanceof Activity)) {
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            if (callback != null) {
                callback.onError("-2", "no page opens " + uri);
            }
        }
    }

    /** Opens the Flutter page of the link by its route; the fail-back hears when there is no page to open. */
    public void openPage(Activity activity, android.net.Uri uri, FlutterFailBack failBack) {
        if (activity == null || uri == null) {
            failBack.onFailBack("-1", "no page");
            return;
        }
        com.alibaba.dingtalk.launcherbase.MainModuleInterface.getInstance().openDeepLink(activity, uri, null);
    }
}
