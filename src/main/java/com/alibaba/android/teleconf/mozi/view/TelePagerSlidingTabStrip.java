/*
 * After the base strip rebuilds its tabs, each tab's indicator container gets its width set to
 * WRAP_CONTENT (−2), so the indicator sizes to its content. Nothing changes unless the first child
 * is a ViewGroup, and tabs without the indicator id are skipped.
 */
package com.alibaba.android.teleconf.mozi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.dingtalkbase.widgets.indicator.PagerSlidingTabStrip;

import unnamed.ViewIdResIds;

public class TelePagerSlidingTabStrip extends PagerSlidingTabStrip {
    public TelePagerSlidingTabStrip(Context context) {
        super(context);
    }

    public TelePagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TelePagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void updateTabs() {
        super.updateTabs();

        if (getChildAt(0) instanceof ViewGroup) {
            ViewGroup container = (ViewGroup) getChildAt(0);
            for (int i = 0; i < container.getChildCount(); i++) {
                View child = container.getChildAt(i);
                View indicator = child.findViewById(ViewIdResIds.tab_indicator_container);
                if (indicator != null) {
                    indicator.getLayoutParams().width = -2;
                }
            }
        }
    }
}
