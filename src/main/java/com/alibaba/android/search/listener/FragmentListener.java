package com.alibaba.android.search.listener;

/** The host page of a search section, told of what the section's rows do. */
public interface FragmentListener {
}
