package com.alibaba.dingtalk.launcherbase;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/** The main module's flags and texts, read from the remote configuration by module and key. */
public class MainModuleInterface {
    private static final MainModuleInterface INSTANCE = new MainModuleInterface();

    public static MainModuleInterface getInstance() {
        return INSTANCE;
    }

    public boolean checkFlag(String module, String key, boolean defaultValue) {
        return GaeaConfigInterface.getInstance().getBooleanValue(module, key, defaultValue);
    }

    public String selectText(String module, String key, String defaultValue) {
        return GaeaConfigInterface.getInstance().getString(module, key, defaultValue);
    }

    /** Opens a link in the app: a view intent of the uri, with the extras given. */
    public void openDeepLink(android.app.Activity activity, android.net.Uri uri, android.os.Bundle extras) {
        if (activity == null || uri == null) {
            return;
        }
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, uri);
        if (extras != null) {
            intent.putExtras(extras);
        }
        try {
            activity.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            android.util.Log.w("MainModuleInterface", "no activity opens " + uri);
        }
    }

    public boolean getBooleanConfig(String module, String key, boolean defaultValue) {
        return checkFlag(module, key, defaultValue);
    }

    public String getStringConfig(String module, String key, String defaultValue) {
        return selectText(module, key, defaultValue);
    }

    /** Whether the main module has started (the app's start has run). */
    public boolean isReady() {
        return unnamed.AppContextHolder.getInstance().getContext() != null;
    }

    /** Opens the page whose address the bundle holds under "url", from the activity. */
    public void onActivityRestored(android.app.Activity activity, android.os.Bundle bundle) {
        String url = bundle == null ? null : bundle.getString("url");
        if (url != null) {
            com.alibaba.dingtalk.runtimebase.web.WebViewInterface.getInstance().openUrl(activity, url, bundle);
        }
    }

    private final com.alibaba.android.dingtalk.userbase.PwdManageInterface pwdManager = new com.alibaba.android.dingtalk.userbase.PwdManageInterface();

    /** The screen-lock passcode manager. */
    public com.alibaba.android.dingtalk.userbase.PwdManageInterface getPwdManager() {
        return pwdManager;
    }

    /** Closes an activity that needs a signed-in user when no user is signed in. */
    public void onActivityDestroyed(android.app.Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    public static MainModuleInterface getInterfaceImpl() {
        return getInstance();
    }

    /** Opens a link that came from outside the app's own pages; the same as openDeepLink here. */
    public void handleDeepLink(android.app.Activity activity, android.net.Uri uri, android.os.Bundle extras) {
        openDeepLink(activity, uri, extras);
    }
    /** Opens the grid of all the pictures, with the one given picked. */
    public void showPhotoArray(android.app.Activity activity, com.alibaba.laiwang.photokit.browser.PhotoObject[] photos,
            com.alibaba.laiwang.photokit.browser.PhotoObject current, android.os.Bundle extras) {
        android.os.Bundle args = extras == null ? new android.os.Bundle() : new android.os.Bundle(extras);
        args.putSerializable("photoList", photos);
        args.putInt("index", indexOf(photos, current));
        openDeepLink(activity, android.net.Uri.parse("dingtalk://dingtalkclient/page/photo_grid"), args);
    }

    public void showPhoto(android.app.Activity activity, com.alibaba.laiwang.photokit.browser.PhotoObjectsFetcher fetcher,
            com.alibaba.laiwang.photokit.browser.PhotoObject current, android.os.Bundle extras) {
        android.os.Bundle args = extras == null ? new android.os.Bundle() : new android.os.Bundle(extras);
        args.putSerializable("photoList_fetcher", fetcher);
        openDeepLink(activity, android.net.Uri.parse("dingtalk://dingtalkclient/page/photo_grid"), args);
    }

    public void showEncryptedPhoto(android.app.Activity activity, com.alibaba.laiwang.photokit.browser.EncryptPhotoObjectsFetcher fetcher,
            com.alibaba.wukong.im.Message message, android.os.Bundle extras) {
        showPhoto(activity, fetcher, null, extras);
    }

    /** Opens the photo browser on the pictures, at the current one, with the browser's options as extras. */
    public void showPhotoList(android.app.Activity activity, com.alibaba.laiwang.photokit.browser.PhotoObject[] photos,
                              com.alibaba.laiwang.photokit.browser.PhotoObject current, boolean showRemove, android.os.Bundle extras) {
        android.os.Bundle args = extras == null ? new android.os.Bundle() : new android.os.Bundle(extras);
        args.putSerializable("photoList", photos);
        args.putInt("index", indexOf(photos, current));
        args.putBoolean("showRemove", showRemove);
        openDeepLink(activity, android.net.Uri.parse("dingtalk://dingtalkclient/page/photo_grid"), args);
    }

    /** The first picture that is the current one, or has its link; 0 when none is. */
    private static int indexOf(com.alibaba.laiwang.photokit.browser.PhotoObject[] photos,
                               com.alibaba.laiwang.photokit.browser.PhotoObject current) {
        int index = 0;
        if (photos != null && current != null) {
            for (int i = photos.length - 1; i >= 0; i--) {
                if (photos[i] == current || (photos[i] != null && current.url != null && current.url.equals(photos[i].url))) {
                    index = i;
                }
            }
        }
        return index;
    }

    /** Opens the album picker of the package with the picker's arguments; it answers on the broadcast they name. */
    public void onActivityCustomEvent(android.app.Activity activity, String packageName, android.os.Bundle arguments) {
        android.content.Intent intent = new android.content.Intent().setClassName(packageName,
                "com.alibaba.laiwang.photokit.picker.AlbumActivity$Current");
        activity.startActivity(intent.putExtras(arguments));
    }

    /** Opens the in-app file picker; it answers on the broadcast action with up to max files. */
    public void openFile(android.app.Activity activity, String packageName, String action, int max) {
        android.os.Bundle args = new android.os.Bundle();
        args.putString("package_name", packageName);
        args.putString("completed_back_to_target_action", action);
        args.putInt("max_count", max);
        openDeepLink(activity, android.net.Uri.parse("dingtalk://dingtalkclient/page/file_picker"), args);
    }

    /** Opens an app URI (a mini app, a page); the same as openDeepLink here. */
    public void openUri(android.app.Activity activity, android.net.Uri uri, android.os.Bundle extras) {
        openDeepLink(activity, uri, extras);
    }

    /** The signed-in user's uid. */
    public long getCurrentUid() {
        return com.alibaba.android.dingtalk.userbase.UserContext.getInstance().getCurrentUid();
    }

    /** A page's event names a conversation to go to (e.g. a robot's chat): its chat opens with the extras. */
    public void onActivityEvent(android.app.Activity activity, String cid, android.os.Bundle extras) {
        com.alibaba.android.dingtalkim.base.IMInterface.getInstance().openChatPage(activity, cid, extras, false);
    }

    /** Opens the link under "url" in the extras, as openDeepLink does; no link opens nothing. */
    public void openUrl(android.app.Activity activity, android.os.Bundle extras) {
        String url = extras == null ? null : extras.getString("url");
        if (url != null && !url.isEmpty()) {
            openDeepLink(activity, android.net.Uri.parse(url), extras);
        }
    }
}
