package com.alibaba.dingtalk.runtimebase.doc;

/** The web runtime's side of the document containers: it tells the container of keyboard changes. */
public class WebViewFragmentContainerInterface {
    private static final WebViewFragmentContainerInterface INSTANCE = new WebViewFragmentContainerInterface();
    private IKeyBoardToggleListener keyBoardToggleListener;

    public static WebViewFragmentContainerInterface getInstance() {
        return INSTANCE;
    }

    public void setKeyBoardToggleListener(IKeyBoardToggleListener listener) {
        keyBoardToggleListener = listener;
    }

    /** The page's keyboard came up or went down. */
    public void notifyKeyBoardToggle(boolean keyboardVisible) {
        IKeyBoardToggleListener listener = keyBoardToggleListener;
        if (listener != null) {
            listener.onKeyBoardToggle(keyboardVisible);
        }
    }
}
