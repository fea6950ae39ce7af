package com.alibaba.android.search.widget;

import androidx.annotation.NonNull;

import com.alibaba.android.search.presenter.next.model.GroupFilterParams;

/** The filter bar of the group search. */
public class BaseGroupSearchFilterView {
    /** Hears a change of the group filter. */
    public interface OnGroupFilterChangeListener {
        void onFilterChange(@NonNull GroupFilterParams groupFilterParams);
    }
}
