package com.alibaba.android.search.presenter;

/** The search of the app's functions. */
public interface FunctionSearchContract {
    interface Presenter extends BaseSearchContract.Presenter {
        /** Searches only the functions that take a forwarded message. */
        void setForwardOnly(boolean forwardOnly);
    }

    interface View extends BaseSearchContract.ResultView {
        void setPresenter(Presenter presenter);
    }
}
