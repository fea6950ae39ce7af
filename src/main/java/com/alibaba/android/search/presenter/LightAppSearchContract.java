package com.alibaba.android.search.presenter;

import com.alibaba.android.search.model.BaseModel;

import java.util.List;

/** The search of mini apps. */
public interface LightAppSearchContract {
    interface Presenter extends BaseSearchContract.Presenter {
    }

    interface View {
        void setPresenter(Presenter presenter);

        void showLoading();

        void showError(String title, String message);

        boolean isActive();

        void update(List<BaseModel> data);

        void dismissLoading();
    }
}
