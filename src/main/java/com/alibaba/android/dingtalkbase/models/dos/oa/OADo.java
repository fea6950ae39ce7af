/*
 * A Parcelable payload that carries no fields, so a round trip through a Parcel yields a new,
 * empty instance.
 */
package com.alibaba.android.dingtalkbase.models.dos.oa;

import android.os.Parcel;
import android.os.Parcelable;

/** A message payload that travels in a Parcel. */
public class OADo implements Parcelable {
    public static final Creator<OADo> CREATOR = new Creator<OADo>() {
        @Override
        public OADo createFromParcel(Parcel in) {
            return new OADo(in);
        }

        @Override
        public OADo[] newArray(int size) {
            return new OADo[size];
        }
    };

    public OADo() {
    }

    /**
     * Reads nothing, matching writeToParcel; any field added must be read here in the same order
     * that writeToParcel writes it.
     */
    protected OADo(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
