package com.alibaba.android.teleconf.mozi.fragment;

/** A bottom sheet of the meeting whose content closes it through its container. */
public abstract class AbstractFixedThemeBottomSheetDialogContainerFragment extends AbstractBottomSheetDialogContainerFragment {

    public void dismissDialogFragment() {
        dismissAllowingStateLoss();
    }

    private android.view.View scrollableView;

    /** The content's view that scrolls, which the sheet lets scroll before it drags. */
    public void setScrollableView(android.view.View scrollableView) {
        this.scrollableView = scrollableView;
        if (scrollableView != null) {
            scrollableView.setNestedScrollingEnabled(true);
        }
    }
}
