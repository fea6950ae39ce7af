/*
 * Builds the window from a TaskNotificationWindowRenderInfo. setContent clears its children and
 * adds, top to bottom, the title, whatever addHeader adds, the main text, one line per IconText
 * and a row of buttons. addText makes each text line and hides it when it is empty, so absent
 * parts take no space. The three public fields point at the views of the latest setContent call.
 */
package com.alibaba.android.ding.task.widget.window;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The task notification window: its title, the task's text, its detail lines (an icon before each
 * text) and its buttons in a row; a tap on the text opens the task.
 */
public class TaskNotificationWindowView extends LinearLayout {
    public TextView titleView;
    public TextView mainTextView;
    public LinearLayout actionsLayout;

    public TaskNotificationWindowView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        // Twelve dp on each side; at density 2 that is 24 px.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
    }

    public void setContent(TaskNotificationWindowRenderInfo info) {
        // Clearing first lets setContent run again without duplicating views.
        removeAllViews();
        titleView = addText(info.title, 13);
        titleView.setTextColor(info.titleColor);
        // Empty here; this place in the order puts anything a subclass adds between the title and
        // the main text.
        addHeader(info);
        mainTextView = addText(info.mainText, 16);
        mainTextView.setOnClickListener(info.contentClickListener);
        for (TaskNotificationWindowRenderInfo.IconText line : info.iconTexts) {
            addText(TextUtils.concat(getContext().getString(line.iconRes), " ", line.text), 13);
        }
        actionsLayout = new LinearLayout(getContext());
        for (TaskNotificationWindowRenderInfo.ActionButton2 action : info.actionButtons) {
            Button button = new Button(getContext());
            button.setText(action.text);
            boolean blue = action.style == TaskNotificationWindowRenderInfo.ActionStyle.BLUE_BUTTON;
            button.setBackgroundColor(blue ? Color.rgb(0, 137, 255) : Color.WHITE);
            button.setTextColor(blue ? Color.WHITE : Color.rgb(25, 31, 37));
            button.setOnClickListener(action.clickListener);
            // Width 0 with weight 1 splits the row evenly: three buttons get a third each.
            actionsLayout.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(actionsLayout);
    }

    /** The lines above the task's text; the new style shows the sender and the group there. */
    void addHeader(TaskNotificationWindowRenderInfo info) {
    }

    TextView addText(CharSequence text, int sizeSp) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(sizeSp);
        view.setTextColor(Color.rgb(25, 31, 37));
        // TextUtils.isEmpty is true for null and "", so such lines are GONE and leave no gap.
        view.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        addView(view);
        return view;
    }
}
