/*
 * Holds an email plus login and logout types, with fixed Gson field names, and carries them
 * through an Android Parcel as three strings in one order: email, login type name, logout type
 * name.
 */
package com.alibaba.alimei.db.model

import android.os.Parcel
import android.os.Parcelable
import com.alibaba.alimei.idl.model.CMailLoginTypeEnum
import com.alibaba.alimei.idl.model.CMailLogoutTypeEnum
import com.google.gson.annotations.SerializedName

class CMailInfoModel() : Parcelable {
    @SerializedName("email")
    var email: String? = null

    @SerializedName("loginType")
    var loginType: CMailLoginTypeEnum = CMailLoginTypeEnum.THIRD_PARTY_MAIL_LOGIN

    @SerializedName("logoutType")
    var logoutType: CMailLogoutTypeEnum = CMailLogoutTypeEnum.NORMAL_LOGOUT


    constructor(email: String?, loginTypeEnum: CMailLoginTypeEnum,logoutTypeEnum: CMailLogoutTypeEnum):this(){
        this.email = email
        this.loginType = loginTypeEnum
        this.logoutType = logoutTypeEnum
    }

    /**
     * Reads in the same order that writeToParcel writes; a null type string falls back to the same
     * defaults as the fields, but a name with no matching constant makes valueOf throw.
     */
    constructor(parcel: Parcel) : this() {
        email = parcel.readString()
        loginType = parcel.readString()?.let { CMailLoginTypeEnum.valueOf(it) } ?: CMailLoginTypeEnum.THIRD_PARTY_MAIL_LOGIN
        logoutType = parcel.readString()?.let { CMailLogoutTypeEnum.valueOf(it) } ?: CMailLogoutTypeEnum.NORMAL_LOGOUT
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        // Writes enum names rather than ordinals, so the Parcel constructor maps them back with
        // valueOf.
        parcel.writeString(loginType.name)
        parcel.writeString(logoutType.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this Creator by the CREATOR name to rebuild instances and arrays from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<CMailInfoModel> {
        override fun createFromParcel(parcel: Parcel): CMailInfoModel {
            return CMailInfoModel(parcel)
        }

        override fun newArray(size: Int): Array<CMailInfoModel?> {
            return arrayOfNulls(size)
        }
    }

}
