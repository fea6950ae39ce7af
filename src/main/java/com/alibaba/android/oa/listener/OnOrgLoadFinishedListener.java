package com.alibaba.android.oa.listener;

/** Told which org the work tab shows once it is loaded. */
public interface OnOrgLoadFinishedListener {
    void onLoadFinished(long orgId);
}
