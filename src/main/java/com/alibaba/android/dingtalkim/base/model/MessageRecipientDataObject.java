/*
 * Moves a recipient between components through a Parcel, where writeToParcel and CREATOR must
 * handle the four fields in the same order.
 */
package com.alibaba.android.dingtalkim.base.model;

import android.os.Parcel;
import android.os.Parcelable;

/** A recipient picked on the forward page: a person (uid) or a conversation (cid), with its name and, when known, its mail address. */
public class MessageRecipientDataObject implements Parcelable {
    public long uid;
    public String cid;
    public String name;
    public String email;

    public MessageRecipientDataObject() {
    }

    /**
     * Reads uid, cid, name and email in exactly the order writeToParcel writes them; if one side
     * changes without the other, the values land in the wrong fields.
     */
    public static final Creator<MessageRecipientDataObject> CREATOR = new Creator<MessageRecipientDataObject>() {
        @Override
        public MessageRecipientDataObject createFromParcel(Parcel in) {
            MessageRecipientDataObject recipient = new MessageRecipientDataObject();
            recipient.uid = in.readLong();
            recipient.cid = in.readString();
            recipient.name = in.readString();
            recipient.email = in.readString();
            return recipient;
        }

        @Override
        public MessageRecipientDataObject[] newArray(int size) {
            return new MessageRecipientDataObject[size];
        }
    };

    @Override
    public int describeContents() {
        // No field is a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(uid);
        out.writeString(cid);
        out.writeString(name);
        out.writeString(email);
    }
}
