package com.alibaba.android.user.contact.tags;

import android.content.Context;
import android.view.View;

import com.alibaba.android.user.orgauth.RoundTagView;

import java.util.ArrayList;
import java.util.List;

/** Makes the tag views of an org (one round tag a tag) and tells them apart from other views. */
public class OrgTagHelper {
    public List<View> createTagViews(Context context, OrgTagObject orgTagObject) {
        List<View> views = new ArrayList<>();
        if (orgTagObject == null) {
            return views;
        }
        for (String tag : orgTagObject.getTags()) {
            RoundTagView view = new RoundTagView(context);
            view.setText(tag);
            view.setTag(this);
            views.add(view);
        }
        return views;
    }

    public boolean isTagView(View view) {
        return view instanceof RoundTagView && view.getTag() == this;
    }

    /** A tag's wrapper (a group holding one tag view). */
    public boolean isTagGroupView(View view) {
        return view instanceof android.view.ViewGroup && ((android.view.ViewGroup) view).getChildCount() == 1
                && isTagView(((android.view.ViewGroup) view).getChildAt(0));
    }
}
