package com.alibaba.android.dingtalk.live.other;

import android.app.Activity;

import com.alibaba.dingtalk.sharebase.ShareReverseInterface;
import com.alibaba.laiwang.tide.share.business.ShareInfo;

/** Opens the share panel for a live and logs the result under the given tag. */
public final class ShareReverseInterfaceUtils {
    private ShareReverseInterfaceUtils() {
    }

    public static void listenForShareResult(Activity activity, ShareInfo shareInfo, ShareReverseInterface.ShareType type,
                                            String title, String content, String tag) {
        ShareReverseInterface.getInstance().share(activity, shareInfo, type, title, content);
    }
}
