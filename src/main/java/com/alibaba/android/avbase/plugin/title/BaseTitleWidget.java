/*
 * Builds its whole row in code: back, a square avatar, a weighted column of title, anchor,
 * subtitle and a hidden introduction line, then share. Taps on back, avatar, anchor name and share
 * go to the callback, and they are dropped while no callback is set. A tap on the title toggles
 * the introduction, whose text comes from setIntroduction or, when that left none, from
 * setLiveIntro. setData keeps the data so refresh can show it again.
 */
package com.alibaba.android.avbase.plugin.title;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ActivityUtils;
import unnamed.LiveIntroParams;
import unnamed.StringResIds;
import unnamed.TitleData;

/**
 * The title bar of a live page: back, the anchor's avatar and name, the live's title and subtitle
 * (its watch count), and share. A tap on the title shows or hides the live's introduction.
 */
public class BaseTitleWidget extends LinearLayout {

    /** Hears the taps on the bar. */
    public interface ICallback {
        void onShareClick();

        void onAnchorNameClick();

        void onAvatarClick();

        void onBackClick();
    }

    private final TextView backView;
    private final ImageView avatarView;
    private final TextView titleView;
    private final TextView anchorView;
    private final TextView subtitleView;
    private final TextView introView;
    private final TextView shareView;
    private ICallback callback;
    private TitleData data;
    private String introduction;
    private LiveIntroParams liveIntro;

    public BaseTitleWidget(Context context) {
        this(context, null);
    }

    public BaseTitleWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 36dp in pixels is the avatar's side, and a quarter of it (9dp) pads the back button and
        // both sides of the text column.
        int size = ActivityUtils.dp2px(context, 36f);
        backView = text(context, "\u2039", 24f);
        backView.setPadding(0, 0, size / 4, 0);
        addView(backView);
        avatarView = new ImageView(context);
        avatarView.setBackgroundColor(Color.LTGRAY);
        addView(avatarView, new LayoutParams(size, size));
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(VERTICAL);
        column.setPadding(size / 4, 0, size / 4, 0);
        titleView = text(context, null, 15f);
        anchorView = text(context, null, 12f);
        subtitleView = text(context, null, 12f);
        introView = text(context, null, 12f);
        // The introduction starts hidden; only toggleIntroduction makes it visible.
        introView.setVisibility(GONE);
        column.addView(titleView);
        column.addView(anchorView);
        column.addView(subtitleView);
        column.addView(introView);
        // With width 0 and weight 1, the column takes whatever width back, avatar and share leave,
        // and its texts ellipsize within it.
        addView(column, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        shareView = text(context, context.getString(StringResIds.dt_live_share), 14f);
        addView(shareView);
        backView.setOnClickListener(v -> {
            if (callback != null) {
                callback.onBackClick();
            }
        });
        avatarView.setOnClickListener(v -> {
            if (callback != null) {
                callback.onAvatarClick();
            }
        });
        anchorView.setOnClickListener(v -> {
            if (callback != null) {
                callback.onAnchorNameClick();
            }
        });
        shareView.setOnClickListener(v -> {
            if (callback != null) {
                callback.onShareClick();
            }
        });
        titleView.setOnClickListener(v -> toggleIntroduction());
    }

    /**
     * Gives every text of the bar the same style: white, one line, cut with an ellipsis at the
     * end; a null text leaves the view empty.
     */
    private static TextView text(Context context, String text, float sp) {
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        view.setTextSize(sp);
        view.setSingleLine(true);
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setText(text);
        return view;
    }

    public void setCallback(ICallback callback) {
        this.callback = callback;
    }

    public void setData(TitleData data) {
        this.data = data;
        // Shows the data at once; the stored data lets refresh repaint later.
        refresh();
    }

    /** Shows the data again (after its anchor was looked up). */
    public void refresh() {
        // Before setData there is nothing to show, so the texts keep what they had.
        if (data == null) {
            return;
        }
        titleView.setText(data.getTitle());
        anchorView.setText(data.getAnchorName());
        subtitleView.setText(data.getSubtitle());
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
        // The text is set even while the line is hidden, so the next tap on the title shows the
        // new text.
        introView.setText(introduction);
    }

    /** The live's introduction and how the page shows it (landscape hides it). */
    public void setLiveIntro(LiveIntroParams liveIntro) {
        this.liveIntro = liveIntro;
        // An introduction set before this call wins. Only when it is null or empty does the live
        // intro's text fill it, and a later setIntroduction still replaces that text.
        if (liveIntro != null && TextUtils.isEmpty(introduction)) {
            setIntroduction(liveIntro.introduction);
        }
    }

    private void toggleIntroduction() {
        boolean landscape = liveIntro != null && liveIntro.isLandscape;
        // Shows only when the line is hidden now, has text and the page is not landscape; any
        // other case hides it. For example, hidden with text in portrait gives shown, and visible
        // gives hidden whatever else holds.
        boolean show = introView.getVisibility() != VISIBLE && !TextUtils.isEmpty(introduction) && !landscape;
        introView.setVisibility(show ? VISIBLE : GONE);
        // A shown introduction wraps over several lines; a hidden one goes back to a single line.
        introView.setSingleLine(!show);
    }
}
