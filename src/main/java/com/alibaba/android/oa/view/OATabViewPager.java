package com.alibaba.android.oa.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** The pager of a retail org's workbench tabs. */
public class OATabViewPager extends ViewPager {
    public OATabViewPager(Context context) {
        super(context);
    }

    public OATabViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
