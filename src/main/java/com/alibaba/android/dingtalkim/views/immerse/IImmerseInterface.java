package com.alibaba.android.dingtalkim.views.immerse;

import com.alibaba.android.dingtalkim.chat.OnBackPressListener;

/** The screen that hosts immersive pages: their container, the back key and the screen's state. */
public interface IImmerseInterface {
    void addOnBackPressListener(OnBackPressListener listener);

    void removeOnBackPressListener(OnBackPressListener listener);

    IImmerseContainer getIImmerseContainer();

    void setIImmerseContainer(IImmerseContainer container);

    int getScreenHeight();

    boolean showSoftInput();
}
