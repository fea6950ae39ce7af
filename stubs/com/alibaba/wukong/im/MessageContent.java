// Stand-in for the IM SDK (outside code): the content of a message, by type.
package com.alibaba.wukong.im;

import java.util.ArrayList;
import java.util.List;

public class MessageContent {
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_IMAGE = 2;
    public static final int TYPE_LINKED = 102;
    public static final int TYPE_MULTI = 201;

    private final int type;

    public MessageContent(int type) {
        this.type = type;
    }

    public int type() {
        return type;
    }

    public static class TextContent extends MessageContent {
        private final String text;

        public TextContent(String text) {
            super(TYPE_TEXT);
            this.text = text;
        }

        public String text() {
            return text;
        }

        @Override
        public String toString() {
            return text;
        }
    }

    public static class ImageContent extends MessageContent {
        private final String url;
        private final long size;
        private final int picType;
        private final int width;
        private final int height;

        public ImageContent(String url, long size, int picType, int width, int height) {
            super(TYPE_IMAGE);
            this.url = url;
            this.size = size;
            this.picType = picType;
            this.width = width;
            this.height = height;
        }

        public String url() {
            return url;
        }

        public long size() {
            return size;
        }

        public int picType() {
            return picType;
        }

        public int width() {
            return width;
        }

        public int height() {
            return height;
        }

        private String authCode;
        private final java.util.Map<String, String> extension = new java.util.HashMap<>();

        public String getAuthCode() {
            return authCode;
        }

        public void setAuthCode(String authCode) {
            this.authCode = authCode;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        /** The picture's own extension (e.g. the size of a third-party emotion). */
        public java.util.Map<String, String> getExtension() {
            return extension;
        }

        /** The picture's EXIF orientation ("orientation" of the extension; 1, upright, when unset). */
        public int getOrientation() {
            String value = extension.get("orientation");
            return value == null ? 1 : Integer.parseInt(value);
        }

        /** The link with its auth code, as a download that needs one is made (when the app has the SDK sign its links). */
        public String getAuthUrl() {
            return authCode == null || url == null || !IMEngine.useAuth() ? url : android.net.Uri.parse(url).buildUpon().appendQueryParameter("auth_code", authCode).build().toString();
        }
    }

    public static class LinkedContent extends MessageContent {
        private final String url;
        private final String title;
        private final String text;
        private final String picUrl;

        public LinkedContent(String url, String title, String text, String picUrl) {
            super(TYPE_LINKED);
            this.url = url;
            this.title = title;
            this.text = text;
            this.picUrl = picUrl;
        }

        public String url() {
            return url;
        }

        public String title() {
            return title;
        }

        public String text() {
            return text;
        }

        public String picUrl() {
            return picUrl;
        }
    }

    /** Several contents sent as one message (e.g. a list of links). */
    public static class MultiMessageContent extends MessageContent {
        private final List<MessageContent> contents = new ArrayList<>();

        public MultiMessageContent(int type, List<? extends MessageContent> contents) {
            super(type);
            if (contents != null) {
                this.contents.addAll(contents);
            }
        }

        public List<MessageContent> contents() {
            return contents;
        }

        public int size() {
            return contents.size();
        }
    }

    /** Content whose meaning a module defines, held as its custom type and an extension string. */
    public static class CustomMessageContent extends MessageContent {
        private String extension;

        public CustomMessageContent(int type, String extension) {
            super(type);
            this.extension = extension;
        }

        public String extension() {
            return extension;
        }

        public void setExtension(String extension) {
            this.extension = extension;
        }
    }

    /** A robot's markdown message with buttons. */
    public static class RobotMarkdownExContent extends MessageContent {
        /** One button of the message. */
        public static class BtnDes {
        }

        public RobotMarkdownExContent(int type) {
            super(type);
        }
    }

    /** A robot's markdown message with an icon; its extension carries the message's fields. */
    public static class RobotMarkdownIconContent extends MessageContent {
        private final java.util.Map<String, Object> extension = new java.util.HashMap<>();

        public RobotMarkdownIconContent(int type) {
            super(type);
        }

        public java.util.Map<String, Object> extension() {
            return extension;
        }
    }

    /** A robot's markdown message: its title and markdown text. */
    public static class RobotMarkdownContent extends MessageContent {
        private final String title;
        private final String markdown;

        public RobotMarkdownContent(int type, String title, String markdown) {
            super(type);
            this.title = title;
            this.markdown = markdown;
        }

        public String title() {
            return title;
        }

        public String markdown() {
            return markdown;
        }
    }

    /** A reply: its text and the message it replies to (with that message's conversation id). */
    public static class ReplyMessageContent extends MessageContent {
        private final String replyText;
        private final Message sourceMessage;
        private final String sourceCid;

        public ReplyMessageContent(int type, String replyText, Message sourceMessage, String sourceCid) {
            super(type);
            this.replyText = replyText;
            this.sourceMessage = sourceMessage;
            this.sourceCid = sourceCid;
        }

        public String getReplyText() {
            return replyText;
        }

        public Message getSourceMessage() {
            return sourceMessage;
        }

        public String getSourceCid() {
            return sourceCid;
        }
    }

    /** A picture whose file is encrypted; its size is that of the decrypted picture. */
    public static class EncryptImageContent extends ImageContent {
        public EncryptImageContent(String url, long size, int picType, int width, int height) {
            super(url, size, picType, width, height);
        }

        public int getPicWidth() {
            return getWidth();
        }

        public int getPicHeight() {
            return getHeight();
        }
    }

    /** A video: its play url, cover picture (plain and with auth), file name, file type and auth code. */
    public static class CommonVideoContent extends MessageContent {
        private final String url;
        private final String picUrl;
        private final String picAuthUrl;
        private final String fileName;
        private final String fileType;
        private final String authCode;

        public CommonVideoContent(int type, String url, String picUrl, String picAuthUrl, String fileName,
                String fileType, String authCode) {
            super(type);
            this.url = url;
            this.picUrl = picUrl;
            this.picAuthUrl = picAuthUrl;
            this.fileName = fileName;
            this.fileType = fileType;
            this.authCode = authCode;
        }

        public String url() {
            return url;
        }

        public String picUrl() {
            return picUrl;
        }

        public String getPicAuthUrl() {
            return picAuthUrl;
        }

        public String fileName() {
            return fileName;
        }

        public String fileType() {
            return fileType;
        }

        public String getAuthCode() {
            return authCode;
        }
    }

    /** An encrypted file (an encrypted video 205/206, or audio 204): its link and the size of the decrypted file. */
    public static class EncryptContent extends MessageContent {
        private final String url;
        private final long size;

        public EncryptContent(int type, String url, long size) {
            super(type);
            this.url = url;
            this.size = size;
        }

        public String url() {
            return url;
        }

        public long size() {
            return size;
        }
    }

    /** An encrypted voice message (type 204), with its length. */
    public static class EncryptAudioContent extends EncryptContent {
        private final long duration;

        public EncryptAudioContent(String url, long size, long duration) {
            super(204, url, size);
            this.duration = duration;
        }

        public long duration() {
            return duration;
        }
    }

    /** An interactive card message: the card's instance id, and the mini app and widget that draw it. */
    public static class InteractiveCardContent extends MessageContent {
        private final long cardId;
        private final String appId;
        private final String widgetName;

        public InteractiveCardContent(int type, long cardId, String appId, String widgetName) {
            super(type);
            this.cardId = cardId;
            this.appId = appId;
            this.widgetName = widgetName;
        }

        public long getCardId() {
            return cardId;
        }

        public String getAppId() {
            return appId;
        }

        public String getWidgetName() {
            return widgetName;
        }
    }
}
