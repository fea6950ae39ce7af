package com.alibaba.dingtalk.runtimebase;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import android.content.Context;
import com.alibaba.lightapp.runtime.IRuntimeEntry;
import com.alibaba.lightapp.runtime.miniapp.channel.IUniqueChannel;
import com.alibaba.lightapp.runtime.miniapp.channel.UniqueChannel;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** What the mini-app runtime offers back to the modules. */
public class LightAppRuntimeReverseInterface {
    private static final LightAppRuntimeReverseInterface INSTANCE = new LightAppRuntimeReverseInterface();

    public static LightAppRuntimeReverseInterface getInterfaceImpl() {
        return INSTANCE;
    }

    public boolean isShortcutUrlSupportNewPanel() {
        return GaeaConfigInterface.getInstance().getBooleanValue("lightapp", "shortcut_url_new_panel", false);
    }

    private final Map<String, IUniqueChannel> uniqueChannels = new ConcurrentHashMap<>();

    /** A web runtime for a native page to embed. */
    public IRuntimeEntry createRuntimeEntry(Context context) {
        return new RuntimeEntry(context);
    }

    /** The channel of that name, made on first use. */
    public IUniqueChannel getUniqueChannel(String name) {
        return uniqueChannels.computeIfAbsent(name, UniqueChannel::new);
    }

    /**
     * Runs the cards' mini-app JS that formats their data. The mini-app JS engine is not part of
     * this build: the answer is that it is not there, and callers keep the data unformatted.
     */
    public void execMiniAppJS(java.util.List<?> requests, com.alibaba.wukong.Callback<java.util.Collection<unnamed.FormatItem>> callback) {
        callback.onException("-1", "mini app js engine unavailable");
    }

    /** A mini-app widget that renders a card (the engine is the widget stand-in). */
    public com.alibaba.lightapp.runtime.miniapp.IMiniWidget getMiniWidgetInstance(Context context) {
        return new com.alibaba.lightapp.runtime.miniapp.MiniWidgetStandIn(context);
    }

    /** The same, with the engine's create parameters (such as the render mode). */
    public com.alibaba.lightapp.runtime.miniapp.IMiniWidget getMiniWidgetInstance(Context context, android.os.Bundle params) {
        return getMiniWidgetInstance(context);
    }

    /** Opens the bundle's "url" in a web page that needs no sign-in. */
    public void navToNoLoginCommonWebView(android.app.Activity activity, android.os.Bundle bundle) {
        ((com.alibaba.doraemon.navigator.Navigator) com.alibaba.doraemon.Doraemon.getArtifact("NAVIGATOR")).from(activity)
                .to(bundle.getString("url"), null);
    }

    /** Opens the web page of the bundle's "url" in a view intent. */
    public void navToCommonWebView(android.content.Context context, android.os.Bundle bundle) {
        String url = bundle == null ? null : bundle.getString("url");
        if (context == null || url == null) {
            return;
        }
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Readies the security guard that the web runtime's signing needs; the stand-in guard holds no keys. */
    public void initSecurityGuard(Context context) {
    }

    /** Makes up the org's mini apps that failed to install; nothing is pending without the mini-app runtime. */
    public void microEAppRecompense(long orgId) {
    }

    /** Whether the address opens as a mini app; without the mini-app runtime it opens as a web page. */
    public boolean enableOpenMiniApp(String url, android.app.Activity activity) {
        return false;
    }

    /**
     * The canvas of a picture's collaborative marks. The mini-app runtime that draws them is not
     * part of this build: the canvas stays empty and answers each update that it cannot draw.
     */
    public com.alibaba.lightapp.runtime.tangle.ITangleCanvasView getTangleCanvasView(Context context, Map<String, String> params) {
        return new com.alibaba.lightapp.runtime.tangle.ITangleCanvasView(context) {
            @Override
            public void prepare() {
            }

            @Override
            public void update(String containerId, Map<String, String> updateParams,
                               com.alibaba.wukong.Callback<Boolean> callback) {
                callback.onException("-1", "mini app runtime unavailable");
            }
        };
    }
    /** Opens the page that reads the text in pictures, on the pictures at the paths given. */
    public void navToGraphicLiteracyFromIM(android.app.Activity activity, java.util.List<String> paths) {
        android.os.Bundle args = new android.os.Bundle();
        args.putStringArrayList("paths", new java.util.ArrayList<>(paths));
        com.alibaba.dingtalk.launcherbase.MainModuleInterface.getInstance().openDeepLink(activity,
                android.net.Uri.parse("dingtalk://dingtalkclient/page/graphic_literacy"), args);
    }

    /** The web links that the app's web container opened lately, joined; this build's container records none. */
    public String getRecentWebLinks() {
        return "";
    }
}
