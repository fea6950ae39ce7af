package com.alibaba.android.search.listener;

import com.alibaba.android.search.consts.SubPager;

/** The host page of a search section, told of what the section's rows do. */
public interface FragmentListener {
    /** A section of the older search list has results to show, or none. */
    void onVisible(SubPager subPager, boolean visible);
}
