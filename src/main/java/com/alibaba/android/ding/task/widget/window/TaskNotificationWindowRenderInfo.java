/*
 * A plain holder that TaskNotificationWindowView.setContent reads. Setters and adders fill its
 * public fields. The two lists are final and only appended to, so a reused instance keeps every
 * line and button added before.
 */
package com.alibaba.android.ding.task.widget.window;

import android.text.Spannable;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** What a task notification window shows: its title, the task's text and details, and its buttons. */
public class TaskNotificationWindowRenderInfo {
    /** How a button looks. */
    public enum ActionStyle {
        /**
         * setContent draws BLUE_BUTTON blue with white text; it draws WHITE_BUTTON, and a null
         * style, white with dark text.
         */
        WHITE_BUTTON, BLUE_BUTTON
    }

    /** A detail line: an icon (an icon font glyph, a string) and its text. */
    public static class IconText {
        /**
         * A string resource id: setContent passes it to getString and writes the glyph, a space,
         * then the text.
         */
        public final int iconRes;
        public final Spannable text;

        public IconText(int iconRes, Spannable text) {
            this.iconRes = iconRes;
            this.text = text;
        }
    }

    /** A button: its text, what a tap does and its look. */
    public static class ActionButton2 {
        /**
         * Each field may stay null: setContent passes the text and the listener to the Button as
         * they are.
         */
        public Spannable text;
        public View.OnClickListener clickListener;
        public ActionStyle style;

        public void setText(Spannable text) {
            this.text = text;
        }

        public void setClickListener(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
        }

        public void setStyle(ActionStyle style) {
            this.style = style;
        }
    }

    public String title;
    /**
     * Handed to setTextColor as it is, so if left at 0 the title is fully transparent.
     */
    public int titleColor;
    public Spannable mainText;
    public String senderName;
    public String avatarUrl;
    public String description;
    /**
     * Lines show in the order added, each below the main text.
     */
    public final List<IconText> iconTexts = new ArrayList<>();
    public final List<ActionButton2> actionButtons = new ArrayList<>();
    public View.OnClickListener contentClickListener;
    public View.OnClickListener closeClickListener;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public void setMainText(Spannable mainText) {
        this.mainText = mainText;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void addIconText(IconText iconText) {
        iconTexts.add(iconText);
    }

    /**
     * Buttons show left to right in the order added.
     */
    public void addActionButton(ActionButton2 button) {
        actionButtons.add(button);
    }

    public void setContentClickListener(View.OnClickListener listener) {
        this.contentClickListener = listener;
    }

    public void setCloseClickListener(View.OnClickListener listener) {
        this.closeClickListener = listener;
    }
}
