/*
 * Builds a bold section title from the config's "title" param. The page's context, set through
 * attach, must be in place before getView gives a view. Each getView call makes a new TextView,
 * and the component takes no menu.
 */
package com.alibaba.android.user.profile.dynamic.render.plugins;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.dingtalk.extension.action.MenuObject;

import java.util.Map;

/** A section title of the profile page. */
public class DynamicHeaderV2CmpPlugin extends DynamicViewPluginBase {
    public String title;
    public boolean showTopDivider = true;

    /** Hears the user pick the orgs whose details the page shows. */
    public interface OrgSelectedCallback {
        void onOrgSelected(java.util.List<Long> orgIds);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setShowTopDivider(boolean showTopDivider) {
        this.showTopDivider = showTopDivider;
    }

    @Override
    public void parseParams(Map<String, String> params) {
        // Null params leave no title, which shows as an empty header; the config never sets
        // showTopDivider.
        title = params == null ? null : params.get("title");
    }

    @Override
    public View getView() {
        // A destroyed component, or one not yet attached to a page, has no view.
        if (isDestroyed() || getContext() == null) {
            return null;
        }
        TextView header = new TextView(getContext());
        header.setTypeface(Typeface.DEFAULT_BOLD);
        header.setText(title);
        return header;
    }

    @Override
    public boolean isMenuSupported() {
        return false;
    }

    @Override
    public MenuObject getMenuObject() {
        return new MenuObject();
    }
}
