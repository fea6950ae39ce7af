package com.alibaba.alimei.cspace.model;

/**
 * A file or folder (dentry) of a cloud space, as the local store keeps it. The id is the local
 * store's (0 until stored); the server id is the server's; a dirty dentry exists only locally.
 */
public class DentryModel {
    private long id;
    private String spaceId;
    private String path;
    private String parentPath;
    private String serverId;
    private boolean dirty;
    private long modifiedTime;

    public DentryModel() {
    }

    public DentryModel(String spaceId, String parentPath, String path) {
        this.spaceId = spaceId;
        this.parentPath = parentPath;
        this.path = path;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getSpaceId() {
        return spaceId;
    }

    public String getPath() {
        return path;
    }

    public String getParentPath() {
        return parentPath;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public boolean isDirty() {
        return dirty;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public long getModifiedTime() {
        return modifiedTime;
    }

    public void setModifiedTime(long modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    /** The file's name, its extension (without the dot) and its size in bytes. */
    public String name;
    public String extension;
    public long size;

    public String getName() {
        return name;
    }

    public String getExtension() {
        return extension;
    }

    public long getSize() {
        return size;
    }
}
