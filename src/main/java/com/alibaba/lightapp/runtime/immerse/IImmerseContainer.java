package com.alibaba.lightapp.runtime.immerse;

import com.uc.webview.export.WebView;

/** An immersive web container embedded in a native page: its web view, its bar and its size states. */
public interface IImmerseContainer {
    boolean canScrollToTop();

    void doSizeChange();

    int getCtnrNavBarBackgroundColor();

    void setImmerseCtnrUICallback(IImmerseNavUICallback callback);

    void handleCtnrMaximize();

    void handleCtnrMinimize();

    void handleClose();

    void setTitle(String title);

    boolean isNavBarTranslucent();

    WebView getImmerseWebView();
}
