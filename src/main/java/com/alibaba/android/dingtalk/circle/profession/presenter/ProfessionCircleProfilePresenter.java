/*
 * Turns a cropped picture into the user's avatar for the profile screen. Between start and
 * destroy, a local broadcast receiver listens for the crop action. uploadAvatar sends a picture
 * path through ImageUploader and passes the returned link or the failure reason to the view. The
 * receiver and the static helpers share the presenter's view, activity and identify. Each upload
 * answer first dismisses the activity's loading dialog, then reaches the view only while it is
 * active.
 */
package com.alibaba.android.dingtalk.circle.profession.presenter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.wukong.Callback;

import unnamed.ImageUploader;

/**
 * The profession circle's profile screen: a picture cropped in the screen's own crop flow (the
 * activity identify) is uploaded as the user's avatar, and its link shown by the view.
 */
public class ProfessionCircleProfilePresenter {
    public interface IProfessionCircleProfileView extends IBaseProfessionView {
        void showAvatar(String avatarUrl);

        void showUploadAvatarFailed(String reason);
    }

    private final IProfessionCircleProfileView view;
    private final Activity activity;
    private final int activityIdentify;
    /**
     * Built once with this presenter, so the same instance is registered in start and unregistered
     * in destroy.
     */
    private final BroadcastReceiver cropReceiver = new ProfessionCircleProfilePresenter$1(this);

    public ProfessionCircleProfilePresenter(IProfessionCircleProfileView view, Activity activity, int activityIdentify) {
        this.view = view;
        this.activity = activity;
        this.activityIdentify = activityIdentify;
    }

    /** Listens for the crop result while the screen lives. */
    public void start() {
        // Only broadcasts sent through LocalBroadcastManager in this process with exactly this
        // action reach the receiver.
        LocalBroadcastManager.getInstance(activity).registerReceiver(cropReceiver,
                new IntentFilter("com.workapp.choose.pictire.from.crop"));
    }

    public void destroy() {
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(cropReceiver);
    }

    /**
     * These static helpers take the presenter as an argument and give package code access to its
     * private fields.
     */
    static IProfessionCircleProfileView getView(ProfessionCircleProfilePresenter presenter) {
        return presenter.view;
    }

    static int getActivityIdentify(ProfessionCircleProfilePresenter presenter) {
        return presenter.activityIdentify;
    }

    static Activity getActivity(ProfessionCircleProfilePresenter presenter) {
        return presenter.activity;
    }

    /**
     * Both answers dismiss the loading dialog before anything else, so it closes even when the
     * view is no longer active.
     */
    static void uploadAvatar(final ProfessionCircleProfilePresenter presenter, String imgPath) {
        ImageUploader.instance.upload(imgPath, 1, false, new Callback<String>() {
            @Override
            public void onSuccess(String avatarUrl) {
                presenter.dismissLoading();
                // The upload can finish after the screen is finishing or destroyed; the check
                // keeps the answer off a dead view.
                if (presenter.view.isActive()) {
                    presenter.view.showAvatar(avatarUrl);
                }
            }

            @Override
            public void onException(String code, String reason) {
                presenter.dismissLoading();
                if (presenter.view.isActive()) {
                    presenter.view.showUploadAvatarFailed(reason);
                }
            }

            @Override
            public void onProgress(String data, int progress) {
            }
        });
    }

    private void dismissLoading() {
        // Only a DingtalkBaseActivity has the loading dialog; for any other activity nothing is
        // dismissed.
        if (activity instanceof DingtalkBaseActivity) {
            ((DingtalkBaseActivity) activity).dismissLoadingDialog();
        }
    }
}
