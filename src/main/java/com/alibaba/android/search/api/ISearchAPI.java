package com.alibaba.android.search.api;

/** The search module's interface to the app. */
public interface ISearchAPI {
    /** A search page that a debug build asks for what its last search did. */
    interface DebugSearchInfoProvider {
    }
}
