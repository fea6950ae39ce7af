package com.alibaba.android.teleconf.mozi.v3.widget;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

/**
 * The bottom bar of a call page: a row of buttons, each a word over its action. Its host tells
 * which page it sits on.
 */
public class CommonBottomControlBar extends LinearLayout {
    /** The page that holds the bar. */
    public interface Host {
        Activity getActivity();

        FragmentManager getFragmentManager();

        String getSpm();
    }

    protected Host host;

    public CommonBottomControlBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setHost(Host host) {
        this.host = host;
    }

    /** Adds a button to the bar. */
    protected TextView addButton(int textId, OnClickListener listener) {
        TextView button = new TextView(getContext());
        button.setText(textId);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(0xFFFFFFFF);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        button.setOnClickListener(listener);
        addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return button;
    }

    /** Shows the buttons' states anew. */
    public void refresh() {
    }

    public void onResume() {
        refresh();
    }

    public void onStop() {
    }

    /** The call ended: the buttons no longer act. */
    public void showEndState() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setEnabled(false);
        }
    }
}
