package com.alibaba.android.search.presenter;

import com.alibaba.android.search.model.BaseModel;

import java.util.List;

/** The search of public groups on the server. */
public interface PublicGroupSearchContract {
    interface Presenter extends BaseSearchContract.Presenter {
    }

    interface View {
        void setPresenter(Presenter presenter);

        void dismissLoading();

        boolean isActive();

        void showError(String code, String reason);

        void showLoading();

        void update(List<BaseModel> list);
    }
}
