package com.alibaba.android.teleconf.mozi.fragment;

/** A bottom sheet of the meeting whose content closes it through its container. */
public abstract class AbstractFixedThemeBottomSheetDialogContainerFragment extends AbstractBottomSheetDialogContainerFragment {

    public void dismissDialogFragment() {
        dismissAllowingStateLoss();
    }
}
