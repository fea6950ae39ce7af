/*
 * Connects one sign-in task to a screen. Both constructors make the presenter the task's callback,
 * identifyByAlipay starts whatever task was given, and onSuccess and onError pass the outcome to
 * the view. With the context-only constructor there is no view, so errors become a toast and
 * successes are dropped.
 */
package com.alibaba.android.user.identify;

import com.alibaba.android.dingtalkbase.bizframework.presenter.BasePresenter;
import com.alibaba.android.user.identify.tasks.IdentifyBaseTask;
import com.alibaba.android.user.identify.tasks.IdentifyResultStatus;

import unnamed.ActivityContext;
import unnamed.ActivityUtils;

/** Runs a sign-in task for a screen and tells the screen how it went. */
public class IdentifyPresenter implements BasePresenter, IdentifyBaseTask.Callback {
    public final IdentifyContract.IdentifyView view;
    public final ActivityContext context;
    public final IdentifyBaseTask task;

    public IdentifyPresenter(IdentifyContract.IdentifyView view, IdentifyBaseTask task) {
        this.view = view;
        this.context = null;
        this.task = task;
        task.setCallback(this);
        view.setPresenter(this);
    }

    /**
     * No view here, so the presenter is registered with no screen and onSuccess returns without
     * effect.
     */
    public IdentifyPresenter(ActivityContext context, IdentifyBaseTask task) {
        this.view = null;
        this.context = context;
        this.task = task;
        task.setCallback(this);
    }

    /** Signs in with Alipay through the task that the presenter was made with. */
    public void identifyByAlipay() {
        if (view != null) {
            view.showLoading();
        }
        // Falls back to a fresh TaskParams when the screen set none, because the base execute
        // reads params.loginId.
        task.execute(task.taskParams != null ? task.taskParams : new IdentifyBaseTask.TaskParams());
    }

    @Override
    public void onSuccess(IdentifyBaseTask.Result result) {
        // If the view is inactive, the result is dropped and loading is left as it is.
        if (view == null || !view.isActive()) {
            return;
        }
        view.dismissLoading();
        // NEEDAGAIN passes the result's loginId and verifyCode with null url and extra. Any other
        // status, null included, goes to showSuccess.
        if (result.status == IdentifyResultStatus.NEEDAGAIN) {
            view.showNeedIdentifyAgain(null, result.loginId, result.verifyCode, null);
        } else {
            view.showSuccess(result.loginResult);
        }
    }

    @Override
    public void onError(String code, String message) {
        if (view == null) {
            ActivityUtils.showErrorToast(code, message);
            return;
        }
        // An inactive view gets nothing, not even a toast.
        if (view.isActive()) {
            view.dismissLoading();
            view.showError(code, message);
        }
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void destroy() {
    }
}
