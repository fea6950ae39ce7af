package com.alibaba.alimei.sdk.model;

/** A mail folder; its type tells the inbox, drafts, outbox and the others apart. */
public class FolderModel {
    public static final int TYPE_INBOX = 0;
    public static final int TYPE_DRAFT = 3;
    public static final int TYPE_OUTGOING = 4;

    public static boolean isDraftFolder(int type) {
        return type == TYPE_DRAFT;
    }

    public static boolean isOutgoingFolder(int type) {
        return type == TYPE_OUTGOING;
    }
}
