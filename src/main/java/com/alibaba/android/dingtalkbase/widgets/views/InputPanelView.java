/*
 * Builds a horizontal row in code: an emoji edit text and a send button. Callers reach both
 * through getters to set hints, text and click handlers, and the panel keeps a list of emotions
 * for them.
 */
package com.alibaba.android.dingtalkbase.widgets.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

import com.alibaba.android.dingtalkbase.widgets.views.emoji.EmojiconEditText;

import java.util.ArrayList;
import java.util.List;

/** The chat's input panel: the text field and its send button, with the emotions it offers. */
public class InputPanelView extends LinearLayout {
    private final EmojiconEditText editText;
    private final Button sendButton;
    private final List<Object> emotions = new ArrayList<>();

    public InputPanelView(Context context) {
        this(context, null);
    }

    public InputPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        editText = new EmojiconEditText(context);
        sendButton = new Button(context);
        sendButton.setText(com.alibaba.android.rimet.R.string.im_chat_send);
        // A width of 0 with weight 1 lets the text field take all the space that the send button,
        // sized to its content, leaves.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(sendButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public EmojiconEditText getSendMessageEditText() {
        return editText;
    }

    public Button getSendButton() {
        return sendButton;
    }

    /** Shows the given emotions in the panel. */
    public void refreshEmotions(List<?> list) {
        // Replaces the list's contents rather than the list, so a list that getEmotions returned
        // earlier sees the change; null leaves it empty.
        emotions.clear();
        if (list != null) {
            emotions.addAll(list);
        }
    }

    public List<Object> getEmotions() {
        return emotions;
    }
}
