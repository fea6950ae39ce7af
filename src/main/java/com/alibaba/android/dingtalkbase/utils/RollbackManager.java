package com.alibaba.android.dingtalkbase.utils;

import android.view.View;

/** Switches a list view between being tracked by the page and not. */
public final class RollbackManager {
    private RollbackManager() {
    }

    /** The first toggle of a view tracks it, the next one lets it go. */
    public static class Controller {
        private View tracked;

        public void toggle(View view) {
            tracked = tracked == view ? null : view;
        }
    }
}
