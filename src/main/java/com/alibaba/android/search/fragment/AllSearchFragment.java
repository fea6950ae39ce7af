package com.alibaba.android.search.fragment;

/** The "All" result page of the global search; only the callback that its host implements is in this build. */
public final class AllSearchFragment {
    private AllSearchFragment() {
    }

    /** The host of the All page, told of what the page shows. */
    public interface ViewCallback {
    }
}
