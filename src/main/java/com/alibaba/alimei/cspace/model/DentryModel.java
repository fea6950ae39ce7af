package com.alibaba.alimei.cspace.model;

/**
 * A file or folder (dentry) of a cloud space, as the local store keeps it. The id is the local
 * store's (0 until stored); the server id is the server's; a dirty dentry exists only locally.
 */
public class DentryModel implements java.io.Serializable, android.os.Parcelable {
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

    private long downloadedSize;
    private String localUrl;
    private String cryptLocalUrl;
    private boolean crypt;
    private String versionType;

    /** Bytes of the file on the device so far. */
    public long getDownloadedSize() {
        return downloadedSize;
    }

    public void setDownloadedSize(long downloadedSize) {
        this.downloadedSize = downloadedSize;
    }

    /** The downloaded file on the device. */
    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    /** The decrypted copy of an encrypted file. */
    public String getCryptLocalUrl() {
        return cryptLocalUrl;
    }

    public void setCryptLocalUrl(String cryptLocalUrl) {
        this.cryptLocalUrl = cryptLocalUrl;
    }

    public boolean isCrypt() {
        return crypt;
    }

    public void setCrypt(boolean crypt) {
        this.crypt = crypt;
    }

    public String getVersionType() {
        return versionType;
    }

    public void setVersionType(String versionType) {
        this.versionType = versionType;
    }

    /** The chat and message that the file was sent in, or null and 0. */
    public String cid;
    public long messageId;
    /** The kind of content ("image", ...) and of entry ("file", ...). */
    public String contentType;
    public String type;
    /** The permission info: the file may only be viewed; it shows a water mark. */
    public boolean readOnly;
    public boolean waterMark;
    /** When the file expires, in milliseconds; 0 when it does not. */
    public long expireTime;
    /** An earlier local preview of the file failed. */
    public boolean localPreviewFailed;

    public String getCid() {
        return cid;
    }

    public long getMessageId() {
        return messageId;
    }

    public String getContentType() {
        return contentType;
    }

    public void setType(String type) {
        this.type = type;
    }

    // Parcelable, so that a page can hand a dentry on in a bundle; it travels as its serialized form.
    public static final Creator<DentryModel> CREATOR = new Creator<DentryModel>() {
        @Override
        public DentryModel createFromParcel(android.os.Parcel in) {
            return (DentryModel) in.readSerializable();
        }

        @Override
        public DentryModel[] newArray(int size) {
            return new DentryModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int flags) {
        out.writeSerializable(this);
    }

    /** Who created the file (mail address), the mailbox it belongs to, and its flags: a soft link, ESafeNet-encrypted. */
    public String creatorEmail;
    public String accountName;
    public boolean soft;
    public boolean eSafeNetEncrypt;

    public String getCreatorEmail() {
        return creatorEmail;
    }

    public String getAccountName() {
        return accountName;
    }

    public boolean isSoft() {
        return soft;
    }

    public boolean isESafeNetEncrypt() {
        return eSafeNetEncrypt;
    }

    public String getType() {
        return type;
    }

    /** The actions that the user may take on the file ("delete", ...); null when the server sent none. */
    public java.util.List<String> menuActions;

    public java.util.List<String> getMenuActions() {
        return menuActions;
    }
}
