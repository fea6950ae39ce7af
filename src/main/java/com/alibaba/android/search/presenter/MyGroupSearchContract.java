/*
 * Connects the own-group search presenter to its view. The presenter adds nothing to the base
 * contract; a separate GroupFilter interface receives the filter parameters. The view takes its
 * presenter, gets data for each result group, and can be marked as having had its recommend search
 * run.
 */
package com.alibaba.android.search.presenter;

import com.alibaba.android.search.SearchGroupType;
import com.alibaba.android.search.model.BaseModel;
import com.alibaba.android.search.presenter.next.model.GroupFilterParams;

import java.util.List;

/** The search of the user's own groups. */
public interface MyGroupSearchContract {
    interface Presenter extends BaseSearchContract.Presenter {
    }

    /** A presenter that filters the groups. */
    interface GroupFilter {
        void setGroupFilterParams(GroupFilterParams groupFilterParams);
    }

    interface View extends BaseSearchContract.ResultView {
        void setPresenter(Presenter presenter);

        void updateAllFragment(SearchGroupType groupType, List<BaseModel> dataList);

        void markRecommendSearched();
    }
}
