/*
 * Carries a group role, its id and name, between components inside a Parcel, with the read and
 * write order kept in step.
 */
package com.alibaba.android.dingtalkim.chat.member.model;

import android.os.Parcel;
import android.os.Parcelable;

/** A role that a group defines for its members (e.g. "Teachers"); it can be mentioned as a whole. */
public class CustomGroupRole implements Parcelable {
    public long id;
    public String name;

    public CustomGroupRole() {
    }

    /**
     * Reads the id first and then the name, the same order writeToParcel uses; if only one side
     * changes, the id and name come back wrong.
     */
    protected CustomGroupRole(Parcel in) {
        id = in.readLong();
        name = in.readString();
    }

    public static final Creator<CustomGroupRole> CREATOR = new Creator<CustomGroupRole>() {
        @Override
        public CustomGroupRole createFromParcel(Parcel in) {
            return new CustomGroupRole(in);
        }

        @Override
        public CustomGroupRole[] newArray(int size) {
            return new CustomGroupRole[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the id before the name so that the Parcel constructor can read them back in that
        // order.
        dest.writeLong(id);
        dest.writeString(name);
    }
}
