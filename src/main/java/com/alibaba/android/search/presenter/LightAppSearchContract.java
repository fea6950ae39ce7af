/*
 * Declares a presenter and a result view for a search, each extending BaseSearchContract's
 * matching interface.
 */
package com.alibaba.android.search.presenter;

/** The search of mini apps. */
public interface LightAppSearchContract {
    interface Presenter extends BaseSearchContract.Presenter {
    }

    interface View extends BaseSearchContract.ResultView {
        void setPresenter(Presenter presenter);
    }
}
