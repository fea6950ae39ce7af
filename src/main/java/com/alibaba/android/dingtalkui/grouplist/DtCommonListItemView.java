package com.alibaba.android.dingtalkui.grouplist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of a settings list: the title that the layout puts in it, then an action area at the
 * end that shows a text or a view.
 */
public class DtCommonListItemView extends LinearLayout {
    private final FrameLayout actionArea;
    private final TextView actionTitle;

    public DtCommonListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        actionArea = new FrameLayout(context);
        actionTitle = new TextView(context);
        actionTitle.setGravity(Gravity.END);
        actionArea.addView(actionTitle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(actionArea, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public void setActionTitle(CharSequence title) {
        actionArea.removeAllViews();
        actionArea.addView(actionTitle);
        actionTitle.setText(title);
    }

    public CharSequence getActionTitle() {
        return actionTitle.getText();
    }

    public void setActionView(View view) {
        actionArea.removeAllViews();
        actionArea.addView(view);
    }

    private android.widget.CheckBox selectView;
    private View endDivider;

    /** The row's title: the text that the layout puts first in the row. */
    public TextView getTitleMain() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof TextView) {
                return (TextView) getChildAt(i);
            }
        }
        TextView title = new TextView(getContext());
        addView(title, 0);
        return title;
    }

    /** The check mark at the end of a row that is picked from a list. */
    public android.widget.CheckBox getSelectView() {
        if (selectView == null) {
            selectView = new android.widget.CheckBox(getContext());
            setActionView(selectView);
        }
        return selectView;
    }

    public boolean getSelectorChecked() {
        return getSelectView().isChecked();
    }

    public void setSelectorChecked(boolean checked) {
        getSelectView().setChecked(checked);
    }

    /** The line at the end of the row. */
    public View getEndDivider() {
        if (endDivider == null) {
            endDivider = new View(getContext());
            addView(endDivider, new LayoutParams(1, LayoutParams.MATCH_PARENT));
        }
        return endDivider;
    }

    private com.alibaba.android.dingtalkui.widget.DtSwitchView switchView;

    /** The on-off switch at the end of a settings row. */
    public com.alibaba.android.dingtalkui.widget.DtSwitchView getSwitch() {
        if (switchView == null) {
            switchView = new com.alibaba.android.dingtalkui.widget.DtSwitchView(getContext());
            setActionView(switchView);
        }
        return switchView;
    }

    /** Shows the view at the end of the row. */
    public void setEndView(View view) {
        setActionView(view);
    }

    private com.alibaba.android.dingtalkui.bubble.DtRedView redBubble;

    /** The red dot after the row's title. */
    public com.alibaba.android.dingtalkui.bubble.DtRedView getRedBubble() {
        if (redBubble == null) {
            redBubble = new com.alibaba.android.dingtalkui.bubble.DtRedView(getContext());
            redBubble.setVisibility(GONE);
            addView(redBubble, Math.min(1, getChildCount()));
        }
        return redBubble;
    }

    /** The grey tip at the end of the row. */
    public void setTip(CharSequence tip) {
        setActionTitle(tip);
    }

    public DtCommonListItemView(Context context) {
        this(context, null);
        addView(actionArea, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    /** The row's look, as the list's style codes: its action area, title, and the picker's place and kind. */
    public int actionType;
    public int titleType;
    public int selectorPosition;
    public int selectorType;

    public void setActionType(int type) {
        actionType = type;
    }

    public void setTitleType(int type) {
        titleType = type;
    }

    public void setSelectorPosition(int position) {
        selectorPosition = position;
    }

    public void setSelectorType(int type) {
        selectorType = type;
    }

    public void setTitle(CharSequence title) {
        getTitleMain().setText(title);
    }

    /** The picker's look, as the list's style code. */
    public int selectorStyle;

    public void setSelectorStyle(int style) {
        selectorStyle = style;
    }

    /** The row's own content, inflated from the layout at the row's start. */
    public void setCustomLayout(int layoutRes) {
        View content = android.view.LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
        addView(content, 0, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 3f));
    }

    /** The text at the row's end. */
    public void setRightText(CharSequence text) {
        setActionTitle(text);
    }
}
