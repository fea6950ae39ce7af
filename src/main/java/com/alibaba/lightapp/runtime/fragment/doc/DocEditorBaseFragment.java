/*
 * Hosts a document editor web view inside a fragment. Once the view exists, init reads the url,
 * root flag and padding from the arguments and creates a runtime entry. It then runs the subclass
 * hooks in a fixed order: create the web view, configure it, add it to the container, bind the
 * document, then load the url. A keyboard listener, set through
 * WebViewFragmentContainerInterface.getInstance(), re-applies the container's bottom padding 100
 * ms after each toggle. Resume and pause are forwarded to the wrapper, onDestroy hands cleanup to
 * the subclass, and JsCallBridge re-posts JavaScript calls to the main thread.
 */
package com.alibaba.lightapp.runtime.fragment.doc;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.alibaba.android.dingtalk.config.base.constant.Module;
import com.alibaba.android.dingtalk.doc.WEDocInterface;
import com.alibaba.android.dingtalkbase.DingtalkBaseFragment;
import com.alibaba.ariver.app.api.ui.StatusBarUtils;
import com.alibaba.dingtalk.runtimebase.LightAppRuntimeReverseInterface;
import com.alibaba.dingtalk.runtimebase.doc.DocContainerPadding;
import com.alibaba.dingtalk.runtimebase.doc.IKeyBoardToggleListener;
import com.alibaba.dingtalk.runtimebase.doc.WebViewFragmentContainerInterface;
import com.alibaba.dingtalk.runtimebase.web.WebViewWrapper;
import com.alibaba.lightapp.runtime.IRuntimeEntry;
import com.alibaba.lightapp.runtime.R;
import com.alibaba.lightapp.runtime.ddweb.DDWebSettings;
import com.alibaba.lightapp.runtime.webview.RimetWebView;
import com.alibaba.lightapp.runtime.webview.RimetWebViewWrapper;
import com.uc.webview.export.WebSettings;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityUtils;
import unnamed.MainThreadHandler;
import unnamed.ImLogger2;
import unnamed.StringUtils4;

/**
 * Doc编辑的 Fragment 基类
 * 主要管理 doc自身的键盘逻辑和生命周期逻辑
 *
 */
public abstract class DocEditorBaseFragment extends DingtalkBaseFragment {

    /* 文档容器Padding */
    public static final String KEY_CONTAINER_PADDING = "padding";
    /* 是否添加文档UI容器 */
    public static final String KEY_ADD_DOC_CONTAINER = "add_doc_container";
    /* 底部Padding Key */
    public static final String KEY_BOTTOM_PADDING    = "bottomPadding";
    /* DocView */
    public ViewGroup          webViewContainer;
    /* 链接Key */
    public static final String KEY_URL = "url";
    /* 链接 */
    public String  url;
    /* 是否是主页面 KEY*/
    public static final String KEY_IS_ROOT = "activityRoot";
    /* 是否Activity的核心 Root View */
    public boolean activityRoot;
    /* 底部Padding */
    public int     bottomPadding;
    /* 文档容器Padding */
    public DocContainerPadding containerPadding;
    /* 是否添加文档 */
    public boolean addDocContainer = true;

    /* Runtime */
    public IRuntimeEntry runtimeEntry;
    /* WebView */
    public WebViewWrapper webViewWrapper;
    /* 底层 WebView */
    public RimetWebView   rimetWebView;
    public int mode = 1;
    /* 键盘收起/弹出高度阈值*/
    public int keyboardThreshold = 0;
    /* 可见高度 */
    public int visibleHeight;
    /* 底部Bar高度 如 键盘在文档中的快捷按钮 */
    public int bottomBarHeight;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_doc_webview;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the superclass call, because init reads rootView.
        init();
    }

    /* 初始化操作 */
    public final void init() {
        // 已在父类中设置布局 因此 可以直接调用rootView
        webViewContainer = rootView.findViewById(R.id.doc_webview_container);

        // Without arguments init stops here, so no runtime entry, listener or web view is created
        // and webViewWrapper stays null. The lifecycle callbacks below check for that null.
        if (null == getArguments()){
            return;
        }

        url = getArguments().getString(KEY_URL);
        activityRoot = getArguments().getBoolean(KEY_IS_ROOT);
        bottomPadding = getArguments().getInt(KEY_BOTTOM_PADDING);
        // Defaults to true when the key is absent, while the root flag and bottom padding above
        // default to false and 0.
        addDocContainer = getArguments().getBoolean(KEY_ADD_DOC_CONTAINER, true);
        final Serializable docContainerPaddingSerializable = getArguments().getSerializable(
            KEY_CONTAINER_PADDING);

        // A serialized padding wins over the plain bottomPadding argument, and its bottom value
        // replaces bottomPadding, so closing the keyboard restores that value. Otherwise only a
        // bottom padding is set: for example, 48 gives (0, 0, 0, 48).
        if (docContainerPaddingSerializable != null) {
            containerPadding = (DocContainerPadding) docContainerPaddingSerializable;
            bottomPadding = containerPadding.getBottomPadding();
        } else {
            containerPadding = new DocContainerPadding(0, 0, 0, bottomPadding);
        }

        // 创建RuntimeEntry
        runtimeEntry = LightAppRuntimeReverseInterface.getInterfaceImpl().createRuntimeEntry(getActivity());
        // Succeeds only while the fragment is added and not detached, which holds during
        // onViewCreated.
        applyContainerPadding(containerPadding);

        //给文档注入键盘变换监听
        WebViewFragmentContainerInterface.getInstance().setKeyBoardToggleListener(new IKeyBoardToggleListener() {
            // Captures containerPadding and bottomPadding from this fragment, so a later toggle
            // acts on whatever those fields hold at that time.
            @Override
            public void onKeyBoardToggle(boolean keyboardVisible) {
                //Fragment 已脱离 Activity 时不处理
                if (getActivity() == null) {
                    return;
                }

                //延时后再更新Padding
                webViewContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (keyboardVisible) {
                            // While the visible height is at or below the threshold, the bottom
                            // padding is 0. Otherwise it is negative: a bar height of 40 and a
                            // status bar of 24 give -64.
                            if (visibleHeight <= keyboardThreshold) {
                                containerPadding.setBottomPadding(0);
                            } else {
                                //减去 键盘的快捷按钮高度 以及 状态栏高度
                                containerPadding.setBottomPadding(
                                        -(bottomBarHeight + readStatusBarHeight()));
                            }
                        } else {
                            //收起键盘，恢复原底部Padding
                            containerPadding.setBottomPadding(bottomPadding);
                        }
                        // The same object was changed in place, and applyContainerPadding stores
                        // it back before setting it on the container.
                        applyContainerPadding(containerPadding);
                    }
                }, 100);
            }
        });

        // Step1.设置web容器
        setupWebView();
        // Must follow setupWebView, because it reads the webViewWrapper that setupWebView assigns.
        bindRimetWebView();

        // Step2.配置webview
        configureWebView();

        // Step3.添加webview
        webViewContainer.addView(webViewWrapper);

        // Step4.绑定文档实例
        attachDocView();

        // Loading comes last, after the view is configured, added and bound to the document.
        loadInitialUrl();
    }

    /* 创建或复用 WebView */
    public abstract void setupWebView();

    /* 加载初始Url */
    public abstract void loadInitialUrl();

    /* 解除资源绑定 */
    public abstract void releaseResources();

    /* 将Doc页面与WebView绑定 */
    public abstract void attachDocView();

    /**
     * Returns 0 unless ActivityUtils reports the activity as immersive, so only then does the
     * keyboard offset subtract the status bar height.
     */
    public final int readStatusBarHeight() {
        if (!ActivityUtils.isImmersive(getActivity())) {
            return 0;
        }
        return StatusBarUtils.getStatusBarHeight(getActivity());
    }

    /* 从 WebViewWrapper 中取出 RimetWebView */
    public final void bindRimetWebView() {
        // If the wrapper is not a RimetWebViewWrapper holding a RimetWebView, rimetWebView keeps
        // its old value. A null wrapper also fails the instanceof check.
        if (webViewWrapper instanceof RimetWebViewWrapper) {
            final RimetWebViewWrapper rimetWebViewWrapper = (RimetWebViewWrapper) webViewWrapper;
            if (rimetWebViewWrapper.getWebView() instanceof RimetWebView) {
                this.rimetWebView = (RimetWebView) rimetWebViewWrapper.getWebView();
            }
        }
    }

    /* 默认的 WebView 配置 */
    public final void configureWebView() {
        final DDWebSettings settings = webViewWrapper.getSetting();
        // When no settings object is returned, configuration is skipped but the JavaScript bridge
        // below is still registered.
        if (settings != null) {
            settings.setJavaScriptEnabled(true);
            settings.setSaveFormData(true);
            settings.setSavePassword(false);
            settings.setAllowContentAccess(true);
            settings.setAllowFileAccess(true);
            settings.setSupportZoom(true);
            settings.setDisplayZoomControls(false);
            settings.setTextSize(WebSettings.TextSize.NORMAL);
        }

        // 注册JSInterface
        webViewWrapper.addSecureJavascriptInterface(new JsCallBridge(), WebViewWrapper.BRIDGE_NAME);
    }

    /* 修正边距 */
    public void applyContainerPadding(DocContainerPadding docContainerPadding) {
        if (null == docContainerPadding){
            ImLogger2.log(Module.DOC.name(), "DocEditorFragment", "docContainerPadding is null");
            return;
        }

        if (null == webViewContainer){
            ImLogger2.log(Module.DOC.name(), "DocEditorFragment", "mWebViewContainer is null");
            return;
        }

        // Stores and applies the padding only while the fragment is attached. Otherwise the
        // argument is dropped and a log line is written.
        if (isAdded() && !isDetached()) {
            this.containerPadding = docContainerPadding;
            this.webViewContainer.setPadding(containerPadding.getLeftPadding(), containerPadding.getTopPadding(), containerPadding.getRightPadding(), containerPadding.getBottomPadding());
        } else {
            ImLogger2.log(Module.DOC.name(), "DocEditorFragment", "fragment is not active");
        }

    }

    /* 加载Url */
    public void loadUrl(String url, boolean forceLoad) {
        if (StringUtils4.isEmpty(url)) {
            return;
        }
        // 非强制加载且链接未变时跳过
        if (!forceLoad && url.equals(this.url)) {
            return;
        }
        // The url is stored even when no wrapper exists, so a later call with the same url and
        // forceLoad false is skipped.
        this.url = url;
        if (webViewWrapper != null) {
            // Rebinds with the root flag set to false, unlike the activityRoot value used at first
            // attach.
            WEDocInterface.getInstance().bindWebView(getActivity(), webViewWrapper, false);
            webViewWrapper.loadUrl(this.url);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // rimetWebView stays null unless bindRimetWebView found one, for example when the
        // arguments were missing.
        if (rimetWebView != null) {
            rimetWebView.onHostActivityCreated();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webViewWrapper != null) {
            webViewWrapper.handleResume();
            // Tells the document interface whether the web view currently holds focus.
            WEDocInterface.getInstance().onWebViewResume(getActivity(), webViewWrapper.hasFocus());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webViewWrapper != null) {
            webViewWrapper.handlePause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each subclass decides how much to tear down: the cached variant keeps its web view.
        releaseResources();
    }

    public WebViewWrapper getWebViewWrapper() {
        return webViewWrapper;
    }

    /**
     * Registered under WebViewWrapper.BRIDGE_NAME by configureWebView and handles messages sent by
     * page scripts.
     */
    public class JsCallBridge implements WebViewWrapper.ISecureJavascriptInterface {

        @Override
        public String invoke(String type, JSONObject jsonObj) {
            // Only the "callHandler" type is dispatched. If api, jsonArgs or callbackId is
            // missing, getString throws, and the call is printed and dropped.
            if ("callHandler".equals(type)) {
                try {
                    String api = jsonObj.getString("api");
                    String jsonArgs = jsonObj.getString("jsonArgs");
                    String callbackId = jsonObj.getString("callbackId");
                    dispatchCall(api, jsonArgs, callbackId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Every path returns an empty string, including unknown types and parse failures.
            return "";
        }

        //在主线程分发JS层的调用
        public void dispatchCall(final String api, final String jsonArgs, final String callbackId) {
            // Posting moves the call onto the main thread. The empty-api and null-wrapper checks
            // run when the runnable executes, not at invoke time.
            MainThreadHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (TextUtils.isEmpty(api)) {
                        return;
                    }
                    if (webViewWrapper != null) {
                        webViewWrapper.callJsHandler(api, jsonArgs, callbackId);
                    }
                }
            });
        }
    }

}
