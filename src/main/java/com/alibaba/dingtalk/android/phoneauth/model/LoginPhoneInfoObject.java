/*
 * Carries the SIM's phone number, its vendor, and the name and URL of the vendor's protocol as
 * Parcelable data with plain getters and setters; CREATOR and the Parcel constructor rebuild an
 * instance that writeToParcel flattened.
 */
package com.alibaba.dingtalk.android.phoneauth.model;

import android.os.Parcel;
import android.os.Parcelable;

/** The SIM's masked number and its carrier's terms, as the sign-in screens hand it on. */
public class LoginPhoneInfoObject implements Parcelable {
    private String phoneNumber;
    private String vendor;
    private String protocolName;
    private String protocolUrl;

    /**
     * Leaves every field null until the setters fill it.
     */
    public LoginPhoneInfoObject() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; adding a field means
     * changing both in step, or later values land in the wrong fields.
     */
    protected LoginPhoneInfoObject(Parcel in) {
        phoneNumber = in.readString();
        vendor = in.readString();
        protocolName = in.readString();
        protocolUrl = in.readString();
    }

    public static final Creator<LoginPhoneInfoObject> CREATOR = new Creator<LoginPhoneInfoObject>() {
        @Override
        public LoginPhoneInfoObject createFromParcel(Parcel in) {
            return new LoginPhoneInfoObject(in);
        }

        @Override
        public LoginPhoneInfoObject[] newArray(int size) {
            return new LoginPhoneInfoObject[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(phoneNumber);
        dest.writeString(vendor);
        dest.writeString(protocolName);
        dest.writeString(protocolUrl);
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getVendor() {
        return vendor;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public String getProtocolName() {
        return protocolName;
    }

    public void setProtocolName(String protocolName) {
        this.protocolName = protocolName;
    }

    public String getProtocolUrl() {
        return protocolUrl;
    }

    public void setProtocolUrl(String protocolUrl) {
        this.protocolUrl = protocolUrl;
    }
}
