/*
 * Declares what a sign-in screen offers its presenter: loading state, two error forms, a prompt to
 * verify again, and success with the server's login result.
 */
package com.alibaba.android.user.identify;

import com.alibaba.android.dingtalk.userbase.idl.LoginResultModel;
import com.alibaba.android.dingtalkbase.bizframework.presenter.BasePresenter;

/** A sign-in screen and what its presenter tells it. */
public interface IdentifyContract {

    interface IdentifyView {
        /**
         * The presenter checks this before touching the screen, so a late answer for a closed
         * screen is dropped.
         */
        boolean isActive();

        void setPresenter(BasePresenter presenter);

        void showLoading();

        void dismissLoading();

        void showError(int errorCode, String msg, String bizCode);

        /**
         * The presenter's onError uses this two-string form, passing the task's error code as
         * bizCode.
         */
        void showError(String bizCode, String msg);

        void showNeedIdentifyAgain(String url);

        void showNeedIdentifyAgain(String url, String loginId, String verifyCode, String extra);

        void showSuccess(LoginResultModel loginResultModel);
    }
}
