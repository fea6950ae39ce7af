package com.alibaba.lightapp.runtime.immerse;

import android.view.View;

/** The bar of an immersive container: its title, visibility, and the container's size states. */
public interface IImmerseNavBar {
    View getContentView();

    IImmerseNavBarView getImmerseBarView();

    void setTitle(String title);

    void setActionBarVisibility(boolean visible);

    boolean isNavBarTranslucent();

    int getCtnrNavBarBackgroundColor();

    void setUICallback(IImmerseNavUICallback callback);

    void handleActionMaximize();

    void handleActionMinimize();

    void handleUIMaximize();

    void handleUIMinimize();

    void handleUIFullScreenType();

    void handleUIOriginalType();

    void handleClose();
}
