/*
 * Receives results of the transferSpaces call that SendSpacesTask starts. Each SpaceDo result is
 * sent into the chat through messageSender, after a click event is reported when the task supplies
 * event data. A failure shows its reason as a toast.
 */
package com.alibaba.android.dingtalkim.activities;

import android.text.TextUtils;

import com.alibaba.android.dingtalkbase.models.dos.space.SpaceDo;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.HashMap;
import java.util.Map;

import unnamed.ActivityUtils;
import unnamed.CallbackWrapper;

public class SpaceListener implements ApiEventListener {
    private static transient IpChange $ipChange;

    public SpaceListener(final SendSpacesTask sendSpacesTask) {
        this.owner = sendSpacesTask;
    }

    @Override
    public void onDataReceived(final Object result) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1546754358")) {
            ipChange.ipc$dispatch("-1546754358", new Object[]{this, result});
            return;
        }
        // Results that are not SpaceDo are ignored and nothing is sent.
        if (result != null && result instanceof SpaceDo) {
            // The event is reported only when eventKey, fromValue and toValue are all non-empty.
            // The from and to values go into a map under the keys "from" and "to".
            if (!TextUtils.isEmpty(this.owner.eventKey) && !TextUtils.isEmpty(this.owner.fromValue) && !TextUtils.isEmpty(this.owner.toValue)) {
                final Map<String, String> hashMap = new HashMap<>();
                hashMap.put("from", this.owner.fromValue);
                hashMap.put("to", this.owner.toValue);
                CallbackWrapper.getInstance().ctrlClicked(this.owner.eventKey, hashMap);
            }
            // The space is sent whether or not the event was reported.
            this.owner.owner.chatActivity.messageSender.send(result);
        }
    }

    @Override
    public void onException(final String code, final String reason) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-394761002")) {
            ipChange.ipc$dispatch("-394761002", new Object[]{this, code, reason});
            return;
        }
        // Only the reason is shown to the user; the code is not used.
        ActivityUtils.showToast(reason);
    }

    @Override
    public void onProgress(final Object data, final int progress) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-402135941")) {
            // Progress updates only go to a registered replacement; otherwise they are ignored.
            ipChange.ipc$dispatch("-402135941", new Object[]{this, data, progress});
        }
    }

    public final SendSpacesTask owner;
}
