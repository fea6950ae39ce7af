/*
 * Hosts a home tab page in a RimetWebView and connects it to the surrounding home host.
 * newInstance stores the URL in the fragment arguments and sets the top activity as the host
 * context. bindContext and onAttach then look up the web view, optionally create a
 * FileChooserDelegate, and register a nav bar listener. The RimetWebView callbacks for file
 * choosing, camera and activity results are forwarded to that delegate. The web view and delegate
 * live in shared fields that every path checks for null before use, and the
 * "ra_6545x_home_h5_input_android" switch controls whether a delegate is ever created, fed results
 * or destroyed.
 */
package com.alibaba.lightapp.runtime.home.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.alibaba.lightapp.runtime.INuvaContext;
import com.alibaba.lightapp.runtime.IWebViewFragment;
import com.alibaba.lightapp.runtime.R;
import com.alibaba.lightapp.runtime.activity.delegate.FileChooserDelegate;
import com.alibaba.lightapp.runtime.fragment.RuntimeWebViewFragmentV4;
import com.alibaba.lightapp.runtime.home.navbar.NavBarListener;
import com.alibaba.lightapp.runtime.model.WebViewModel;
import com.alibaba.lightapp.runtime.webview.RimetWebView;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import org.json.JSONObject;

import unnamed.FeatureSwitch2;
import unnamed.FeatureFlags6;
import unnamed.LogUtil2;
import unnamed.NuvaHomeHost;
import unnamed.TopActivityHolder;

public class HomeH5Fragment extends RuntimeWebViewFragmentV4 implements IWebViewFragment, RimetWebView.IRimetWebViewCallback {
    /**
     * When this is set and AndroidInstantRuntime.support accepts a method's key, every method
     * except the constructor passes its arguments to ipc$dispatch instead of running its own body,
     * and returns the dispatched result where it has one.
     */
    private static transient IpChange $ipChange;

    /**
     * Stays null until findWebView finds a RimetWebView behind getWebView(). If the parent's web
     * view is some other type, it stays null and refresh and dispatchEvent do nothing.
     */
    public RimetWebView webView;

    /**
     * Assigned only in initDelegates. All forwarding methods check it for null, because without
     * the switch, or before binding, no delegate exists.
     */
    public FileChooserDelegate fileChooserDelegate;

    /**
     * The last object given to bindContext. onAttach passes it in again, so it may be null on a
     * first attach.
     */
    public Object         nuvaContext;

    /**
     * Wraps the URL in a WebViewModel under "webview_model_key" and sets the current top activity
     * as the host context. That activity may be null, which the log records as "null".
     */
    public static HomeH5Fragment newInstance(String url) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1953845036")) {
            return (HomeH5Fragment) change.ipc$dispatch("1953845036", new Object[] { url });
        }
        final WebViewModel webViewModel = new WebViewModel();
        webViewModel.setUrl(url);
        HomeH5Fragment fragment = new HomeH5Fragment();
        Bundle args = new Bundle();
        args.putSerializable("webview_model_key", webViewModel);
        fragment.setArguments(args);

        Activity topActivity = TopActivityHolder.getInstance().getTopActivity();
        LogUtil2.log("HomeH5Fragment", "newInstance", " topActivity is ", topActivity == null ? "null" : topActivity.getClass().getName());
        fragment.setHostContext(topActivity);
        return fragment;
    }

    public HomeH5Fragment() {
    }

    @Override
    public void onResume() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1939770989")) {
            change.ipc$dispatch("-1939770989", new Object[] { this });
            return;
        }
        // Calls startLoad on every resume. With the lifecycle flag on, it also runs each time the
        // tab is shown again through onHiddenChanged.
        super.onResume();
        startLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1353336556")) {
            change.ipc$dispatch("-1353336556", new Object[] { this, hidden });
            return;
        }
        super.onHiddenChanged(hidden);
        boolean show = !hidden;
        // Only when this flag is on does hiding or showing the tab act like a pause or resume.
        // When it is off, only the superclass sees the change.
        if (FeatureFlags6.isHomeH5TabLifecycleFixEnabled()) {
            if (show) {
                onResume();
            } else {
                onPause();
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1633515603")) {
            change.ipc$dispatch("-1633515603", new Object[] { this, context });
            return;
        }
        super.onAttach(context);
        // Runs only while no web view has been found yet, so a later attach after a successful
        // bind does not set up delegates again.
        if (webView == null) {
            setHostContext(context);
            bindContext(this.nuvaContext);
        }
    }

    @Override
    public void refresh(String openUrl) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "455835322")) {
            change.ipc$dispatch("455835322", new Object[] { this, openUrl });
            return;
        }
        // The web view is looked up first, because refresh can arrive before any bind. If no
        // RimetWebView exists, the URL is dropped.
        findWebView();
        if (webView == null) {
            return;
        }
        webView.loadUrl(openUrl);
    }

    public final void findWebView() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1150797090")) {
            change.ipc$dispatch("1150797090", new Object[] { this });
            return;
        }
        // Keeps the first instance found, so later calls never replace the cached view.
        if (webView != null) {
            return;
        }
        if (getWebView() instanceof RimetWebView) {
            webView = (RimetWebView) getWebView();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1224332908")) {
            return (View) change.ipc$dispatch("-1224332908", new Object[] { this, inflater, container, savedInstanceState });
        }
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Without an activity there is no inflater for the wrapper, so the parent's view is
        // returned unwrapped.
        if (getActivity() == null) {
            return view;
        }
        // Inflated with no parent. The parent's view is then added to the container to fill it,
        // and the wrapper replaces it as this fragment's root.
        View wrapperView = getActivity().getLayoutInflater().inflate(R.layout.fragment_home_h5_root, null);
        FrameLayout viewGroup = wrapperView.findViewById(R.id.fl_home_h5_container);
        viewGroup.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return wrapperView;
    }

    @Override
    public void onShowFileChooser(ValueCallback<Uri[]> valueCallback) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1195489266")) {
            change.ipc$dispatch("-1195489266", new Object[] { this, valueCallback });
            return;
        }
        if (this.fileChooserDelegate != null) {
            this.fileChooserDelegate.onShowFileChooser(valueCallback);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1249933967")) {
            change.ipc$dispatch("-1249933967", new Object[] { this, requestCode, resultCode, data });
            return;
        }
        // With the switch on, the delegate sees the result first, then dispatchActivityResult
        // runs. super.onActivityResult runs in both cases.
        if (FeatureSwitch2.isEnabled("ra_6545x_home_h5_input_android")) {
            if (this.fileChooserDelegate != null) {
                this.fileChooserDelegate.onActivityResult(requestCode, resultCode, data);
            }
            dispatchActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> valueCallback) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "141635932")) {
            change.ipc$dispatch("141635932", new Object[] { this, valueCallback });
            return;
        }
        if (this.fileChooserDelegate != null) {
            this.fileChooserDelegate.openFileChooser(valueCallback);
        }
    }

    @Override
    public void onDestroy() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "2015118640")) {
            change.ipc$dispatch("2015118640", new Object[] { this });
            return;
        }
        super.onDestroy();
        // Destroys the delegate only under the same switch that allows initDelegates to create it
        // from bindContext.
        if (FeatureSwitch2.isEnabled("ra_6545x_home_h5_input_android")) {
            if (this.fileChooserDelegate != null) {
                this.fileChooserDelegate.destroy();
            }
        }
    }

    public final void initDelegates() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-2123403251")) {
            change.ipc$dispatch("-2123403251", new Object[] { this });
            return;
        }
        // Registers this fragment as the web view's callback, so file chooser and camera requests
        // reach the forwarding methods below. Each call replaces the field with a new delegate
        // built on the top activity, not on this fragment's context.
        if (this.webView != null) {
            this.webView.setRimetWebViewCallback(this);
            fileChooserDelegate = createFileChooserDelegate(TopActivityHolder.getInstance().getTopActivity());
            fileChooserDelegate.init();
        } else {
            LogUtil2.log("HomeH5Fragment", "initDelegates", "mWebView is null! ", "mRuntimeWebViewLayout is ", mRuntimeWebViewLayout == null ? "null" : "notNull");
        }
    }

    @Override
    public void openCamera() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-964941552")) {
            change.ipc$dispatch("-964941552", new Object[] { this });
            return;
        }
        if (this.fileChooserDelegate != null) {
            this.fileChooserDelegate.openCamera();
        }
    }

    @Override
    public void showChooseFileDialog(boolean takePhoto, boolean videoEnable) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "12022343")) {
            change.ipc$dispatch("12022343", new Object[] { this, takePhoto, videoEnable });
            return;
        }
        if (this.fileChooserDelegate != null) {
            this.fileChooserDelegate.showChooseFileDialog(takePhoto, videoEnable);
        }
    }

    /**
     * Apart from the dispatch check, this does nothing.
     */
    @Override
    public void showNavBar() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1461291758")) {
            change.ipc$dispatch("-1461291758", new Object[] { this });
            return;
        }
    }

    @Override
    public void showCloseButton() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1919601538")) {
            change.ipc$dispatch("-1919601538", new Object[] { this });
            return;
        }
    }

    /**
     * The context must be an Activity, otherwise the cast throws ClassCastException.
     */
    public final FileChooserDelegate createFileChooserDelegate(Context context) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-830554072")) {
            return (FileChooserDelegate) change.ipc$dispatch("-830554072", new Object[] { this, context });
        }
        return new FileChooserDelegate((Activity) context);
    }

    /**
     * Order matters. The context is stored and the web view looked up before initDelegates runs,
     * since initDelegates needs the web view and only logs when it is absent. The provider and nav
     * bar listener are set only once a web view exists.
     */
    public void bindContext(Object context) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-475022430")) {
            change.ipc$dispatch("-475022430", new Object[] { this, context });
            return;
        }
        this.nuvaContext = context;
        findWebView();
        if (FeatureSwitch2.isEnabled("ra_6545x_home_h5_input_android")) {
            initDelegates();
        }
        if (webView == null) {
            return;
        }
        // The two checks are independent, so a context that is both an INuvaContext and a
        // NuvaHomeHost gets both bindings.
        if (context instanceof INuvaContext) {
            webView.setNuvaProvider((INuvaContext) context);
        }
        if (context instanceof NuvaHomeHost) {
            NuvaHomeHost host = (NuvaHomeHost) context;
            host.setNavBarListener(navBarListener);
        }
    }

    /**
     * Handed to the NuvaHomeHost in bindContext. Only dispatchEvent does work: getUrl and
     * getActionTitle return null, getAppId returns 0, and the click and stick callbacks are empty.
     */
    public NavBarListener navBarListener = new NavBarListener() {
        private static transient IpChange $ipChange;

        @Override
        public void onRightClick() {
            IpChange change = $ipChange;
            if (AndroidInstantRuntime.support(change, "-349475993")) {
                change.ipc$dispatch("-349475993", new Object[] { this });
            }
        }

        @Override
        public String getUrl() {
            IpChange change = $ipChange;
            if (AndroidInstantRuntime.support(change, "281239943")) {
                return (String) change.ipc$dispatch("281239943", new Object[] { this });
            }
            return null;
        }

        @Override
        public String getActionTitle() {
            IpChange change = $ipChange;
            if (AndroidInstantRuntime.support(change, "-92979878")) {
                return (String) change.ipc$dispatch("-92979878", new Object[] { this });
            }
            return null;
        }

        @Override
        public long getAppId() {
            IpChange change = $ipChange;
            if (AndroidInstantRuntime.support(change, "-832053600")) {
                return (Long) change.ipc$dispatch("-832053600", new Object[] { this });
            }
            return 0;
        }

        @Override
        public void dispatchEvent(String event, JSONObject jsonObject) {
            IpChange change = $ipChange;
            if (AndroidInstantRuntime.support(change, "-984350148")) {
                change.ipc$dispatch("-984350148", new Object[] { this, event, jsonObject });
                return;
            }
            // Looks up the web view again, because events may arrive before bindContext found it.
            // Events are dropped while there is none.
            findWebView();
            if (webView == null) {
                return;
            }
            webView.dispatchEvent(event, jsonObject);
        }

        @Override
        public void stickPage() {
            IpChange change = $ipChange;
            if (AndroidInstantRuntime.support(change, "-884338407")) {
                change.ipc$dispatch("-884338407", new Object[] { this });
            }
        }
    };
}
