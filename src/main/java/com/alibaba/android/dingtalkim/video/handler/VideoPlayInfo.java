/*
 * Carries the video that a preview menu plugin acts on. The nested Builder sets the fields one by
 * one on a single instance, and build hands that instance back.
 */
package com.alibaba.android.dingtalkim.video.handler;

import com.alibaba.wukong.im.Message;

/** The video a preview menu plugin acts on: its message, conversation and play url. */
public class VideoPlayInfo {
    public long menuSeed;
    public long messageId;
    public Message message;
    public String conversationId;
    public String conversationType;
    public String videoUrl;

    public static class Builder {
        /**
         * There is only one instance per builder: each build returns the same object, so setters
         * called after build still change what was returned.
         */
        private final VideoPlayInfo info = new VideoPlayInfo();

        public Builder setMenuSeed(long menuSeed) {
            info.menuSeed = menuSeed;
            return this;
        }

        public Builder setMessageId(long messageId) {
            info.messageId = messageId;
            return this;
        }

        public Builder setMessage(Message message) {
            info.message = message;
            return this;
        }

        public Builder setConversationId(String conversationId) {
            info.conversationId = conversationId;
            return this;
        }

        public Builder setConversationType(String conversationType) {
            info.conversationType = conversationType;
            return this;
        }

        public Builder setVideoUrl(String videoUrl) {
            info.videoUrl = videoUrl;
            return this;
        }

        /**
         * No field is checked; unset ones keep their defaults (0 or null).
         */
        public VideoPlayInfo build() {
            return info;
        }
    }
}
