package com.alibaba.laiwang.photokit.browser;

import android.os.Bundle;

/** The newer browser of encrypted pictures. */
public class EncryptPhotoFragmentV2 extends BaseBrowserFragment {
    public static EncryptPhotoFragmentV2 newInstance(Bundle args) {
        return withArguments(new EncryptPhotoFragmentV2(), args);
    }
}
