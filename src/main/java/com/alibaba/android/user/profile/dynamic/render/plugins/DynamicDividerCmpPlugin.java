/*
 * Draws a thin horizontal separator line in the dynamic profile page, creating a new view on every
 * getView call. The type and version strings from the params are kept only to echo them in the
 * menu object. Menus are turned off for this component.
 */
package com.alibaba.android.user.profile.dynamic.render.plugins;

import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.dingtalk.extension.action.MenuObject;
import com.alibaba.dingtalk.dingtalkframework.api.plugin.RegisterPlugin;
import com.alibaba.dingtalk.dingtalkframework.api.slot.Slot;

import java.util.Map;

import unnamed.ResourceUtils;
import unnamed.ToastUtils;
import unnamed.UiColors;

@RegisterPlugin("DTSeparatorItem_1.0")
public class DynamicDividerCmpPlugin extends DynamicViewPluginBase {
    public String type;
    public String version;

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public View getView() {
        // After destruction no view is produced, and callers get null.
        if (isDestroyed()) {
            return null;
        }

        View line = new View(getContext());
        line.setBackgroundColor(ResourceUtils.getColor(UiColors.ui_common_line_hard_color));
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A height of 1 replaces the WRAP_CONTENT given to the constructor. The margins are 16 on
        // the left, 11 on top and 12 on the bottom, converted with dp2px. No right margin is set,
        // so the line runs to the parent's right edge.
        params.height = 1;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.leftMargin = ToastUtils.dp2px(getContext(), 16);
        params.topMargin = ToastUtils.dp2px(getContext(), 11);
        params.bottomMargin = ToastUtils.dp2px(getContext(), 12);
        line.setLayoutParams(params);
        return line;
    }

    /**
     * Menus are switched off, though getMenuObject still builds an object.
     */
    @Override
    public boolean isMenuSupported() {
        return false;
    }

    @Override
    public DynamicDividerMenuObject getMenuObject() {
        DynamicDividerMenuObject menuObject = new DynamicDividerMenuObject();
        menuObject.type = this.getType();
        menuObject.version = this.getVersion();
        return menuObject;
    }

    public static class DynamicDividerMenuObject extends MenuObject {
        public String type;

        public String version;
    }

    @Override
    public void parseParams(Map<String, String> defaultParams) {
        // A missing key leaves the field null, and that null is copied into the menu object.
        this.type = defaultParams.get("type");
        this.version = defaultParams.get("version");
    }

    @Slot("type")
    public String getType() {
        return type;
    }

    @Slot("version")
    public String getVersion() {
        return version;
    }
}
