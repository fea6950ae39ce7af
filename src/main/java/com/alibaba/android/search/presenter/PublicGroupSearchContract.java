package com.alibaba.android.search.presenter;

/** The search of public groups on the server. */
public interface PublicGroupSearchContract {
    interface Presenter extends BaseSearchContract.Presenter {
    }

    interface View extends BaseSearchContract.ResultView {
        void setPresenter(Presenter presenter);
    }
}
