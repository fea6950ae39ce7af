package com.alibaba.android.dingtalkbase.models.dos.space;

import android.os.Parcel;
import android.os.Parcelable;

/** A message payload that travels in a Parcel. */
public class SpaceLinkDo implements Parcelable {
    public static final Creator<SpaceLinkDo> CREATOR = new Creator<SpaceLinkDo>() {
        @Override
        public SpaceLinkDo createFromParcel(Parcel in) {
            return new SpaceLinkDo(in);
        }

        @Override
        public SpaceLinkDo[] newArray(int size) {
            return new SpaceLinkDo[size];
        }
    };

    public SpaceLinkDo() {
    }

    protected SpaceLinkDo(Parcel in) {
        fileName = in.readString();
        fileType = in.readString();
        fileExtension = in.readString();
        fileId = in.readString();
        spaceId = in.readString();
        spaceType = in.readString();
        linkSpaceId = in.readString();
        linkFileId = in.readString();
        creatorId = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fileName);
        dest.writeString(fileType);
        dest.writeString(fileExtension);
        dest.writeString(fileId);
        dest.writeString(spaceId);
        dest.writeString(spaceType);
        dest.writeString(linkSpaceId);
        dest.writeString(linkFileId);
        dest.writeLong(creatorId);
    }

    /** The linked cloud-space file: its name and kind ("image", "video", "file"). */
    public String fileName;
    public String fileType;

    public String fileExtension;
    /** The linked file or folder: its id and space, and the kind of space. */
    public String fileId;
    public String spaceId;
    public String spaceType;
    /** The file that the link was saved as (its space and id). */
    public String linkSpaceId;
    public String linkFileId;
    public long creatorId;
}
