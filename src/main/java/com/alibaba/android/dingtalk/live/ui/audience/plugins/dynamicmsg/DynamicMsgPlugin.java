/*
 * Inflates its ViewStub in onCreate and hides the result. After that, each user-enter event writes
 * that user into the message and shows it, replacing any earlier message.
 */
package com.alibaba.android.dingtalk.live.ui.audience.plugins.dynamicmsg;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.avbase.event.Event;

import unnamed.BaseViewPlugin;

/** The room's dynamic messages (who entered), in the line its stub holds. */
public class DynamicMsgPlugin extends BaseViewPlugin {

    public DynamicMsgPlugin(android.view.ViewStub stub) {
        // No container or params are passed, because the view comes from the stub.
        super(null, null);
        this.stub = stub;
    }

    public final android.view.ViewStub stub;
    public android.widget.TextView messageView;

    @Override
    public void onCreate() {
        // A stub with no parent has already been inflated or removed, and inflating it again would
        // throw IllegalStateException.
        if (stub != null && stub.getParent() != null) {
            messageView = (android.widget.TextView) stub.inflate();
            messageView.setVisibility(View.GONE);
        }
    }

    @Override
    public View createView(Context context) {
        // The plugin builds no view of its own here, because its view is the stub's.
        return null;
    }

    /** A user entering the room shows as the newest dynamic message. */
    @Override
    public void onSceneEvent(Event event, Object data) {
        // The data is shown through String.valueOf, so it may be any object. Null data, or a stub
        // that was never inflated, shows nothing.
        if (event == Event.PM_USER_ENTER_ROOM && messageView != null && data != null) {
            messageView.setText(messageView.getContext().getString(unnamed.R.string.dt_live_user_enter_room, String.valueOf(data)));
            messageView.setVisibility(View.VISIBLE);
        }
    }
}
