/*
 * Makes the payload parcelable, but it writes and reads no bytes, so every instance that crosses a
 * Parcel comes back in its default state.
 */
package com.alibaba.android.dingtalkim.base.model;

import android.os.Parcel;
import android.os.Parcelable;

/** A message payload that travels in a Parcel. */
public class MiniAppDo implements Parcelable {
    public static final Creator<MiniAppDo> CREATOR = new Creator<MiniAppDo>() {
        @Override
        public MiniAppDo createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which consumes nothing from the Parcel.
            return new MiniAppDo(in);
        }

        @Override
        public MiniAppDo[] newArray(int size) {
            return new MiniAppDo[size];
        }
    };

    public MiniAppDo() {
    }

    protected MiniAppDo(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
