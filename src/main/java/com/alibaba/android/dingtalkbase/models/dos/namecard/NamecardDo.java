package com.alibaba.android.dingtalkbase.models.dos.namecard;

import android.os.Parcel;
import android.os.Parcelable;

/** A message payload that travels in a Parcel. */
public class NamecardDo implements Parcelable {
    public static final Creator<NamecardDo> CREATOR = new Creator<NamecardDo>() {
        @Override
        public NamecardDo createFromParcel(Parcel in) {
            return new NamecardDo(in);
        }

        @Override
        public NamecardDo[] newArray(int size) {
            return new NamecardDo[size];
        }
    };

    public NamecardDo() {
    }

    protected NamecardDo(Parcel in) {
        uid = in.readLong();
        name = in.readString();
        phone = in.readString();
        avatarMediaId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(uid);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(avatarMediaId);
    }

    /** The user whose card it is: uid, name, phone (only when it may be shown) and avatar. */
    public long uid;
    public String name;
    public String phone;
    public String avatarMediaId;
}
