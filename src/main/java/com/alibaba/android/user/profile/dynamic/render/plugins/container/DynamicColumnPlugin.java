/*
 * Groups child components into one vertical layout. setChildren fills the list, attach passes the
 * page's context down to each child, and getView asks each visible child for its view. Children
 * set after attach get no context from this column, so they give no view.
 */
package com.alibaba.android.user.profile.dynamic.render.plugins.container;

import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.android.user.profile.dynamic.render.plugins.DynamicBasePlugin;

import java.util.ArrayList;
import java.util.List;

/** A column of the profile page: its children's views one under the other. */
public class DynamicColumnPlugin extends DynamicBasePlugin {
    /** The fixed columns that the page appends after the config's components. */
    public enum Type {
        DYNAMIC,
        FIXED_EXTERNAL,
        FIXED_MORE_INFO,
        FIXED_SERVICE_FOLLOW_UP
    }

    public Type type = Type.DYNAMIC;
    public final List<DynamicBasePlugin> children = new ArrayList<>();

    public void setType(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }

    public void setChildren(List<DynamicBasePlugin> plugins) {
        // The list is replaced, and a null list leaves the column empty.
        children.clear();
        if (plugins != null) {
            children.addAll(plugins);
        }
    }

    public List<DynamicBasePlugin> getChildren() {
        return children;
    }

    @Override
    public void attach(android.content.Context context) {
        super.attach(context);
        for (DynamicBasePlugin child : children) {
            child.attach(context);
        }
    }

    @Override
    public View getView() {
        if (isDestroyed() || getContext() == null) {
            return null;
        }
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        for (DynamicBasePlugin child : children) {
            // A hidden child is not asked for its view, and a child that gives null, such as a
            // destroyed one or one without a context, is left out.
            View childView = child.isVisible() ? child.getView() : null;
            if (childView != null) {
                column.addView(childView);
            }
        }
        return column;
    }
}
