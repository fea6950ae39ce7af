package com.alibaba.laiwang.photokit.browser;

import android.os.Bundle;

/** The photo browser of encrypted pictures. */
public class EncryptPhotoFragment extends BaseBrowserFragment {
    public static EncryptPhotoFragment newInstance(Bundle args) {
        return withArguments(new EncryptPhotoFragment(), args);
    }
}
