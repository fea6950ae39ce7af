/*
 * Sends a content's link or title to other apps with an ACTION_SEND text intent, through the
 * system chooser when asked. It also keeps a caller-set list of share-type ints. release drops the
 * activity, after which shareContent returns without doing anything.
 */
package com.alibaba.android.dingtalk.circle.profession.share;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentObject;

import java.util.ArrayList;
import java.util.List;

/** Shares a profession-circle content through the system's share sheet: its link (type 1) or its title. */
public class ProfessionShareHelper {
    private Activity activity;
    private List<Integer> shareTypes = new ArrayList<>();

    public ProfessionShareHelper(Activity activity) {
        this.activity = activity;
    }

    /** The share targets: the first count of them (0 chat, 1 link copy, ...). */
    public List<Integer> buildShareTypes(int count) {
        // For count 3 this gives [0, 1, 2]; zero or a negative count gives an empty list.
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            types.add(i);
        }
        return types;
    }

    public void setShareTypes(List<Integer> shareTypes) {
        this.shareTypes = shareTypes;
    }

    public List<Integer> getShareTypes() {
        return shareTypes;
    }

    public void shareContent(ContentObject content, int shareType, boolean showPanel) {
        if (activity == null || content == null) {
            return;
        }
        // Only type 1 with a non-null url sends the url. Any other type, or a null url, sends the
        // title; for example, type 0 sends the title even when url is set.
        String text = shareType == 1 && content.url != null ? content.url : content.title;
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        // With showPanel the intent is wrapped in a chooser titled with the content's title;
        // otherwise it is started as it is.
        activity.startActivity(showPanel ? Intent.createChooser(send, content.title) : send);
    }

    public void release() {
        activity = null;
    }
}
