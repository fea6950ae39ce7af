/*
 * A Parcelable payload with no fields: writeToParcel writes nothing and the Parcel constructor
 * reads nothing, so each round trip yields a fresh, empty instance.
 */
package com.alibaba.android.dingtalkbase.models.dos.announce;

import android.os.Parcel;
import android.os.Parcelable;

/** A message payload that travels in a Parcel. */
public class AnnounceMessageDo implements Parcelable {
    /**
     * Android's Parcel code finds this public static CREATOR by name to rebuild single instances
     * and arrays.
     */
    public static final Creator<AnnounceMessageDo> CREATOR = new Creator<AnnounceMessageDo>() {
        @Override
        public AnnounceMessageDo createFromParcel(Parcel in) {
            return new AnnounceMessageDo(in);
        }

        @Override
        public AnnounceMessageDo[] newArray(int size) {
            return new AnnounceMessageDo[size];
        }
    };

    public AnnounceMessageDo() {
    }

    protected AnnounceMessageDo(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
