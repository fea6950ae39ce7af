/*
 * Carries a mail address and its alias across Android parcels by writing and reading the two
 * strings in the same order.
 */
package com.alibaba.alimei.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

/** A mail address with the name shown for it. */
public class AddressModel implements Parcelable {
    public String address;
    public String alias;

    public AddressModel() {
    }

    public AddressModel(String address, String alias) {
        this.address = address;
        this.alias = alias;
    }

    public static final Creator<AddressModel> CREATOR = new Creator<AddressModel>() {
        @Override
        public AddressModel createFromParcel(Parcel in) {
            // Reads address and then alias, the order in which writeToParcel writes them; swapping
            // either side would swap the two fields.
            return new AddressModel(in.readString(), in.readString());
        }

        @Override
        public AddressModel[] newArray(int size) {
            return new AddressModel[size];
        }
    };

    @Override
    public int describeContents() {
        // The model holds no file descriptors, so it reports no special contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(address);
        out.writeString(alias);
    }
}
