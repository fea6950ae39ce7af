package com.alibaba.android.search.presenter;

import com.alibaba.android.dingtalk.userbase.model.FilterObject;
import com.alibaba.android.search.model.BaseModel;
import com.alibaba.android.search.model.SearchQueryLogModel;

import java.util.List;

import unnamed.SearchLogModel;

/** A search section's presenter: runs the query of a keyword and keeps its results. */
public interface BaseSearchContract {
    interface Presenter {
        void onSearch(String keyword, boolean loadMore);

        void postSearchDelayed(String keyword);

        void clear();

        boolean isLoading();

        boolean shouldSearch();

        boolean canScrollLoadMore();

        int getTotalCount();

        List<BaseModel> getDataList();

        SearchQueryLogModel getQueryLog();

        void setQueryLog(SearchQueryLogModel queryLog);

        SearchLogModel getSearchLogModel();

        void setSearchLogModel(SearchLogModel searchLogModel);

        void setFilterObject(FilterObject filterObject);

        void setChooseMode(int chooseMode);

        /** The keyword of the last search. */
        String getKeyWord();

        /** Whether clearing the results shows the empty list at once; on unless a page turns it off. */
        default void setUpdateWhenReset(boolean updateWhenReset) {
        }

        /** Stops the searches under way when the page goes. */
        default void destroy() {
        }
    }

    /** A section's view, told of its loading and its results. */
    interface ResultView {
        void showLoading();

        void dismissLoading();

        void update(List<BaseModel> models);

        void showError(String code, String message);

        boolean isActive();
    }

    /** A section's view, told of its presenter too. */
    interface View<P> extends ResultView {
        void setPresenter(P presenter);
    }
}
