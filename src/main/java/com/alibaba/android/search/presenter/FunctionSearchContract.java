package com.alibaba.android.search.presenter;

import com.alibaba.android.search.model.BaseModel;

import java.util.List;

/** The search of the app's functions. */
public interface FunctionSearchContract {
    interface Presenter extends BaseSearchContract.Presenter {
        /** Searches only the functions that take a forwarded message. */
        void setForwardOnly(boolean forwardOnly);
    }

    interface View {
        void setPresenter(Presenter presenter);

        void showLoading();

        void update(List<BaseModel> dataList);

        void dismissLoading();

        void showError(String type, String tips);

        boolean isActive();
    }
}
