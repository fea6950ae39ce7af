/*
 * A vertical title and text pair for a message that cannot be shown. The title defaults to the
 * unsupported-message string. bind fills it from the extension object, or resets it when the
 * object is null. A tap on the view opens the stored url with a view intent when there is one.
 */
package com.alibaba.android.dingtalkim.views.unknowview;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.dingtalkim.models.UnknownMsgV2Object;
import com.alibaba.android.rimet.R;
import com.alibaba.wukong.im.Message;

/**
 * A message that cannot be shown: "unsupported message", or what its extension says instead (title and text);
 * a tap opens its link.
 */
public class BaseUnknownView extends LinearLayout {
    public final TextView titleView;
    public final TextView textView;
    public String url;

    public BaseUnknownView(Context context) {
        this(context, null);
    }

    public BaseUnknownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        textView = new TextView(context);
        addView(titleView);
        addView(textView);
        titleView.setText(R.string.im_unknown_message);
        // NEW_TASK is added so the intent can start from a context that is not an Activity. A
        // missing handler is caught, so the tap just does nothing.
        setOnClickListener(v -> {
            if (url != null) {
                try {
                    getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } catch (ActivityNotFoundException e) {
                    // no app can open the link
                }
            }
        });
    }

    public void bind(Context context, AbsListView listView, Message message, UnknownMsgV2Object object) {
        // Resetting every field keeps a recycled view from showing the previous message's title,
        // text or link.
        if (object == null) {
            titleView.setText(R.string.im_unknown_message);
            textView.setText(null);
            url = null;
            return;
        }
        if (object.title != null) {
            titleView.setText(object.title);
        } else {
            titleView.setText(R.string.im_unknown_message);
        }
        textView.setText(object.text);
        // A null url disables the tap action.
        url = object.url;
    }
}
