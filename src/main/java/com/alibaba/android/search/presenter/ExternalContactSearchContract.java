/*
 * Ties the external-contact presenter to a view that also receives the server's total with each
 * list of rows.
 */
package com.alibaba.android.search.presenter;

import com.alibaba.android.search.model.BaseModel;

import java.util.List;

/** The search of an org's external contacts. */
public interface ExternalContactSearchContract {
    interface Presenter extends BaseSearchContract.Presenter {
    }

    interface View extends BaseSearchContract.ResultView {
        void setPresenter(Presenter presenter);

        void update(int totalCount, List<BaseModel> modelList);
    }
}
