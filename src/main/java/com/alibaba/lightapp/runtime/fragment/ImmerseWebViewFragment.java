/*
 * Hosts a web page inside an immersive container fragment: a navigation bar object sits above a
 * web view layout, and most container actions (title, maximize, minimize, close, translucency) are
 * forwarded to that bar when it exists. preLoad builds the bar and wires the file chooser, photo,
 * screenshot and keyboard helpers to the current web view. Under a feature switch, preLoad also
 * hands the web view a controller that routes the page's container calls back to the bar.
 * onCreateView lays out the bar above the web view layout, calling preLoad first when no layout
 * exists yet. Under the ra_6535x_immerse_to_common_android switch, onCreate reads app and agent
 * ids from the URL query to preload app info and register a local broadcast receiver, and
 * onDestroy undoes that work. Most methods first offer the call to the static $ipChange hook and
 * run their own body only when the hook does not take it.
 */
package com.alibaba.lightapp.runtime.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebResourceResponse;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.dingtalkbase.widgets.views.input.KeyboardLayoutListener;
import com.alibaba.lightapp.runtime.R;
import com.alibaba.lightapp.runtime.activity.delegate.FileChooserDelegate;
import com.alibaba.lightapp.runtime.activity.delegate.PhotoDelegate;
import com.alibaba.lightapp.runtime.ariver.manager.RimetWebTaskManager;
import com.alibaba.lightapp.runtime.immerse.IImmerseContainer;
import com.alibaba.lightapp.runtime.immerse.IImmerseNavBar;
import com.alibaba.lightapp.runtime.immerse.IImmerseNavBarView;
import com.alibaba.lightapp.runtime.immerse.IImmerseNavUICallback;
import com.alibaba.lightapp.runtime.immerse.IWebviewInnerScrollHelper;
import com.alibaba.lightapp.runtime.immerse.ImmerseWebViewNavBar;
import com.alibaba.lightapp.runtime.model.WebViewModel;
import com.alibaba.lightapp.runtime.monitor.RuntimePerformanceMagician;
import com.alibaba.lightapp.runtime.util.ScreenShotDetector;
import com.alibaba.lightapp.runtime.view.RuntimeWebViewLayout;
import com.alibaba.lightapp.runtime.webview.RimetWebView;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.uc.webview.export.WebView;

import dingtalk.alipay.mobile.nebula.util.H5Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import unnamed.AppInfoPreloader;
import unnamed.FeatureFlags6;
import unnamed.FeatureSwitch2;
import unnamed.ImmerseHelper;
import unnamed.KeyboardListenerHelper;
import unnamed.RuntimeLifecycle;
import unnamed.RuntimeUtils;
import unnamed.SafeTunnelManager;
import unnamed.UCCoreManager;
import unnamed.WebViewUrlHelper;

/**
 * Acts both as the immersive container the page talks to and as the RimetWebView callback that
 * receives file chooser and camera requests, keeping one navigation bar and several helpers per
 * fragment.
 */
public class ImmerseWebViewFragment extends RuntimeWebViewFragmentV4 implements
        IImmerseContainer, RimetWebView.IRimetWebViewCallback {
    /**
     * Static hook checked at the top of most methods. When AndroidInstantRuntime.support accepts
     * it for a method's key, ipc$dispatch receives the receiver and the arguments and the rest of
     * the method body is skipped.
     */
    private static transient IpChange $ipChange;
    /**
     * URL used as the key for app-info preloading, tunnel setup and timing records. setModel
     * copies it from the model only while the ra_6535x_immerse_to_common_android switch is on, so
     * it can stay null otherwise.
     */
    public String appUrl;
    /**
     * Context given to preLoad, or the activity when onCreateView runs first. It is cast to
     * Activity when the delegates and the keyboard helper are built, so a non-activity context
     * makes those casts throw.
     */
    public Context context;
    /**
     * Read by restoreState from the bundle key EmbedFragmentContainerId, defaulting to 0, and
     * reported to the web view through the controller's getEmbedFragId.
     */
    public int embedFragmentContainerId;
    public WebViewModel webViewModel;
    /**
     * Set only when registerAutoCheckInReceiver found a context; onDestroy unregisters the
     * receiver only when this is non-null.
     */
    public LocalBroadcastManager localBroadcastManager;

    /**
     * Created in preLoad only when keyboard scrolling is enabled and the context is an Activity;
     * it stays null in every other case.
     */
    public KeyboardLayoutListener keyboardLayoutListener;

    public RelativeLayout rootLayout;

    /**
     * Navigation bar created in preLoad. Most container methods check it for null, so calls that
     * arrive before preLoad are dropped instead of stored.
     */
    public IImmerseNavBar navBar;
    public ScreenShotDetector screenShotDetector = null;
    /**
     * Receives screenshot paths from the detector. Additions and removals lock on this list, and
     * addScreenShotListener ignores a listener that is already present.
     */
    public final List<ScreenShotDetector.IScreenShotDetectorListener> screenShotListeners = new ArrayList<>(3);

    public FileChooserDelegate fileChooserDelegate;
    public PhotoDelegate photoDelegate;
    /**
     * Registered in preLoad whether or not keyboard scrolling is enabled, and unregistered in
     * onDestroy.
     */
    public ImmerseHelper keyboardScrollHelper;
    //键盘高度。
    public int keyboardHeight = 300;
    /**
     * How far the web view was scrolled up when the keyboard appeared, so that onKeyboardHide can
     * scroll back by the same amount; 0 means no scroll was applied.
     */
    public int scrollOffset = 0;
    /**
     * isKeyboardScrollEnabled fills this on its first call so the URL is parsed only once. Nothing
     * in this class resets it to 0, so later URL or switch changes do not change the cached
     * answer.
     */
    public int keyboardScrollState = 0; //0:未初始化  -1：不支持  1：支持

    /**
     * When true, onDestroy skips releaseWebView and, with the keep-alive GA switch on, hands the
     * fragment to RimetWebTaskManager.
     */
    public boolean keepAlive = false;

    /**
     * Set in preLoad only under the ra_650x_immerse_close_android switch. onDestroy reads it to
     * get the current URL for the keep-alive handoff.
     */
    public WebView immerseWebView;


    /**
     * Puts the model in the arguments bundle under webview_model_key and also applies it at once
     * through setModel, so webViewModel, and appUrl when its switch is on, are set before any
     * lifecycle callback runs.
     */
    public static ImmerseWebViewFragment newInstance(WebViewModel webViewModel) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "335666180")) {
            return (ImmerseWebViewFragment) ipChange.ipc$dispatch("335666180", new Object[]{webViewModel});
        }

        ImmerseWebViewFragment fragment = new ImmerseWebViewFragment();

        Bundle args = new Bundle();
        args.putSerializable("webview_model_key", webViewModel);
        fragment.setArguments(args);
        fragment.setModel(webViewModel);

        return fragment;
    }

    /**
     * Null listeners are ignored. The contains check runs under the list lock, so each listener is
     * stored at most once and repeated add calls do not cause duplicate notifications.
     */
    public void addScreenShotListener(ScreenShotDetector.IScreenShotDetectorListener listener) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "63878805")) {
            ipChange.ipc$dispatch("63878805", new Object[]{this, listener});
        } else if (listener != null) {
            synchronized (this.screenShotListeners) {
                if (!this.screenShotListeners.contains(listener)) {
                    this.screenShotListeners.add(listener);
                }
            }
        }
    }

    /**
     * Decides once whether the page should scroll up above the keyboard and caches the answer in
     * keyboardScrollState. The forbidding switch wins over everything and leaves the cache alone.
     * Under the config switch, scrolling is on unless the URL query has mobileHeight=semi.
     * Otherwise it is off unless panelHeight is percent80 or percent90. Example: a URL ending in
     * ?panelHeight=percent90, with the config switch off, returns true and stores 1.
     */
    public final boolean isKeyboardScrollEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1251231284")) {
            return (Boolean) ipChange.ipc$dispatch("-1251231284", new Object[]{this});
        } else if (FeatureSwitch2.isEnabled("ra_6540x_immerse_keyboard_forbidden_android")) {
            return false;
        } else {
            if (FeatureSwitch2.isEnabled("ra_6530x_immerse_config_android")) {
                if (keyboardScrollState == 0) {
                    boolean enabled = true;
                    try {
                        // Any parse failure, including a null model, leaves enabled true, so under
                        // this switch the default is to scroll.
                        if ("semi".equals(Uri.parse(this.webViewModel.getUrl()).getQueryParameter("mobileHeight"))) {
                            enabled = false;
                        }
                    } catch (Throwable e) {
                    }
                    keyboardScrollState = enabled ? 1 : -1;
                    return enabled;
                } else if (keyboardScrollState == 1) {
                    return true;
                } else {
                    return false;
                }
            } else if (keyboardScrollState == 0) {
                // Without the config switch the default flips: scrolling is off unless the panel
                // height is one of the two large percentages, and a parse failure keeps it off.
                boolean enabled = false;
                try {
                    String panelHeight = Uri.parse(this.webViewModel.getUrl()).getQueryParameter("panelHeight");
                    if ("percent80".equals(panelHeight) || "percent90".equals(panelHeight)) {
                        enabled = true;
                    }
                } catch (Throwable e) {
                }
                keyboardScrollState = enabled ? 1 : -1;
                return enabled;
            } else if (keyboardScrollState == 1) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Delivers each path to a copy of the listener list, so a listener can add or remove itself
     * inside onDetected without disturbing the loop. Empty paths and an empty list are dropped,
     * and null entries are skipped.
     */
    public final void notifyScreenShot(String path) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1178153194")) {
            ipChange.ipc$dispatch("1178153194", new Object[]{this, path});
        } else if (this.screenShotListeners.size() > 0 && !TextUtils.isEmpty(path)) {
            ArrayList<ScreenShotDetector.IScreenShotDetectorListener> listeners = new ArrayList<>(this.screenShotListeners.size());
            listeners.addAll(this.screenShotListeners);
            for (ScreenShotDetector.IScreenShotDetectorListener listener : listeners) {
                if (listener != null) {
                    listener.onDetected(path);
                }
            }
            listeners.clear();
        }
    }

    /**
     * Locks the same list as addScreenShotListener. Removing a listener that is absent does
     * nothing, and a null listener is ignored.
     */
    public void removeScreenShotListener(ScreenShotDetector.IScreenShotDetectorListener listener) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1991925798")) {
            ipChange.ipc$dispatch("1991925798", new Object[]{this, listener});
        } else if (listener != null) {
            synchronized (this.screenShotListeners) {
                this.screenShotListeners.remove(listener);
            }
        }
    }

    public final void setModel(WebViewModel model) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1083237016")) {
            ipChange.ipc$dispatch("1083237016", new Object[]{this, model});
            return;
        }
        this.webViewModel = model;
        // appUrl follows the model only under this switch. A null model clears webViewModel but
        // leaves appUrl as it was.
        if (FeatureSwitch2.isEnabled("ra_6535x_immerse_to_common_android") && model != null) {
            this.appUrl = model.getUrl();
        }
    }

    /**
     * Reports whether the page is scrolled away from its top. A web view that tracks inner
     * scrolling answers through isCurrentScrollTopInner, inverted. Otherwise the core view's
     * canScrollVertically(-1) is used, and a missing web view or core view counts as already at
     * the top.
     */
    @Override
    public boolean canScrollToTop() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "308380998")) {
            return (Boolean) ipChange.ipc$dispatch("308380998", new Object[]{this});
        }
        WebView webView = getImmerseWebView();
        if (webView instanceof IWebviewInnerScrollHelper) {
            return !((IWebviewInnerScrollHelper) webView).isCurrentScrollTopInner();
        }
        if (webView == null || webView.getCoreView() == null) {
            return false;
        }
        return webView.getCoreView().canScrollVertically(-1);
    }

    /**
     * Passes the size change to the bar's view; nothing happens before preLoad has created the bar
     * or while it has no view.
     */
    @Override
    public void doSizeChange() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1849874819")) {
            ipChange.ipc$dispatch("1849874819", new Object[]{this});
            return;
        }
        IImmerseNavBar bar = this.navBar;
        if (bar != null && bar.getImmerseBarView() != null) {
            this.navBar.getImmerseBarView().doSizeChange();
        }
    }

    /**
     * Creates navBar, so the container methods only take effect after this has run. The context is
     * cast to Activity for the delegates and the keyboard helper. onCreateView calls this when no
     * web view layout exists yet.
     */
    @Override
    public void preLoad(Context context) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-785448666")) {
            ipChange.ipc$dispatch("-785448666", new Object[]{this, context});
            return;
        }
        super.preLoad(context);
        this.context = context;
        this.navBar = new ImmerseWebViewNavBar(context, this);
        // The first title comes from the URL's title query parameter. navBar already exists here,
        // so setTitle reaches it, and a null title is passed through as it is.
        setTitle(getUrlTitle());
        WebView webView = getImmerseWebView();
        // The file chooser and photo delegates and the context menu are wired only for a
        // RimetWebView. For other web views the delegates stay null, and the file chooser and
        // camera callbacks do nothing.
        if (webView instanceof RimetWebView) {
            ((RimetWebView) webView).setRimetWebViewCallback(this);
            this.fileChooserDelegate = createFileChooserDelegate(this.context);
            this.fileChooserDelegate.init();
            registerForContextMenu(webView);
            this.photoDelegate = createPhotoDelegate(this.context);
            this.photoDelegate.init();
        }
        // Each preLoad creates and starts a new detector. Its single listener fans every detected
        // path out through notifyScreenShot to the registered listeners.
        this.screenShotDetector = new ScreenShotDetector(this.context);
        this.screenShotDetector.start();
        this.screenShotDetector.setListener(new ScreenShotDetector.IScreenShotDetectorListener() {

            private static transient IpChange $ipChange;

            @Override
            public void onDetected(String path) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "408324890")) {
                    ipChange.ipc$dispatch("408324890", new Object[]{this, path});
                } else {
                    ImmerseWebViewFragment.dispatchScreenShot(ImmerseWebViewFragment.this, path);
                }
            }
        });
        // The helper is built and registered here no matter what isKeyboardScrollEnabled returns;
        // onDestroy unregisters it.
        this.keyboardScrollHelper = new ImmerseHelper((Activity) this.context, this);
        this.keyboardScrollHelper.register();
        if (isKeyboardScrollEnabled()) {
            RuntimeUtils.log("ImmerseWebViewFragment", "ImmerseWebViewFragment ", " preLoad: enableKeyBoardScroll");
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                // The callback keeps the field the user touched visible. It records the keyboard
                // height, scrolls the page up on show when the touch point would be covered, and
                // scrolls it back on hide.
                this.keyboardLayoutListener = new KeyboardLayoutListener(activity, new KeyboardLayoutListener.Callback() {

                    private static transient IpChange $ipChange;

                    @Override
                    public void onKeyboardHeightChange(int height) {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "-560060304")) {
                            ipChange.ipc$dispatch("-560060304", new Object[]{this, Integer.valueOf(height)});
                            return;
                        }
                        // Stores the measured height for the next onKeyboardShow comparison.
                        ImmerseWebViewFragment.setKeyboardHeight(ImmerseWebViewFragment.this, height);
                    }

                    @Override
                    public void onKeyboardShow() {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "566344941")) {
                            ipChange.ipc$dispatch("566344941", new Object[]{this});
                        } else if (ImmerseWebViewFragment.this.getCurrentWebView() != null) {
                            // The last touch Y inside the layout shows where the focused field is.
                            // Example: web view height 1000 and lastDownY 800 give a distance of
                            // 200. With a keyboard height of 300, 200 < 300, so the offset is 300
                            // - 200 + 40 = 140 and the page scrolls up by 140.
                            int lastDownY = ImmerseWebViewFragment.this.webViewLayout.getLastDownY();
                            int distanceToBottom = ImmerseWebViewFragment.this.getCurrentWebView().getHeight() - lastDownY;
                            if (distanceToBottom < ImmerseWebViewFragment.getKeyboardHeight(ImmerseWebViewFragment.this)) {
                                RuntimeUtils.log("ImmerseWebViewFragment", "ImmerseWebViewFragment ", "distance2Bottom: ", Integer.valueOf(distanceToBottom), ", mKeyBoardHeight", Integer.valueOf(ImmerseWebViewFragment.getKeyboardHeight(ImmerseWebViewFragment.this)));
                                // Adds a 40-pixel margin on top of the part of the page the
                                // keyboard would cover.
                                ImmerseWebViewFragment.setScrollOffset(ImmerseWebViewFragment.this, ImmerseWebViewFragment.getKeyboardHeight(ImmerseWebViewFragment.this) - distanceToBottom + 40);
                                H5Utils.runOnMain(new Runnable() {

                                    private static transient IpChange $ipChange;

                                    @Override
                                    public void run() {
                                        IpChange ipChange = $ipChange;
                                        if (AndroidInstantRuntime.support(ipChange, "-1777334500")) {
                                            ipChange.ipc$dispatch("-1777334500", new Object[]{this});
                                            return;
                                        }
                                        // The offset is read when the runnable runs on the main
                                        // thread, not when it is posted.
                                        ImmerseWebViewFragment.this.getCurrentWebView().scrollBy(0, ImmerseWebViewFragment.getScrollOffset(ImmerseWebViewFragment.this));
                                    }
                                });
                                return;
                            }
                            // When the touch point is already above the keyboard, the offset is
                            // reset so onKeyboardHide does not scroll back.
                            ImmerseWebViewFragment.setScrollOffset(ImmerseWebViewFragment.this, 0);
                        }
                    }

                    @Override
                    public void onKeyboardHide() {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "-588326776")) {
                            ipChange.ipc$dispatch("-588326776", new Object[]{this});
                        } else if (ImmerseWebViewFragment.this.getCurrentWebView() != null && ImmerseWebViewFragment.getScrollOffset(ImmerseWebViewFragment.this) != 0) {
                            H5Utils.runOnMain(new Runnable() {

                                private static transient IpChange $ipChange;

                                @Override
                                public void run() {
                                    IpChange ipChange = $ipChange;
                                    if (AndroidInstantRuntime.support(ipChange, "710178333")) {
                                        ipChange.ipc$dispatch("710178333", new Object[]{this});
                                        return;
                                    }
                                    ImmerseWebViewFragment.this.getCurrentWebView().scrollBy(0, -ImmerseWebViewFragment.getScrollOffset(ImmerseWebViewFragment.this));
                                }
                            });
                        }
                    }
                });
                // The same instance is removed before it is added, so the helper never holds it
                // twice.
                KeyboardListenerHelper.removeKeyboardListener(activity, this.keyboardLayoutListener);
                KeyboardListenerHelper.addKeyboardListener(activity, this.keyboardLayoutListener);
            }
        }
        // Under this switch the web view gets a controller whose calls all go to navBar. Each call
        // looks up navBar when it runs and is dropped if navBar is null then.
        if (FeatureSwitch2.isEnabled("ra_650x_immerse_close_android")) {
            this.immerseWebView = this.webViewLayout.getWebView();
            if (this.immerseWebView instanceof RimetWebView) {
                ((RimetWebView) this.immerseWebView).setImmerseCtnrController(new IImmerseCtnrController() {

                    private static transient IpChange $ipChange;

                    @Override
                    public void setActionBarVisibility(boolean visible) {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "20647986")) {
                            ipChange.ipc$dispatch("20647986", new Object[]{this, Boolean.valueOf(visible)});
                        } else if (ImmerseWebViewFragment.getNavBar(ImmerseWebViewFragment.this) != null) {
                            ImmerseWebViewFragment.getNavBar(ImmerseWebViewFragment.this).setActionBarVisibility(visible);
                        }
                    }

                    @Override
                    public boolean isNavBarTranslucent() {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "-696087456")) {
                            return ((Boolean) ipChange.ipc$dispatch("-696087456", new Object[]{this})).booleanValue();
                        } else if (ImmerseWebViewFragment.getNavBar(ImmerseWebViewFragment.this) != null) {
                            return ImmerseWebViewFragment.getNavBar(ImmerseWebViewFragment.this).isNavBarTranslucent();
                        } else {
                            return false;
                        }
                    }

                    // Maximize and full screen both pair handleActionMaximize with a UI change,
                    // while minimize and original type both pair handleActionMinimize with theirs.
                    // So the action state and the layout change together.
                    @Override
                    public void ctnrMaximize() {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "-1115986898")) {
                            ipChange.ipc$dispatch("-1115986898", new Object[]{this});
                        } else if (ImmerseWebViewFragment.getNavBar(ImmerseWebViewFragment.this) != null) {
                            ImmerseWebViewFragment.getNavBar(ImmerseWebViewFragment.this).handleActionMaximize();
                            ImmerseWebViewFragment.getNavBar(ImmerseWebViewFragment.this).handleUIMaximize();
                        }
                    }

                    @Override
                    public void ctnrMinimize() {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "-1793419492")) {
                            ipChange.ipc$dispatch("-1793419492", new Object[]{this});
                        } else if (ImmerseWebViewFragment.getNavBar(ImmerseWebViewFragment.this) != null) {
                            ImmerseWebViewFragment.getNavBar(ImmerseWebViewFragment.this).handleActionMinimize();
                            ImmerseWebViewFragment.getNavBar(ImmerseWebViewFragment.this).handleUIMinimize();
                        }
                    }

                    @Override
                    public void ctnrClose() {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "1726026136")) {
                            ipChange.ipc$dispatch("1726026136", new Object[]{this});
                        } else if (ImmerseWebViewFragment.getNavBar(ImmerseWebViewFragment.this) != null) {
                            ImmerseWebViewFragment.getNavBar(ImmerseWebViewFragment.this).handleClose();
                        }
                    }

                    @Override
                    public void setCtnrOriginalType() {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "1303276281")) {
                            ipChange.ipc$dispatch("1303276281", new Object[]{this});
                        } else if (ImmerseWebViewFragment.getNavBar(ImmerseWebViewFragment.this) != null) {
                            ImmerseWebViewFragment.getNavBar(ImmerseWebViewFragment.this).handleActionMinimize();
                            ImmerseWebViewFragment.getNavBar(ImmerseWebViewFragment.this).handleUIOriginalType();
                        }
                    }

                    @Override
                    public void setCtnrFullScreenType() {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "26133999")) {
                            ipChange.ipc$dispatch("26133999", new Object[]{this});
                        } else if (ImmerseWebViewFragment.getNavBar(ImmerseWebViewFragment.this) != null) {
                            ImmerseWebViewFragment.getNavBar(ImmerseWebViewFragment.this).handleActionMaximize();
                            ImmerseWebViewFragment.getNavBar(ImmerseWebViewFragment.this).handleUIFullScreenType();
                        }
                    }

                    @Override
                    public void setCtnrTitle(String title) {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "1985926968")) {
                            ipChange.ipc$dispatch("1985926968", new Object[]{this, title});
                        } else if (ImmerseWebViewFragment.getNavBar(ImmerseWebViewFragment.this) != null) {
                            ImmerseWebViewFragment.getNavBar(ImmerseWebViewFragment.this).setTitle(title);
                        }
                    }

                    // Returns the container id restored from the saved bundle, or 0 if
                    // restoreState has not read one.
                    @Override
                    public int getEmbedFragId() {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "-1351133838")) {
                            return ((Integer) ipChange.ipc$dispatch("-1351133838", new Object[]{this})).intValue();
                        }
                        return ImmerseWebViewFragment.getEmbedFragmentContainerId(ImmerseWebViewFragment.this);
                    }
                });
                RuntimeUtils.log("ImmerseWebViewFragment", "ImmerseWebViewFragment ", "setImmerseCtnrController.");
            }
        }
    }

    /**
     * Returns null until preLoad has created the bar.
     */
    public IImmerseNavBarView getNavBarView() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1201204991")) {
            return (IImmerseNavBarView) ipChange.ipc$dispatch("-1201204991", new Object[]{this});
        } else if (this.navBar != null) {
            return this.navBar.getImmerseBarView();
        } else {
            return null;
        }
    }

    @Override
    public void showNavBar() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1194410222")) {
            ipChange.ipc$dispatch("-1194410222", new Object[]{this});
        }
    }

    @Override
    public void showCloseButton() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1967860350")) {
            ipChange.ipc$dispatch("1967860350", new Object[]{this});
        }
    }

    /**
     * Returns -1 when the bar has not been created yet.
     */
    @Override
    public int getCtnrNavBarBackgroundColor() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "72386456")) {
            return ((Integer) ipChange.ipc$dispatch("72386456", new Object[]{this})).intValue();
        }
        IImmerseNavBar bar = this.navBar;
        return bar != null ? bar.getCtnrNavBarBackgroundColor() : -1;
    }

    /**
     * Returns the title query parameter of the model URL. It gives an empty string when there is
     * no model or parsing throws, for example on an opaque URI. It gives null when the parameter
     * is absent, because getQueryParameter returns null then.
     */
    public final String getUrlTitle() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1246807855")) {
            return (String) ipChange.ipc$dispatch("1246807855", new Object[]{this});
        }
        String title = "";
        if (this.webViewModel == null) {
            return title;
        }
        String url = this.webViewModel.getUrl();
        try {
            Uri uri = Uri.parse(url);
            return uri != null ? uri.getQueryParameter("title") : title;
        } catch (Throwable e) {
            return title;
        }
    }

    /**
     * The callback is dropped when navBar does not exist yet, so callers must set it after
     * preLoad.
     */
    @Override
    public void setImmerseCtnrUICallback(final IImmerseNavUICallback callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1990571294")) {
            ipChange.ipc$dispatch("1990571294", new Object[]{this, callback});
        } else if (this.navBar != null) {
            this.navBar.setUICallback(callback);
        }
    }

    /**
     * With the full-screen flag on, maximize maps to the full-screen layout and minimize, below,
     * maps to the original layout. Without the flag, the bar's plain maximize and minimize UI is
     * used. Either way a missing bar makes the call a no-op.
     */
    @Override
    public void handleCtnrMaximize() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "286164662")) {
            ipChange.ipc$dispatch("286164662", new Object[]{this});
        } else if (FeatureFlags6.isImmerseFullScreenEnabled()) {
            if (this.navBar != null) {
                this.navBar.handleUIFullScreenType();
            }
        } else if (this.navBar != null) {
            this.navBar.handleUIMaximize();
        }
    }

    @Override
    public void handleCtnrMinimize() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-391267932")) {
            ipChange.ipc$dispatch("-391267932", new Object[]{this});
        } else if (FeatureFlags6.isImmerseFullScreenEnabled()) {
            if (this.navBar != null) {
                this.navBar.handleUIOriginalType();
            }
        } else if (this.navBar != null) {
            this.navBar.handleUIMinimize();
        }
    }

    /**
     * Logs the request, then forwards the close to the bar only when it exists.
     */
    @Override
    public void handleClose() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "400935419")) {
            ipChange.ipc$dispatch("400935419", new Object[]{this});
            return;
        }
        RuntimeUtils.log("ImmerseWebViewFragment", "ImmerseWebViewFragment handleClose");
        if (this.navBar != null) {
            this.navBar.handleClose();
        }
    }

    /**
     * A title set before preLoad is lost, since nothing keeps it while navBar is null.
     */
    @Override
    public void setTitle(@Nullable final String title) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-65232717")) {
            ipChange.ipc$dispatch("-65232717", new Object[]{this, title});
        } else if (this.navBar != null) {
            RuntimeUtils.log("ImmerseWebViewFragment", "setTitle : ", title);
            this.navBar.setTitle(title);
        }
    }

    @Override
    public boolean isNavBarTranslucent() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1922091760")) {
            return ((Boolean) ipChange.ipc$dispatch("-1922091760", new Object[]{this})).booleanValue();
        } else if (this.navBar != null) {
            return this.navBar.isNavBarTranslucent();
        } else {
            return false;
        }
    }

    /**
     * The two forwards are independent. The file chooser sees the result only under the
     * input-camera switch, and the parent handler only under ra_6535x_immerse_to_common_android.
     * With both switches off, results are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-2118135951")) {
            ipChange.ipc$dispatch("-2118135951", new Object[]{this, Integer.valueOf(requestCode), Integer.valueOf(resultCode), data});
            return;
        }
        if (FeatureSwitch2.isEnabled("ra_6515x_input_camera_result_android") && this.fileChooserDelegate != null) {
            this.fileChooserDelegate.onActivityResult(requestCode, resultCode, data);
        }
        if (FeatureSwitch2.isEnabled("ra_6535x_immerse_to_common_android")) {
            handleActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * This and the next three callbacks forward to the file chooser delegate, which exists only
     * when preLoad found a RimetWebView; otherwise they do nothing.
     */
    @Override
    public void onShowFileChooser(ValueCallback<Uri[]> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-618906098")) {
            ipChange.ipc$dispatch("-618906098", new Object[]{this, callback});
        } else if (this.fileChooserDelegate != null) {
            this.fileChooserDelegate.onShowFileChooser(callback);
        }
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-170612900")) {
            ipChange.ipc$dispatch("-170612900", new Object[]{this, callback});
        } else if (this.fileChooserDelegate != null) {
            this.fileChooserDelegate.openFileChooser(callback);
        }
    }

    @Override
    public void showChooseFileDialog(boolean allowCapture, boolean allowMultiple) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1417722951")) {
            ipChange.ipc$dispatch("1417722951", new Object[]{this, Boolean.valueOf(allowCapture), Boolean.valueOf(allowMultiple)});
        } else if (this.fileChooserDelegate != null) {
            this.fileChooserDelegate.showChooseFileDialog(allowCapture, allowMultiple);
        }
    }

    @Override
    public void openCamera() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-698060016")) {
            ipChange.ipc$dispatch("-698060016", new Object[]{this});
        } else if (this.fileChooserDelegate != null) {
            this.fileChooserDelegate.openCamera();
        }
    }

    /**
     * The context must be an Activity; any other context makes the cast throw ClassCastException.
     */
    public final FileChooserDelegate createFileChooserDelegate(Context context) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-880473560")) {
            return (FileChooserDelegate) ipChange.ipc$dispatch("-880473560", new Object[]{this, context});
        }
        return new FileChooserDelegate((Activity) context);
    }

    public final PhotoDelegate createPhotoDelegate(Context context) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1587621378")) {
            return (PhotoDelegate) ipChange.ipc$dispatch("1587621378", new Object[]{this, context});
        }
        return new PhotoDelegate((Activity) context);
    }

    /**
     * The common-runtime steps run only under the switch, in this order: lifecycle start, a timing
     * record keyed by appUrl, the app info load, then the broadcast receiver. The receiver
     * registers only if context was already set, for example by an earlier preLoad.
     */
    @Override
    public void onCreate(Bundle bundle) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1801856496")) {
            ipChange.ipc$dispatch("1801856496", new Object[]{this, bundle});
            return;
        }
        super.onCreate(bundle);
        if (FeatureSwitch2.isEnabled("ra_6535x_immerse_to_common_android")) {
            RuntimeLifecycle.onCreate();
            RuntimePerformanceMagician.getInstance().setRuntimeOnCreateTime(this.appUrl, System.currentTimeMillis());
            loadAppInfo();
            registerAutoCheckInReceiver();
        }
    }

    /**
     * Skips the prefetch only when both ids are still the Long.MAX_VALUE marker from loadAppInfo,
     * so one parsed id is enough. Example: dd_appid=12 with no dd_agentid gives appId 12 and
     * agentId MAX_VALUE, and the preload runs.
     */
    public final void prefetchWebResources(long appId, long agentId) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-591715975")) {
            ipChange.ipc$dispatch("-591715975", new Object[]{this, Long.valueOf(appId), Long.valueOf(agentId)});
        } else if (Long.MAX_VALUE != appId || Long.MAX_VALUE != agentId) {
            UCCoreManager.preloadUCCoreResource(this.appUrl, 0, 1, new ValueCallback<WebResourceResponse>() {

                private static transient IpChange $ipChange;

                @Override
                public void onReceiveValue(WebResourceResponse response) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-1682815814")) {
                        ipChange.ipc$dispatch("-1682815814", new Object[]{this, response});
                    }
                }
            });
        }
    }

    /**
     * A null bundle keeps the current container id but still goes through the translucency check
     * below.
     */
    public void restoreState(Bundle bundle) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1676797942")) {
            ipChange.ipc$dispatch("1676797942", new Object[]{this, bundle});
            return;
        }
        if (bundle != null) {
            this.embedFragmentContainerId = bundle.getInt("EmbedFragmentContainerId", 0);
        }
        // Hides the action bar only when the switch is on, navBar exists and
        // RuntimeUtils.isNavTranslucent accepts the URL and the bundle.
        if (FeatureSwitch2.isEnabled("ra_7015x_immerse_nav_translucent_android") && this.navBar != null && RuntimeUtils.isNavTranslucent(this.appUrl, bundle)) {
            this.navBar.setActionBarVisibility(false);
        }
    }

    /**
     * Long.MAX_VALUE marks an id that is missing, empty or not a valid long, and both values then
     * go to syncAppInfo and prefetchWebResources. Example: dd_appid=abc&dd_agentid=7 yields appId
     * MAX_VALUE and agentId 7. An empty appUrl leaves both at MAX_VALUE.
     */
    public final void loadAppInfo() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "237531661")) {
            ipChange.ipc$dispatch("237531661", new Object[]{this});
            return;
        }
        long appId = Long.MAX_VALUE;
        long agentId = Long.MAX_VALUE;
        if (!TextUtils.isEmpty(this.appUrl)) {
            Uri uri = Uri.parse(this.appUrl);
            String appIdText = null;
            String agentIdText = null;
            // getQueryParameter throws UnsupportedOperationException on opaque URIs; both id
            // strings then stay null and both ids keep the marker.
            try {
                appIdText = uri.getQueryParameter("dd_appid");
                agentIdText = uri.getQueryParameter("dd_agentid");
            } catch (UnsupportedOperationException e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(appIdText)) {
                try {
                    appId = Long.valueOf(appIdText);
                } catch (NumberFormatException e) {
                }
            }
            if (!TextUtils.isEmpty(agentIdText)) {
                try {
                    agentId = Long.valueOf(agentIdText);
                } catch (NumberFormatException e) {
                }
            }
        }
        syncAppInfo(appId, agentId);
        prefetchWebResources(appId, agentId);
    }

    /**
     * Runs when appUrl is non-empty, or in any case when the npe switch is off. With that switch
     * on, an empty appUrl skips tunnel setup and the preload. The MAX_VALUE marker is passed on
     * unchanged.
     */
    public final void syncAppInfo(long appId, long agentId) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-397754786")) {
            ipChange.ipc$dispatch("-397754786", new Object[]{this, Long.valueOf(appId), Long.valueOf(agentId)});
        } else if (!TextUtils.isEmpty(this.appUrl) || !FeatureSwitch2.isEnabled("ra_6535x_immerse_npe_1_android")) {
            setSafeTunnelAppId(appId);
            AppInfoPreloader.getInstance().preloadAppInfo(this.appUrl, appId, agentId, false);
        }
    }

    /**
     * Pauses the web view only under ra_6535x_immerse_to_common_android, after the parent's
     * onPause.
     */
    @Override
    public void onPause() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1690919692")) {
            ipChange.ipc$dispatch("-1690919692", new Object[]{this});
            return;
        }
        super.onPause();
        if (FeatureSwitch2.isEnabled("ra_6535x_immerse_to_common_android")) {
            onWebViewPause();
        }
    }

    /**
     * Resumes the web view under either flag, then passes the layout's current URL to the bar's
     * onUrlChanged on every resume, provided the bar is an ImmerseWebViewNavBar and the layout
     * exists.
     */
    @Override
    public void onResume() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "768883603")) {
            ipChange.ipc$dispatch("768883603", new Object[]{this});
            return;
        }
        super.onResume();
        if (FeatureFlags6.isImmerseFullScreenEnabled() || FeatureSwitch2.isEnabled("ra_6535x_immerse_to_common_android")) {
            onWebViewResume();
        }
        IImmerseNavBar bar = this.navBar;
        if (bar instanceof ImmerseWebViewNavBar) {
            RuntimeWebViewLayout layout = this.webViewLayout;
            if (layout != null) {
                ((ImmerseWebViewNavBar) bar).onUrlChanged(layout.getUrl());
            }
        }
    }

    /**
     * The parent's entries are added first. Any exception from the photo delegate is swallowed, so
     * its failure leaves the menu with the parent's items only.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1490629470")) {
            ipChange.ipc$dispatch("-1490629470", new Object[]{this, menu, view, menuInfo});
            return;
        }
        super.onCreateContextMenu(menu, view, menuInfo);
        if (this.photoDelegate != null) {
            try {
                this.photoDelegate.onCreateContextMenu(menu, view, menuInfo);
            } catch (Throwable e) {
            }
        }
    }

    /**
     * Teardown order: parent destroy, receiver, keep-alive handoff, common-runtime cleanup,
     * delegates, keyboard helper, screenshot detector, keyboard listener, and last the web view
     * release, which kept-alive fragments skip.
     */
    @Override
    public void onDestroy() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "84065072")) {
            ipChange.ipc$dispatch("84065072", new Object[]{this});
            return;
        }
        super.onDestroy();
        LocalBroadcastManager manager = this.localBroadcastManager;
        if (manager != null) {
            manager.unregisterReceiver(this.autoCheckInReceiver);
        }
        if (FeatureSwitch2.isGaEnabled("ga_6335x_web_keep_alive_2_android") && this.keepAlive) {
            this.navBar.setActionBarVisibility(false);
            String url;
            // Under this switch the URL is read from the web view, and getUrl is used when that
            // comes back empty.
            if (FeatureSwitch2.isEnabled("ra_7010x_doko_get_url_android")) {
                url = WebViewUrlHelper.getCurrentUrl(this.immerseWebView);
                if (TextUtils.isEmpty(url)) {
                    url = getUrl();
                }
            } else {
                url = getUrl();
            }
            RimetWebTaskManager.INSTANCE.handleDestroyKeepAliveWebFragmentV4(url, this);
        }
        if (FeatureSwitch2.isEnabled("ra_6535x_immerse_to_common_android")) {
            RuntimeLifecycle.onDestroy();
            RuntimePerformanceMagician.getInstance().clearRuntimeOnCreateTime(this.appUrl);
            SafeTunnelManager.getInstance().destroyCache();
            AppInfoPreloader.getInstance().clear();
        }
        if (this.fileChooserDelegate != null) {
            this.fileChooserDelegate.destroy();
        }
        if (this.photoDelegate != null) {
            this.photoDelegate.destroy();
        }
        if (this.keyboardScrollHelper != null) {
            this.keyboardScrollHelper.unregister();
        }
        // The detector is stopped and dropped, so a later notifyScreenShot gets no new paths from
        // it.
        if (this.screenShotDetector != null) {
            this.screenShotDetector.stop();
            this.screenShotDetector = null;
        }
        // Repeats the check preLoad used, so the listener is removed only when it may have been
        // added.
        if ((this.context instanceof Activity) && isKeyboardScrollEnabled()) {
            KeyboardListenerHelper.removeKeyboardListener((Activity) this.context, this.keyboardLayoutListener);
        }
        // A kept-alive fragment leaves its web view alive for RimetWebTaskManager.
        if (!this.keepAlive) {
            releaseWebView();
        }
    }

    /**
     * Must be set before onDestroy runs for the keep-alive handoff and the skipped release to take
     * effect.
     */
    public void setKeepAlive(boolean keepAlive) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-891020247")) {
            ipChange.ipc$dispatch("-891020247", new Object[]{this, Boolean.valueOf(keepAlive)});
            return;
        }
        this.keepAlive = keepAlive;
    }

    @Override
    public boolean shouldInterceptBack() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1208379740")) {
            return ((Boolean) ipChange.ipc$dispatch("1208379740", new Object[]{this})).booleanValue();
        }
        return super.shouldInterceptBack();
    }

    /**
     * Outside the hook path this is the parent's current web view, which the scroll and preLoad
     * logic above use.
     */
    @Override
    public WebView getImmerseWebView() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1104610706")) {
            return (WebView) ipChange.ipc$dispatch("-1104610706", new Object[]{this});
        }
        return getCurrentWebView();
    }

    /**
     * Builds a transparent full-size RelativeLayout with the bar's content view pinned to the top
     * and the web view layout placed below it.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle bundle) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1549044844")) {
            return (View) ipChange.ipc$dispatch("-1549044844", new Object[]{this, layoutInflater, container, bundle});
        }
        this.rootLayout = new RelativeLayout(getActivity());
        this.rootLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.rootLayout.setBackgroundColor(Color.TRANSPARENT);
        // The bar goes in at index 0, and the web view is later inserted at index 0 as well. The
        // web view therefore comes first in drawing order, and the bar draws over it.
        if (this.navBar != null && this.navBar.getContentView() != null) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            View contentView = this.navBar.getContentView();
            if (FeatureFlags6.isImmerseFullScreenEnabled()) {
                contentView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_bottom_sheet_dialog));
            }
            this.rootLayout.addView(contentView, 0, layoutParams);
        }
        // A fragment that never went through preLoad gets its activity as context here, before
        // preLoad might use it.
        if (this.context == null) {
            this.context = getActivity();
        }
        // An existing layout is detached from its previous parent so it can join the new root; the
        // else branch runs preLoad when no layout exists yet.
        if (this.webViewLayout != null) {
            ViewGroup parent = (ViewGroup) this.webViewLayout.getParent();
            if (parent != null) {
                parent.removeView(this.webViewLayout);
                if (this.webViewLayout.getParent() != null) {
                    this.webViewLayout.resetWebView();
                    preLoad(this.context);
                }
            }
        } else {
            preLoad(this.context);
        }
        // When the bar has a content view, the page is placed below it by that view's id;
        // otherwise the page starts at the top.
        RelativeLayout.LayoutParams webViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (!(this.navBar == null || this.navBar.getContentView() == null)) {
            webViewParams.addRule(RelativeLayout.BELOW, this.navBar.getContentView().getId());
        }
        this.rootLayout.addView(this.webViewLayout, 0, webViewParams);
        return this.rootLayout;
    }

    /**
     * Static accessors used by the anonymous classes above to read and write fragment fields. The
     * setters return the value they store.
     */
    public static void dispatchScreenShot(ImmerseWebViewFragment fragment, String path) {
        fragment.notifyScreenShot(path);
    }

    public static int getKeyboardHeight(ImmerseWebViewFragment fragment) {
        return fragment.keyboardHeight;
    }

    public static int setKeyboardHeight(ImmerseWebViewFragment fragment, int height) {
        fragment.keyboardHeight = height;
        return height;
    }

    public static int getScrollOffset(ImmerseWebViewFragment fragment) {
        return fragment.scrollOffset;
    }

    public static int setScrollOffset(ImmerseWebViewFragment fragment, int offset) {
        fragment.scrollOffset = offset;
        return offset;
    }

    public static IImmerseNavBar getNavBar(ImmerseWebViewFragment fragment) {
        return fragment.navBar;
    }

    public static int getEmbedFragmentContainerId(ImmerseWebViewFragment fragment) {
        return fragment.embedFragmentContainerId;
    }

    /**
     * The app id goes to the tunnel manager as its decimal string, so the MAX_VALUE marker is sent
     * as that number's digits.
     */
    public final void setSafeTunnelAppId(long appId) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "499183901")) {
            ipChange.ipc$dispatch("499183901", new Object[]{this, Long.valueOf(appId)});
        } else {
            SafeTunnelManager.getInstance().setSafeTunnelAppInfoByAppId(this.appUrl, String.valueOf(appId));
        }
    }

    /**
     * Listens for auto_check_in on the process-local broadcast manager. Nothing registers when
     * context is null, and onDestroy unregisters only if the manager was obtained here.
     */
    public final void registerAutoCheckInReceiver() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1917323513")) {
            ipChange.ipc$dispatch("1917323513", new Object[]{this});
            return;
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("auto_check_in");
        if (this.context != null) {
            this.localBroadcastManager = LocalBroadcastManager.getInstance(this.context);
            this.localBroadcastManager.registerReceiver(this.autoCheckInReceiver, intentFilter);
        }
    }

    /**
     * Sends auto_check_in to the page as an autoCheckIn event with an empty JSON payload, unless
     * the activity is finishing; a null activity still fires. The switch is checked again on each
     * broadcast.
     */
    public BroadcastReceiver autoCheckInReceiver = new BroadcastReceiver() {

        private static transient IpChange $ipChange;

        @Override
        public void onReceive(Context context, Intent intent) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "-646878767")) {
                ipChange.ipc$dispatch("-646878767", new Object[]{this, context, intent});
            } else if (FeatureSwitch2.isEnabled("ra_6535x_immerse_to_common_android") && (ImmerseWebViewFragment.this.getActivity() == null || !ImmerseWebViewFragment.this.getActivity().isFinishing()) && "auto_check_in".equals(intent.getAction())) {
                ImmerseWebViewFragment.this.fireEvent("autoCheckIn", new JSONObject());
            }
        }
    };

    /**
     * Contract given to a RimetWebView in preLoad so the page can drive the container. The
     * fragment's implementation forwards each call to navBar, and getEmbedFragId returns the
     * restored container id.
     */
    public interface IImmerseCtnrController {
        void ctnrClose();

        @Deprecated
        void ctnrMaximize();

        @Deprecated
        void ctnrMinimize();

        int getEmbedFragId();

        boolean isNavBarTranslucent();

        void setActionBarVisibility(boolean visible);

        void setCtnrFullScreenType();

        void setCtnrOriginalType();

        void setCtnrTitle(String title);
    }
}
