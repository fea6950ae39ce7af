/*
 * Builds a tip text from the config's tipDesc and tipHighlight params, which parseParams copies
 * into attributes. getView joins them into a new TextView on each call, and the component takes no
 * menu.
 */
package com.alibaba.android.user.profile.dynamic.render.plugins;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.dingtalk.extension.action.MenuObject;

import java.util.HashMap;
import java.util.Map;

/** A tip under the profile's rows: its text, then its highlighted part. */
public class DynamicTipsV2CmpPlugin extends DynamicViewPluginBase {
    public final Map<String, String> attributes = new HashMap<>();
    public boolean showDivider = true;

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
    }

    public void setAttributes(Map<String, String> attributes) {
        parseParams(attributes);
    }

    @Override
    public void parseParams(Map<String, String> params) {
        attributes.clear();
        if (params != null) {
            attributes.putAll(params);
        }
    }

    @Override
    public View getView() {
        if (isDestroyed() || getContext() == null) {
            return null;
        }
        TextView tip = new TextView(getContext());
        String desc = attributes.get("tipDesc");
        String highlight = attributes.get("tipHighlight");
        // A missing part becomes empty, and the highlight gets a leading space only when present:
        // "Keep it" and "private" give "Keep it private", while a highlight alone gives "
        // private".
        tip.setText((desc == null ? "" : desc) + (highlight == null ? "" : " " + highlight));
        return tip;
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
