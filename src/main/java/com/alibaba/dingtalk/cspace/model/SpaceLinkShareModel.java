/*
 * Holds a share link's fields as plain public values, each handed back unchanged by its getter;
 * nothing here checks, converts or fills in a default for a field the server left out.
 */
package com.alibaba.dingtalk.cspace.model;

/** A share link of a cloud-space file or folder (dentryType 1 is a folder). */
public class SpaceLinkShareModel {
    public int dentryType;
    public String shareUrl;
    public String shareName;
    public long fileLength;
    public String password;
    public long expireTime;
    public String orgName;

    public int getDentryType() {
        return dentryType;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getShareName() {
        return shareName;
    }

    public long getFileLength() {
        return fileLength;
    }

    public String getPassword() {
        return password;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public String getOrgName() {
        return orgName;
    }
}
