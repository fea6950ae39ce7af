/*
 * Pairs the anchor's live room page (View) with its Presenter. The view is handed its presenter
 * through setPresenter. The presenter exposes the session, its data and the link-mic and punch
 * helpers, and drives the page through the view's loading, error, retry and dialog calls.
 */
package com.alibaba.android.dingtalk.live.anchor;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.dingtalk.live.idl.models.AlertModel;
import com.alibaba.android.dingtalk.live.interact.punch.anchor.IPunchAnchorPresenter;
import com.alibaba.android.dingtalk.live.ui.anchor2.AnchorTipController;
import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;

import unnamed.LinkMicHelper;

/** The anchor's live room: its page and the presenter that runs the anchor's session for it. */
public interface AnchorContract {

    /**
     * Implemented by the anchor's page; these are the calls the presenter makes to show state.
     */
    interface View {
        void setPresenter(Presenter presenter);

        DingtalkBaseActivity getActivity();

        ViewGroup getRootView();

        void onClientInitialized();

        void processNormalLogic();

        void initTipControllerContainer(AnchorTipController tipController);

        /**
         * Takes an int callback code, as the presenter's onAnimEnd and the retry dialog do.
         */
        void startAnimator(int callbackCode);

        void showError(String title, String content);

        void showLoading();

        void dismissLoading();

        void showRetryDialog(String message, int callbackCode);

        /**
         * The alert must not be null, per its annotation.
         */
        void showPublishCommerceGuideDialog(@NonNull AlertModel alertModel);

        boolean isActive();
    }

    interface Presenter {
        boolean isDataValid();

        void init();

        AnchorData getData();

        IAnchorSession getSession();

        boolean enableLinkMic();

        LinkMicHelper getLinkMicHelper();

        IPunchAnchorPresenter getPuncherAnchorPresenter();

        boolean recoverLive();

        void onAnimEnd(int callbackCode);

        void resume();

        void pause();

        void destroy();

        void destroyLive();

        /**
         * Takes the same restartAnchor flag as IAnchorSession.destroySmallView.
         */
        void destroySmallView(boolean restartAnchor);

        void showSmallViewWithCheck();

        /**
         * Receives the page's activity results with the three values Android passes to
         * onActivityResult.
         */
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }
}
