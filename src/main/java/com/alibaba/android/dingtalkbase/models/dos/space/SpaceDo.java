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
}
