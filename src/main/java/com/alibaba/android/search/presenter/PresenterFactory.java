package com.alibaba.android.search.presenter;

import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;

/** Makes the search presenters and hands each to its view. */
public final class PresenterFactory {
    private PresenterFactory() {
    }

    /** The contact search's presenter; forAll is true for the All page's few rows. */
    public static ContactSearchContract.Presenter createContactSearchPresenter(DingtalkBaseActivity activity,
                                                                                ContactSearchContract.View view, boolean forAll) {
        ContactSearchPresenter presenter = new ContactSearchPresenter(view, forAll ? 3 : 0);
        view.setPresenter(presenter);
        return presenter;
    }
}
