package com.alibaba.alimei.fav.model;

/** A favourite kept on the device: the server's id, when it was last changed, and its content. */
public class FavoriteModel {
    private final String serverId;
    private final long modifiedTime;
    private final String content;

    public FavoriteModel(String serverId, long modifiedTime, String content) {
        this.serverId = serverId;
        this.modifiedTime = modifiedTime;
        this.content = content;
    }

    public String getServerId() {
        return serverId;
    }

    public long getModifiedTime() {
        return modifiedTime;
    }

    public String getContent() {
        return content;
    }
}
