package com.alibaba.android.dingtalkbase.models.dos.space;

import android.os.Parcel;
import android.os.Parcelable;

/** A message payload that travels in a Parcel. */
public class SpaceDo implements Parcelable {
    public static final Creator<SpaceDo> CREATOR = new Creator<SpaceDo>() {
        @Override
        public SpaceDo createFromParcel(Parcel in) {
            return new SpaceDo(in);
        }

        @Override
        public SpaceDo[] newArray(int size) {
            return new SpaceDo[size];
        }
    };

    public SpaceDo() {
    }

    protected SpaceDo(Parcel in) {
        spaceId = in.readString();
        orgId = in.readString();
        fileId = in.readString();
        fileName = in.readString();
        fileType = in.readString();
        spaceType = in.readString();
        title = in.readString();
        encrypt = (Boolean) in.readValue(Boolean.class.getClassLoader());
        picStatus = in.readInt();
        fileSize = in.readLong();
        securityStatus = in.readInt();
        contentStatus = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(spaceId);
        dest.writeString(orgId);
        dest.writeString(fileId);
        dest.writeString(fileName);
        dest.writeString(fileType);
        dest.writeString(spaceType);
        dest.writeString(title);
        dest.writeValue(encrypt);
        dest.writeInt(picStatus);
        dest.writeLong(fileSize);
        dest.writeInt(securityStatus);
        dest.writeInt(contentStatus);
    }

    /** The cloud-space file: its space and the org that owns the space. */
    public String spaceId;
    public String orgId;
    /** The file in the space, its name, and its kind ("image", "video", "file"). */
    public String fileId;
    public String fileName;
    public String fileType;
    /** The kind of space the file is in (see CSpaceType), its title, and whether its content is encrypted. */
    public String spaceType;
    public String title;
    /** Unset (null) for a file whose encryption is not known, which counts as not encrypted. */
    public Boolean encrypt;

    public boolean isEncrypt() {
        return Boolean.TRUE.equals(encrypt);
    }

    /** The picture (thumbnail) state of the file: 2 ready, 6 the file was deleted, 7 the file expired. */
    public int picStatus;
    public long fileSize = -1L;
    /** The thumbnail's media id or link, and its auth code and size. */
    public String picAuthUrl;
    public String picAuthCode;
    public int picWidth;
    public int picHeight;
    /** The conversation that the file was sent in. */
    public String cid;
    /** 1: a mail's attachment (shown with the mail icon). */
    public int privateTag;
    /** The subtitles replace the size and edit line. */
    public boolean subTitlesExclusive;
    public java.util.List<String> subTitles;
    /** The subtitles' colours, "#RRGGBB" by index. */
    public java.util.List<String> subTitleColors;
    /** The file's own buttons (their names by language, and their links). */
    public java.util.List<SpaceDoAction> actions;
    /** 2: encrypted by the org's file encryption, which online edit does not open. */
    public int isESafeNetEncrypt;
    /** The security scan: 0 safe, 1 virus, 2 malicious. */
    public int securityStatus;
    /** The content check: 0 passed, 1 running, 2 refused. */
    public int contentStatus;
    /** Encrypted by the org's audit; statusHint says so on the card. */
    public boolean auditEncrypted;
    public String statusHint;
    public boolean previewForbidden;
    public boolean downloadForbidden;
}
