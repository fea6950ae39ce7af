/*
 * Starts the inherited runtimeEntry when the fragment starts, and runs the base class's onStart
 * only while an activity is attached.
 */
package com.alibaba.android.oa.fragment;

import com.alibaba.lightapp.runtime.IRuntimeEntry;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class MiniAppCustomizedOAFragment extends CustomizedOAFragment {
    private static transient IpChange $ipChange;

    public static MiniAppCustomizedOAFragment newInstance() {
        IpChange ipChange = $ipChange;
        // When support reports a registered handler for this id, the call goes to ipc$dispatch and
        // its result is returned instead of the body below; every method in these files opens with
        // the same check.
        if (AndroidInstantRuntime.support(ipChange, "-2086227483")) {
            return (MiniAppCustomizedOAFragment) ipChange.ipc$dispatch("-2086227483", new Object[0]);
        }
        return new MiniAppCustomizedOAFragment();
    }

    @Override // com.alibaba.android.oa.fragment.CustomizedOAFragment, androidx.fragment.app.Fragment
    public void onStart() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1611918864")) {
            ipChange.ipc$dispatch("1611918864", new Object[]{this});
            return;
        }
        // Without an activity the base start is skipped, but runtimeEntry.handleStart() below
        // still runs whenever runtimeEntry is set.
        if (getActivity() != null) {
            super.onStart();
        }
        IRuntimeEntry iRuntimeEntry = runtimeEntry;
        if (iRuntimeEntry != null) {
            iRuntimeEntry.handleStart();
        }
    }
}
