package com.alibaba.android.ding.task.widget.window;

import android.content.Context;
import android.widget.TextView;

/** The task notification window in the new style: the sender and the group above the task, and a close button. */
public class TaskNotificationWindowViewV2 extends TaskNotificationWindowView {
    public TextView senderView;
    public TextView descriptionView;
    public TextView closeView;

    public TaskNotificationWindowViewV2(Context context) {
        super(context);
    }

    @Override
    void addHeader(TaskNotificationWindowRenderInfo info) {
        closeView = addText("\u00d7", 18);
        closeView.setContentDescription(getContext().getString(android.R.string.cancel));
        closeView.setOnClickListener(info.closeClickListener);
        senderView = addText(info.senderName, 14);
        descriptionView = addText(info.description, 13);
    }
}
