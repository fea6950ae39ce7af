package com.alibaba.android.search.presenter;

import com.alibaba.android.search.SearchGroupType;
import com.alibaba.android.search.model.BaseModel;
import com.alibaba.android.search.model.idl.models.FilterCombineParam;

import java.util.List;

/** The search of the org's people. */
public interface ContactSearchContract {
    interface Presenter extends BaseSearchContract.Presenter {
        void setSearchKindFlag(int searchKindFlag);

        void setChooseOid(long chooseOid);

        /** Searches only the people who left the org. */
        void setOnlyLeave(boolean onlyLeave);

        void setSearchFilterCombineParam(FilterCombineParam filterCombineParam);

        /** The server's tip of the last search, or null. */
        Object getSearchTipsObject();
    }

    interface View extends BaseSearchContract.ResultView {
        void setPresenter(Presenter presenter);

        void updateAllFragment(SearchGroupType type, List<BaseModel> data);

        void markRecommendSearched();
    }
}
