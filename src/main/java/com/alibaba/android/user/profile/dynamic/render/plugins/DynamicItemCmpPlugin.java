/*
 * Builds a profile row from the config's params. parseParams copies them into attributes, and
 * getMenuObject reads name, content, actionUrl and hasArrow from them. bindView puts these into a
 * two-text row, which getView builds once and keeps. Because the row is kept, params parsed after
 * the first getView do not reach it until bindView is called again.
 */
package com.alibaba.android.user.profile.dynamic.render.plugins;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.dingtalk.extension.action.MenuObject;
import com.alibaba.doraemon.navigator.Navigator;

import java.util.HashMap;
import java.util.Map;

/** A row of the profile page: a name, its content, and an optional arrow that opens actionUrl. */
public class DynamicItemCmpPlugin extends DynamicViewPluginBase {
    public final Map<String, String> attributes = new HashMap<>();
    public boolean showDivider = true;
    public String contentText;
    private View view;

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
    }

    public void setAttributes(Map<String, String> attributes) {
        parseParams(attributes);
    }

    @Override
    public void parseParams(Map<String, String> params) {
        // The map is replaced, not merged, so a key missing from the new params is gone;
        // setAttributes comes through here too.
        attributes.clear();
        if (params != null) {
            attributes.putAll(params);
        }
        contentText = attributes.get("content");
    }

    /** The row's view, made once; null without a page or once destroyed. */
    @Override
    public View getView() {
        if (isDestroyed() || getContext() == null) {
            return null;
        }
        if (view == null) {
            LinearLayout row = new LinearLayout(getContext());
            // The first text (the name) takes the leftover width through weight 1 on a zero width;
            // the second (the content) wraps, so it sits at the right end.
            row.addView(new TextView(getContext()), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            row.addView(new TextView(getContext()));
            view = row;
            bindView(view, getMenuObject());
        }
        return view;
    }

    @Override
    public DynamicItemMenuObject getMenuObject() {
        DynamicItemMenuObject menu = new DynamicItemMenuObject();
        menu.name = attributes.get("name");
        menu.content = contentText;
        menu.actionUrl = attributes.get("actionUrl");
        // parseBoolean gives an arrow only for "true", in any case; a missing or other value, e.g.
        // "1", gives none.
        menu.hasArrow = Boolean.parseBoolean(attributes.get("hasArrow"));
        return menu;
    }

    /** Shows the menu object's name and content in the row; a row with an arrow and a link opens it. */
    public void bindView(View view, final DynamicItemMenuObject menu) {
        LinearLayout row = (LinearLayout) view;
        ((TextView) row.getChildAt(0)).setText(menu.name);
        ((TextView) row.getChildAt(1)).setText(menu.content == null ? "" : menu.content);
        // An arrow without a link gives no click, and clearing the listener matters when a kept
        // row is bound again.
        if (menu.hasArrow && menu.actionUrl != null) {
            row.setOnClickListener(v -> new Navigator(v.getContext()).to(menu.actionUrl));
        } else {
            row.setOnClickListener(null);
        }
    }

    public static class DynamicItemMenuObject extends MenuObject {
        public String name;
        public String content;
        public String actionUrl;
        public boolean hasArrow;
    }
}
