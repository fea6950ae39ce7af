package com.alibaba.android.dingtalkbase.models.dos.mail;

import android.os.Parcel;
import android.os.Parcelable;

/** A message payload that travels in a Parcel. */
public class MailDo implements Parcelable {
    public static final Creator<MailDo> CREATOR = new Creator<MailDo>() {
        @Override
        public MailDo createFromParcel(Parcel in) {
            return new MailDo(in);
        }

        @Override
        public MailDo[] newArray(int size) {
            return new MailDo[size];
        }
    };

    public MailDo() {
    }

    protected MailDo(Parcel in) {
        mailMessageID = in.readString();
        mailAddress = in.readString();
        mailLocalId = in.readLong();
        mailLocalUUID = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mailMessageID);
        dest.writeString(mailAddress);
        dest.writeLong(mailLocalId);
        dest.writeString(mailLocalUUID);
    }

    /** The mail's id on the mail server, once it is sent; empty before. */
    public String mailMessageID;

    /** The mailbox that sends the mail. */
    public String mailAddress;
    /** The mail's id in the mailbox's local store (0 until the mail module gave it one). */
    public long mailLocalId;
    /** The mail's local UUID, under which its sending is followed. */
    public String mailLocalUUID;
}
