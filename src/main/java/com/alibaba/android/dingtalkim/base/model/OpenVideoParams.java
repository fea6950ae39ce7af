/*
 * Carries one public string, mLocalUrl, which stays null until a caller sets it.
 */
package com.alibaba.android.dingtalkim.base.model;

public class OpenVideoParams {

    public String mLocalUrl;
}
