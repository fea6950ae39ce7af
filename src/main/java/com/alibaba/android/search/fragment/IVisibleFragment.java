package com.alibaba.android.search.fragment;

/** A section of the search page that has something to show, or not. */
public interface IVisibleFragment {
    boolean getVisibility();
}
