/*
 * Carries a call state fixed at construction and a plain text view as its content, which callers
 * fill through getContentView. A touch outside the dialog does not close it.
 */
package com.alibaba.android.dingtalk.live.ui.linkmic.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/** The link-mic request or answer dialog of a call state (100 apply, 101 invited, 102 calling, 103 refused). */
public class LinkMicHandleDialog extends LinkMicDialog {
    private final TextView contentView;

    public LinkMicHandleDialog(Activity activity, int callState, boolean landscape) {
        super(activity, 0);
        contentView = new TextView(activity);
        this.callState = callState;
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
    }

    public TextView getContentView() {
        return contentView;
    }

    /**
     * Set only in the constructor and read back through getCallState.
     */
    private int callState;

    public int getCallState() {
        return callState;
    }
}
