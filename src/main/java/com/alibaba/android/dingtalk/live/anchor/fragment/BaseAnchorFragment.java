/*
 * Base for the anchor's live room fragments. On attach each one fetches the shared anchor session
 * from AnchorSessionHolder, keeps it and its data, and takes the host activity as its
 * IAnchorActivityCallback. Subclasses supply a layout id, and may react to visibility and window
 * focus. onResume and onPause turn into visibility callbacks.
 */
package com.alibaba.android.dingtalk.live.anchor.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.dingtalk.live.anchor.AnchorData;
import com.alibaba.android.dingtalk.live.anchor.IAnchorSession;
import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;

import unnamed.AnchorSessionHolder;

/** A part of the anchor's live room: it works on the anchor's session and its data, and reaches its page. */
public abstract class BaseAnchorFragment extends Fragment {
    /** The anchor's session, as the page's parts call it. */
    public IAnchorSession liveController;
    /**
     * The same object as liveController, kept under a second name.
     */
    public IAnchorSession presenter;
    /**
     * Taken once, at attach.
     */
    public AnchorData anchorData;
    /**
     * The host activity. onAttach casts to it, so an activity that does not implement
     * IAnchorActivityCallback throws ClassCastException.
     */
    public IAnchorActivityCallback anchorHost;

    /**
     * Builds a fragment through its no-argument constructor. A reflection failure becomes an
     * IllegalArgumentException carrying the class name.
     */
    public static <T extends BaseAnchorFragment> T newInstance(Class<T> type) {
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(type.getName(), e);
        }
    }

    public abstract int getLayoutId();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // If the holder has no session yet, the getData call below fails with a
        // NullPointerException.
        liveController = AnchorSessionHolder.getInstance().getSession();
        presenter = liveController;
        anchorData = liveController.getData();
        anchorHost = (IAnchorActivityCallback) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so the fragment manager adds the view itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume and onPause map to true and false, so subclasses need only override
        // onVisibilityChanged.
        onVisibilityChanged(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        onVisibilityChanged(false);
    }

    /** The part shows (or no longer does). */
    public void onVisibilityChanged(boolean isPrimary) {
    }

    /** The page's window got or lost the focus. */
    public void onHostWindowFocusChanged(boolean hasFocus) {
    }

    public void showLoading() {
        // Does nothing when the host is not a DingtalkBaseActivity, including when the fragment is
        // detached and getActivity returns null.
        if (getActivity() instanceof DingtalkBaseActivity) {
            ((DingtalkBaseActivity) getActivity()).showLoadingDialog();
        }
    }

    public void dismissLoading() {
        if (getActivity() instanceof DingtalkBaseActivity) {
            ((DingtalkBaseActivity) getActivity()).dismissLoadingDialog();
        }
    }
}
