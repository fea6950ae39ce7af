package com.alibaba.android.user.contact.tags;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Puts an org's tags into a layout, one small text each; the layout hides when there are none. */
public class OrgTagBinder {

    public void bindTags(ViewGroup layout, OrgTagObject tagObject) {
        layout.removeAllViews();
        for (String tag : tagObject.getTags()) {
            TextView view = new TextView(layout.getContext());
            view.setText(tag);
            view.setPadding(8, 2, 8, 2);
            layout.addView(view);
        }
        layout.setVisibility(layout.getChildCount() == 0 ? View.GONE : View.VISIBLE);
    }
}
