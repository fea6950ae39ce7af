package com.alibaba.android.search.presenter;

import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;

/** Makes the presenter of the group search and hands it to its view. */
public final class MyGroupPresenterFactory {
    private MyGroupPresenterFactory() {
    }

    public static MyGroupSearchContract.Presenter create(DingtalkBaseActivity activity, MyGroupSearchContract.View view) {
        MyGroupSearchPresenter presenter = new MyGroupSearchPresenter(view);
        view.setPresenter(presenter);
        return presenter;
    }
}
