package com.alibaba.android.search.presenter;

import com.alibaba.android.search.model.BaseModel;

import java.util.List;

/** The search of the external organizations of an org. */
public interface ExternalContactOrgSearchContract {
    interface Presenter extends BaseSearchContract.Presenter {
    }

    interface View extends BaseSearchContract.ResultView {
        void setPresenter(Presenter presenter);

        void update(int totalCount, List<BaseModel> modelList);

        /** Opens the page that searches all the external organizations. */
        void openOrgSearchPage(android.view.View view);
    }
}
