/*
 * Joins the global search base with the debug-info, all-search view and baseline listener
 * contracts. It adds a Handler bound to the looper of the thread that creates it.
 */
package com.alibaba.android.search.fragment;

import android.os.Handler;

import com.alibaba.android.search.api.ISearchAPI;
import com.alibaba.android.search.utils.log.SearchBaselineUtils;

public abstract class BaseRenderGlobalSearchFragment extends BaseGlobalSearchFragment
        implements ISearchAPI.DebugSearchInfoProvider, AllSearchFragment.ViewCallback, SearchBaselineUtils.Listener {
    public Handler renderHandler = new Handler();
}
