/*
 * Links a session and its sheet both ways. newInstance lets the session dismiss the sheet and lets
 * the content fragment reach the session through obtainSession. Only newInstance sets the session,
 * so an instance built any other way returns null.
 */
package com.alibaba.dingtalk.feedback.v2;

import androidx.fragment.app.Fragment;

import com.alibaba.dingtalk.feedback.widget.dialog.AbstractFixedThemeBottomSheetDialogContainerFragment;

/** The bottom sheet of a survey; its content reads the session from here. */
public class FeedbackDialogContainerFragment extends AbstractFixedThemeBottomSheetDialogContainerFragment {
    private FeedbackSession session;

    public static FeedbackDialogContainerFragment newInstance(FeedbackSession session) {
        FeedbackDialogContainerFragment fragment = new FeedbackDialogContainerFragment();
        fragment.session = session;
        session.container = fragment;
        return fragment;
    }

    public FeedbackSession obtainSession() {
        return session;
    }

    @Override
    public Fragment createContentFragment() {
        // Called by the base class only when its content frame holds no fragment yet.
        return new FeedbackDialogFragmentV2();
    }
}
