/*
 * A vertical white card built in code. bind clears it, then adds the title, one styled row per
 * content item, the sender line and a bar of equal-width buttons, and finally asks the info's
 * content loader to fill the sender line for the given sender id. The title view, sender view and
 * button bar are kept and re-added on each bind; content rows and buttons are made anew each time.
 */
package com.alibaba.android.calendar.popup.floatingwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The floating card that shows a FloatInfo: title, content rows, the sender line and the buttons. */
public class FloatingWindowView extends LinearLayout {
    public final TextView titleView;
    public final TextView senderView;
    public final LinearLayout buttonBar;

    public FloatingWindowView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        // 16dp turned into pixels with the screen density, e.g. density 2.0 gives 32px on every
        // side.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        titleView = new TextView(context);
        titleView.setTextColor(Color.parseColor("#1F2329"));
        titleView.setTextSize(17);
        senderView = new TextView(context);
        senderView.setTextColor(Color.parseColor("#646A73"));
        buttonBar = new LinearLayout(context);
        buttonBar.setOrientation(HORIZONTAL);
    }

    /** Shows the info; the sender line is filled later through the info's content loader. */
    public void bind(FloatInfo info, long senderId) {
        // Clearing first lets bind run again on the same card without duplicating rows.
        removeAllViews();
        titleView.setText(info.getTitle());
        addView(titleView);
        for (FloatInfo.TextItem item : info.getContentItems()) {
            TextView row = new TextView(getContext());
            row.setText(item.text);
            row.setTextColor(Color.parseColor("#1F2329"));
            // The flags are ORed into one style: both set gives BOLD|ITALIC (bold italic), neither
            // gives 0 (normal).
            row.setTypeface(null, (item.bold ? Typeface.BOLD : 0) | (item.italic ? Typeface.ITALIC : 0));
            addView(row);
        }
        // Blanked and hidden until the loader fills it, so a sender from an earlier bind never
        // shows for a new info.
        setSenderText(null);
        addView(senderView);
        buttonBar.removeAllViews();
        for (FloatInfo.ActionButton2 action : info.getButtons()) {
            Button button = new Button(getContext());
            button.setText(action.getText());
            button.setOnClickListener(action.getClickListener());
            // Width 0 with weight 1 gives each button an equal share of the bar's width.
            buttonBar.addView(button, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        addView(buttonBar);
        if (info.getContentLoader() != null) {
            // Called last, once the sender view is in place, because the loader is handed this
            // view to fill.
            info.getContentLoader().loadContent(senderId, this);
        }
    }

    public void setSenderText(String text) {
        senderView.setText(text);
        // Null or empty text hides the line with GONE, so it takes no space in the card.
        senderView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }
}
