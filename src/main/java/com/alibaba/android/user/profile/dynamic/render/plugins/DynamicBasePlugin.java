package com.alibaba.android.user.profile.dynamic.render.plugins;

import android.content.Context;
import android.view.View;

/** One component of the profile page: it draws its own view in the page's context. */
public abstract class DynamicBasePlugin {
    private Context context;
    private boolean destroyed;

    /** The page that shows the component. */
    public void attach(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public boolean isEnabled() {
        return true;
    }

    public boolean isVisible() {
        return true;
    }

    /** The component's view, or null when it has none (or is destroyed). */
    public abstract View getView();

    public void destroy() {
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
