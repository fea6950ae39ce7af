/*
 * Builds a bottom sheet that lists the client's members whose attend state is Active, followed by
 * an end button that reports to the link-mic listener inherited from LinkMicDialog. The client and
 * the enabled flag are stored first and read only when the content is built, so both should be set
 * before the dialog is first shown. The enabled flag can also change afterwards, because
 * setEnabled updates the button once it exists.
 */
package com.alibaba.android.dingtalk.live.ui.linkmic.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.avbase.widget.LiveBottomDialog;
import com.alibaba.android.dingtalk.live.ui.mcs.linkmic.ILinkMicClientInterface;
import com.alibaba.android.mcslive.LiveMember;

import unnamed.ActivityUtils;
import unnamed.StringResIds;

/**
 * The members of the running link mic (the client's members), one row each, and the button that
 * ends the link: it reports message 6 to the link-mic listener.
 */
public class LinkMicCallListDialogV2 extends LinkMicDialog {
    private ILinkMicClientInterface client;
    /**
     * Kept so setEnabled can be called before the button exists; onCreate applies it to the new
     * button.
     */
    private boolean enabled = true;
    private Button endButton;

    public LinkMicCallListDialogV2(Context context, boolean landscape) {
        super(context, LiveBottomDialog.getThemeResId(landscape));
    }

    public void setClient(ILinkMicClientInterface client) {
        this.client = client;
    }

    /** Whether the end button can be tapped. */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (endButton != null) {
            endButton.setEnabled(enabled);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        int padding = ActivityUtils.dp2px(context, 16f);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        // With no client, the sheet shows only the end button.
        if (client != null) {
            for (LiveMember member : client.getMembers()) {
                // Members in any other attend state get no row.
                if (member.getAttendState() == LiveMember.AttendState.Active) {
                    TextView row = new TextView(context);
                    String nick = member.getAgent().userNick;
                    // Falls back to the uid when the nick is null or empty; for example, nick ""
                    // and uid "42" shows "42".
                    row.setText(nick == null || nick.isEmpty() ? member.getUid() : nick);
                    row.setPadding(0, padding / 2, 0, padding / 2);
                    root.addView(row);
                }
            }
        }
        endButton = new Button(context);
        endButton.setText(StringResIds.dt_common_end);
        endButton.setEnabled(enabled);
        endButton.setOnClickListener(v -> {
            // The sheet closes before the listener runs, and it closes even when no listener is
            // set.
            dismiss();
            if (linkMicListener != null) {
                Message msg = Message.obtain();
                msg.what = 6;
                linkMicListener.onLinkMicClick(msg);
            }
        });
        root.addView(endButton);
        setContentView(root);
    }
}
