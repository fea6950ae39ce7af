package com.alibaba.android.teleconf.mozi.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * A bottom sheet of the meeting screen that holds one content fragment. Subclasses give the
 * content and how the sheet behaves (dragging, collapsing, closing on a touch outside).
 */
public abstract class AbstractBottomSheetDialogContainerFragment extends BottomSheetDialogFragment implements IDialogFragmentControl {
    public static final int CONTAINER_ID = 0x7e7e0001;

    /** The content of the sheet; by default the one that createContentFragment makes. */
    public Fragment getContentFragment() {
        return getTabCount() > 0 ? createTabFragment() : createContentFragment();
    }

    public Fragment createContentFragment() {
        return null;
    }

    public int getContainerStyle() {
        return 0;
    }

    public int getPeekHeightMode() {
        return 0;
    }

    public boolean isDraggable() {
        return true;
    }

    public boolean isSkipCollapsed() {
        return true;
    }

    public boolean isCanceledOnTouchOutside() {
        return shouldCancelOnTouchOutside();
    }

    public boolean shouldCancelOnTouchOutside() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout content = new FrameLayout(inflater.getContext());
        content.setId(CONTAINER_ID);
        if (getBackgroundColorRes() != 0) {
            content.setBackgroundResource(getBackgroundColorRes());
        }
        return content;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState == null) {
            Fragment content = getContentFragment();
            if (content != null) {
                getChildFragmentManager().beginTransaction().replace(CONTAINER_ID, content).commitNow();
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside());
        BottomSheetBehavior<FrameLayout> behavior = dialog.getBehavior();
        behavior.setDraggable(isDraggable());
        behavior.setSkipCollapsed(isSkipCollapsed());
        if (isExpandedByDefault()) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        return dialog;
    }

    /** The number of tabs of a tabbed sheet; its content is then its tab fragment. */
    public int getTabCount() {
        return 0;
    }

    public Fragment createTabFragment() {
        return null;
    }

    /** The sheet's background (a colour or drawable); 0 leaves the sheet's own. */
    public int getBackgroundColorRes() {
        return 0;
    }

    /** The style of the sheet's content, by the meeting screen's number. */
    public int getContentStyle() {
        return 0;
    }

    /** The sheet opens fully expanded rather than at its peek height. */
    public boolean isExpandedByDefault() {
        return false;
    }

    /** Its content closes the sheet. */
    @Override
    public void dismissDialogFragment() {
        dismissAllowingStateLoss();
    }
}
