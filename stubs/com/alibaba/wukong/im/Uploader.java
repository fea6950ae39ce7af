// Stand-in for the IM SDK (outside code): uploads what a message's content refers to before the
// message is sent, and answers the content to send.
package com.alibaba.wukong.im;

public interface Uploader {
    /** What an upload is asked for: the message being sent. */
    class UploadParams {
        private final Message message;

        public UploadParams(Message message) {
            this.message = message;
        }

        public Message getMessage() {
            return message;
        }
    }

    /** The course of an upload. */
    interface UploadListener<T> {
        void onProgress(int total, int uploaded, int percent);

        void onSuccess(T result);

        void onException(String code, String reason);
    }

    void upload(UploadParams params, UploadListener<MessageContent> listener);
}
