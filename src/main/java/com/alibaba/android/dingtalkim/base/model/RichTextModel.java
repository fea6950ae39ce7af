/*
 * Makes the payload parcelable, but it writes and reads no bytes, so every instance that crosses a
 * Parcel comes back with default state.
 */
package com.alibaba.android.dingtalkim.base.model;

import android.os.Parcel;
import android.os.Parcelable;

/** A message payload that travels in a Parcel. */
public class RichTextModel implements Parcelable {
    public static final Creator<RichTextModel> CREATOR = new Creator<RichTextModel>() {
        @Override
        public RichTextModel createFromParcel(Parcel in) {
            return new RichTextModel(in);
        }

        @Override
        public RichTextModel[] newArray(int size) {
            return new RichTextModel[size];
        }
    };

    public RichTextModel() {
    }

    /**
     * Consumes nothing from the Parcel, to match writeToParcel, which writes nothing.
     */
    protected RichTextModel(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
