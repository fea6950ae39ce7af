package com.alibaba.laiwang.photokit.browser;

import android.os.Bundle;

/** The photo browser of a paged list, such as a folder of space files (its "dentry_list"). */
public class PagingPhotoFragment extends BaseBrowserFragment {
    public static PagingPhotoFragment newInstance(Bundle args) {
        return withArguments(new PagingPhotoFragment(), args);
    }
}
