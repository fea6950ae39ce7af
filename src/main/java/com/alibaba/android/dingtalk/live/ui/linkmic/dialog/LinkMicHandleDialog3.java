/*
 * Extends LinkMicHandleDialog2 with narrower listener, state-provider and previewer types and a
 * mic toggle. The setters accept the narrower types and pass them to the parent, wrapping the
 * previewer so the parent's single-argument calls gain a fill flag. After the parent builds the
 * content, onCreate reveals the mic view and flips a local flag on each tap. It reports the flag
 * only to a listener of the narrower type.
 */
package com.alibaba.android.dingtalk.live.ui.linkmic.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.LiveResIds;
import unnamed.StringResIds;

/**
 * The invite dialog of the player's link mic (call types 101 agreed, 102 invited): the dialog of
 * LinkMicHandleDialog2 with a mic button (the mic starts open; the label offers the next action), whose
 * previewer is told whether the preview fills (portrait).
 */
public class LinkMicHandleDialog3 extends LinkMicHandleDialog2 {
    private boolean micOpen = true;

    /**
     * Adds the mic callback and gives onCancel an empty default, so implementers may leave it out.
     */
    public interface OnBtnClickListener extends LinkMicHandleDialog2.OnBtnClickListener {
        void onMicOpen(boolean open);

        @Override
        default void onCancel() {
        }
    }

    /** The close-camera button is not offered here: the camera starts open. */
    public interface IStateProvider extends LinkMicHandleDialog2.IStateProvider {
        @Override
        default boolean supportLinkMicCloseCamera() {
            return false;
        }

        @Override
        default boolean isCameraOpen() {
            return true;
        }
    }

    public interface IPreviewer {
        void startPreview(ViewGroup parent, boolean fill);

        void stopPreview(ViewGroup parent);
    }

    public LinkMicHandleDialog3(Context context, int callType, boolean landscape) {
        super(context, callType, landscape);
    }

    public void setOnBtnClickListener(OnBtnClickListener l) {
        super.setOnBtnClickListener(l);
    }

    public void setStateProvider(IStateProvider provider) {
        super.setStateProvider(provider);
    }

    public void setPreviewer(final IPreviewer previewer) {
        // A null previewer returns early and leaves any previewer set earlier in place.
        if (previewer == null) {
            return;
        }
        super.setPreviewer(new com.alibaba.android.dingtalk.live.ui.linkmic.dialog.preview.IPreviewer() {
            @Override
            public void startPreview(RelativeLayout parent) {
                // Fill is true in portrait and false in landscape, read from the parent's flag
                // when the preview starts.
                previewer.startPreview(parent, !landscape);
            }

            @Override
            public void stopPreview(RelativeLayout parent) {
                previewer.stopPreview(parent);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final TextView micView = findViewById(LiveResIds.toggle_mic);
        micView.setVisibility(View.VISIBLE);
        micView.setText(StringResIds.dt_live_close_mic);
        micView.setOnClickListener(v -> {
            // On the first tap, micOpen goes from true to false, the label switches to the
            // open-mic text and onMicOpen(false) is sent.
            micOpen = !micOpen;
            micView.setText(micOpen ? StringResIds.dt_live_close_mic : StringResIds.dt_live_open_mic);
            // A listener of only the parent's type gets no mic events.
            if (listener instanceof OnBtnClickListener) {
                ((OnBtnClickListener) listener).onMicOpen(micOpen);
            }
        });
    }
}
