package com.alibaba.android.search.presenter.next.model;

import com.alibaba.android.search.model.idl.models.FilterCombineParam;

import java.io.Serializable;
import java.util.List;

/** The group search's filter: the order of the groups and the members chosen in the filter. */
public class GroupFilterParams implements Serializable {
    /** 0 keeps the order of the latest message; 1 orders by name. */
    public int sort;

    /** The open ids of the members chosen in the filter. */
    public List<Long> member;

    public FilterCombineParam searchFilterCombineParam;

    public void setSearchFilterCombineParam(FilterCombineParam searchFilterCombineParam) {
        this.searchFilterCombineParam = searchFilterCombineParam;
    }
}
