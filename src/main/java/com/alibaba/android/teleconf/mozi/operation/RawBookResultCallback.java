/*
 * Finishes the raw selection path after a license booking. On success, it hands the picked users
 * to the caller's SelectCallback and adds the license id in a params map when the callback can
 * accept one. On failure, it records the picks in the selector parameters and reopens the raw
 * selector with the same callback, so the user can choose again.
 */
package com.alibaba.android.teleconf.mozi.operation;

import android.text.TextUtils;

import com.alibaba.android.mozisdk.utils.DDCallback;
import com.alibaba.android.teleconf.mozi.SelectCallback;
import com.alibaba.android.teleconf.mozi.SelectCallbackWithParams;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.DDError;

public class RawBookResultCallback implements DDCallback<String> {
    private static transient IpChange $ipChange;
    public final List selected;
    public final RawBookSelectWrapper owner;

    @Override
    public void onSuccess(String licenseSessionId) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1503118359")) {
            ipChange.ipc$dispatch("-1503118359", new Object[]{this, licenseSessionId});
            return;
        }
        SelectCallback selectCallback = this.owner.callback;
        if (selectCallback instanceof SelectCallbackWithParams) {
            Map<String, String> map = null;
            // The map stays null when no id came back, as when booking was skipped, not allowed
            // without a message, or its request failed. With id "abc" the map is
            // {licenseSessionId=abc}.
            if (!TextUtils.isEmpty(licenseSessionId)) {
                map = new HashMap<>();
                map.put("licenseSessionId", licenseSessionId);
            }
            ((SelectCallbackWithParams) this.owner.callback).onSelect(this.selected, map);
            return;
        }
        // A plain SelectCallback gets only the users, and the license id is dropped.
        selectCallback.onSelect(this.selected);
    }

    @Override
    public void onFail(DDError error) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1195320174")) {
            ipChange.ipc$dispatch("-1195320174", new Object[]{this, error});
            return;
        }
        // The picks are added before reopening, so the selector gets them in addUids.
        ConfInviteMemberOperation.addUidsOf(this.owner.operation, this.owner.params, this.selected);
        ConfInviteMemberOperation.gotoSelectRawOf(this.owner.operation, this.owner.params, this.owner.callback);
    }

    public RawBookResultCallback(RawBookSelectWrapper rawBookSelectWrapper, List list) {
        this.owner = rawBookSelectWrapper;
        this.selected = list;
    }
}
