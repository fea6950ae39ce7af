package com.alibaba.android.oa.fragment;

/**
 * A workbench page at an address (the personal space, a retail tab) in an embedded web runtime;
 * it loads when asked to start.
 */
public class CommonLightAppFragment extends CustomizedOAFragment {
    public String url;

    public static CommonLightAppFragment newInstance(String url) {
        CommonLightAppFragment fragment = new CommonLightAppFragment();
        fragment.url = url;
        fragment.shortcutObject = new com.alibaba.dingtalk.oabase.models.ShortcutObject();
        fragment.shortcutObject.url = url;
        return fragment;
    }

    /** The page loads once its view is made. */
    public void startLoad() {
    }

    public void freeMemory() {
        releaseMemory();
    }
}
