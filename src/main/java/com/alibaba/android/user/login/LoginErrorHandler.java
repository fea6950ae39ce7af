package com.alibaba.android.user.login;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.dingtalk.userbase.idl.GenericErrorModel;

/** Decides what a sign-in screen does with an error that the server put in its answer. */
public class LoginErrorHandler {

    /** The ways on after an error. */
    public interface ErrorCallback {
        void h5Handled(String url, String routeUrl);

        void onAlertNext(FragmentActivity activity);

        void onNext();

        void onRetry();

        void onCancel(String errorCode);
    }

    /** An error with no page of its own goes on to the caller's next step. */
    public void handleError(GenericErrorModel error, ErrorCallback callback) {
        callback.onNext();
    }
}
