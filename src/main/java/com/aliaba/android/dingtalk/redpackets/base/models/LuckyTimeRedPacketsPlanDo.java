/*
 * Carries no data: the Parcel constructor reads nothing and writeToParcel writes nothing, so a
 * round trip through a Parcel always yields a fresh empty instance.
 */
package com.aliaba.android.dingtalk.redpackets.base.models;

import android.os.Parcel;
import android.os.Parcelable;

/** A message payload that travels in a Parcel. */
public class LuckyTimeRedPacketsPlanDo implements Parcelable {
    /**
     * Android finds this field by name to rebuild instances from a Parcel; newArray only sizes
     * arrays for typed lists.
     */
    public static final Creator<LuckyTimeRedPacketsPlanDo> CREATOR = new Creator<LuckyTimeRedPacketsPlanDo>() {
        @Override
        public LuckyTimeRedPacketsPlanDo createFromParcel(Parcel in) {
            return new LuckyTimeRedPacketsPlanDo(in);
        }

        @Override
        public LuckyTimeRedPacketsPlanDo[] newArray(int size) {
            return new LuckyTimeRedPacketsPlanDo[size];
        }
    };

    public LuckyTimeRedPacketsPlanDo() {
    }

    protected LuckyTimeRedPacketsPlanDo(Parcel in) {
    }

    @Override
    public int describeContents() {
        // No file descriptors travel with it, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
