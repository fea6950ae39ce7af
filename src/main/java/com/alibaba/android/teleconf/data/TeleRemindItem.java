package com.alibaba.android.teleconf.data;

/** A tip that the meeting screen shows for a while. */
public class TeleRemindItem {
    public final String content;
    public final long duration;

    private TeleRemindItem(Builder builder) {
        content = builder.content;
        duration = builder.duration;
    }

    public static class Builder {
        private String content;
        private long duration;

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public TeleRemindItem build() {
            return new TeleRemindItem(this);
        }
    }
}
