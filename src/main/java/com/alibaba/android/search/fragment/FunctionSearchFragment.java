/*
 * Sets up the function result group of the search screen on top of BaseSearchFragment. It supplies
 * the layout, group type and title, plus the position code written into the click log for "more".
 * It also keeps filtering and section mode off. Each answer is a constant, so subclasses such as
 * the detail fragment change behaviour only by overriding these methods.
 */
package com.alibaba.android.search.fragment;

import androidx.annotation.NonNull;

import com.alibaba.android.search.SearchGroupType;
import com.alibaba.android.search.model.SearchClickLogModel;
import com.alibaba.android.search.utils.log.SearchLogConsts;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import unnamed.SearchResIds;
import unnamed.SearchStrings;

public class FunctionSearchFragment extends BaseSearchFragment {
    /**
     * Patch hook: a replacement reported by AndroidInstantRuntime.support for a method id takes
     * over that call, and the body written below it is skipped.
     */
    private static transient IpChange $ipChange;

    @Override
    public int getLayoutResId() {
        IpChange patch = $ipChange;
        if (AndroidInstantRuntime.support(patch, "-808963021")) {
            return (Integer) patch.ipc$dispatch("-808963021", new Object[]{this});
        }
        return SearchResIds.search_function;
    }

    @Override
    public SearchGroupType getGroupType() {
        IpChange patch = $ipChange;
        if (AndroidInstantRuntime.support(patch, "-2064530153")) {
            return (SearchGroupType) patch.ipc$dispatch("-2064530153", new Object[]{this});
        }
        return SearchGroupType.FUNCTION;
    }

    @Override
    public boolean isFilterEnabled() {
        IpChange patch = $ipChange;
        if (AndroidInstantRuntime.support(patch, "-611102358")) {
            return (Boolean) patch.ipc$dispatch("-611102358", new Object[]{this});
        }
        return false;
    }

    /**
     * Tags a click on "more" with the function position code, so the click log can tell this group
     * apart from the others.
     */
    @Override
    public void applyMoreClickLog(@NonNull SearchClickLogModel filler) {
        IpChange patch = $ipChange;
        if (AndroidInstantRuntime.support(patch, "-64131311")) {
            patch.ipc$dispatch("-64131311", new Object[]{this, filler});
            return;
        }
        filler.setPositionCode(SearchLogConsts.SearchPositionCode.HP_FUNCTION_MORE.getValue());
    }

    /**
     * This method and isSectionMode have no patch hook, unlike the other getters here.
     */
    @Override
    public int getTitleResId() {
        return SearchStrings.dt_search_title_function;
    }

    @Override
    public boolean isSectionMode() {
        return false;
    }
}
