package com.alibaba.dingtalk.sharebase;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.laiwang.tide.share.business.ShareInfo;

/** Shares a link to other apps: the system's share sheet with the link's title and text. */
public class ShareReverseInterface {
    private static final ShareReverseInterface INSTANCE = new ShareReverseInterface();

    /** Which share targets the panel offers. */
    public enum ShareType {
        kAllShareType
    }

    public static ShareReverseInterface getInstance() {
        return INSTANCE;
    }

    public void share(Activity activity, ShareInfo shareInfo, ShareType type, String title, String content) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, shareInfo.getTitle())
                .putExtra(Intent.EXTRA_TEXT, content + "\n" + shareInfo.getLinkUrl());
        activity.startActivity(Intent.createChooser(send, title));
    }
}
