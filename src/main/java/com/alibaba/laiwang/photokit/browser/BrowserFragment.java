package com.alibaba.laiwang.photokit.browser;

import android.os.Bundle;

/** The photo browser of plain pictures. */
public class BrowserFragment extends BaseBrowserFragment {
    public static BrowserFragment newInstance(Bundle args) {
        return withArguments(new BrowserFragment(), args);
    }
}
