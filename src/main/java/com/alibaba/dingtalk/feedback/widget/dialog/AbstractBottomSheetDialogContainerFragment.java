/*
 * Hosts a child fragment inside a material bottom sheet. onCreateDialog applies the subclass's
 * drag choice to the sheet's behavior. onCreateView supplies an empty frame with a fixed id, and
 * onViewCreated places the content fragment in that frame.
 */
package com.alibaba.dingtalk.feedback.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** A bottom sheet whose content is a child fragment; it may be dragged down unless isDraggable says no. */
public abstract class AbstractBottomSheetDialogContainerFragment extends BottomSheetDialogFragment {
    public abstract Fragment createContentFragment();

    public boolean isDraggable() {
        return true;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // BottomSheetDialogFragment creates a BottomSheetDialog, which makes the cast hold.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.getBehavior().setDraggable(isDraggable());
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout content = new FrameLayout(inflater.getContext());
        // The fixed id gives the child fragment manager a container to find and restore.
        content.setId(unnamed.FeedbackIds.feedback_sheet_content);
        return content;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After recreation the child manager may already have restored the content fragment; this
        // check avoids stacking a second one.
        if (getChildFragmentManager().findFragmentById(view.getId()) == null) {
            // commitNow attaches the content synchronously, so it exists before this method
            // returns.
            getChildFragmentManager().beginTransaction().replace(view.getId(), createContentFragment()).commitNow();
        }
    }
}
