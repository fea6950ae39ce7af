/*
 * Builds a vertical card of three parts in a fixed order (title, a column of detail rows, a row of
 * buttons) and fills them from a FloatInfo in setContent, which clears the details and buttons
 * first, so a second call replaces rather than appends. When the FloatInfo carries an async
 * loader, setContent ends by calling loadContent, which a subclass may override to use the other
 * loader method. The loader is handed the card itself, whose setTitle, addDetail and layout
 * getters let it change what shows after the first fill.
 */
package com.alibaba.android.ding.widget.floatingwindow;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The floating DING card: its title, detail rows and buttons from its FloatInfo; a tap on the card runs its content tap. */
public class FloatingWindowView extends LinearLayout {
    private final TextView titleView;
    private final LinearLayout detailsLayout;
    private final LinearLayout actionsLayout;
    private boolean dismissed;

    public FloatingWindowView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        detailsLayout = new LinearLayout(context);
        detailsLayout.setOrientation(VERTICAL);
        actionsLayout = new LinearLayout(context);
        addView(titleView);
        addView(detailsLayout);
        addView(actionsLayout);
    }

    public void setContent(FloatInfo info) {
        titleView.setText(info.getTitle());
        // The int field defaults to 0, so 0 is read as "no colour set" and the TextView keeps its
        // own colour; a colour whose value is exactly 0 cannot be applied this way.
        if (info.getTitleColor() != 0) {
            titleView.setTextColor(info.getTitleColor());
        }
        detailsLayout.removeAllViews();
        for (FloatInfo.DetailItem detail : info.getDetails()) {
            addDetail(detail);
        }
        actionsLayout.removeAllViews();
        for (FloatInfo.Action action : info.getActions()) {
            Button button = new Button(getContext());
            button.setText(action.getText());
            // BLUE_BUTTON is expressed only as the button's selected state, so the two looks
            // differ only if the button's background reacts to that state.
            button.setSelected(action.getStyle() == FloatInfo.ActionStyle.BLUE_BUTTON);
            button.setOnClickListener(action.getOnClickListener());
            actionsLayout.addView(button);
        }
        // The whole card becomes the click target; a null listener here clears any listener set by
        // an earlier call.
        setOnClickListener(info.getOnContentClickListener());
        // The async load comes last, after the title, details and buttons are set, so what the
        // loader changes is not overwritten by the static fill above.
        if (info.getContentAsync() != null) {
            loadContent(info);
        }
    }

    /** Has the card's content loaded into this card. */
    protected void loadContent(FloatInfo info) {
        info.getContentAsync().loadContent(info.getItem(), this);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    /**
     * Only the row's text is shown; the detail's icon value is not read here.
     */
    public void addDetail(FloatInfo.DetailItem detail) {
        TextView row = new TextView(getContext());
        row.setText(detail.text);
        detailsLayout.addView(row);
    }

    public LinearLayout getActionsLayout() {
        return actionsLayout;
    }

    public LinearLayout getDetailsLayout() {
        return detailsLayout;
    }

    /** The card is gone from the screen (its late loads do nothing). */
    public void dismiss() {
        dismissed = true;
        setVisibility(View.GONE);
    }

    public boolean isDismissed() {
        return dismissed;
    }

    /**
     * Reports the same flag as isDismissed.
     */
    public boolean isRemoved() {
        return dismissed;
    }
}
