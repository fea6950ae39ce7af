package com.alibaba.android.teleconf.data;

/**
 * A tip that the meeting screen shows for a while (duration in ms; -1 keeps it until closed): its
 * text, and an optional button whose action runs when tapped, where actions are enabled.
 */
public class TeleRemindItem {
    public final String content;
    public final long duration;
    public final String buttonText;
    public final Runnable action;
    public final boolean actionEnabled;
    public final Style style;
    public final int type;

    private TeleRemindItem(Builder builder) {
        content = builder.content;
        duration = builder.duration;
        buttonText = builder.buttonText;
        action = builder.action;
        actionEnabled = builder.actionEnabled;
        style = builder.style;
        type = builder.type;
        level = builder.level;
    }

    /** How grave the tip is: an error shows in red. */
    public final Level level;

    public enum Level {
        INFO,
        ERROR
    }

    /** How the tip shows: a snackbar, or a tip at the bottom with its button. */
    public enum Style {
        Snack,
        BottomTip
    }

    public static class Builder {
        private String content;
        private long duration;
        private String buttonText;
        private Runnable action;
        private boolean actionEnabled;
        private Style style = Style.Snack;
        private int type;

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public Builder setButtonText(String buttonText) {
            this.buttonText = buttonText;
            return this;
        }

        public Builder setAction(Runnable action, boolean enabled) {
            this.action = action;
            this.actionEnabled = enabled;
            return this;
        }

        public Builder setStyle(Style style) {
            this.style = style;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        private Level level = Level.INFO;

        public Builder setMessage(String message) {
            return setContent(message);
        }

        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        public TeleRemindItem build() {
            return new TeleRemindItem(this);
        }
    }
}
