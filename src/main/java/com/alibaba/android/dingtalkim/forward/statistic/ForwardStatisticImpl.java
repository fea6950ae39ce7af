/*
 * One shared instance reports the end of each forward to CallbackWrapper under module "im" and
 * point "forward": a success rate, or a failure with its code and reason.
 */
package com.alibaba.android.dingtalkim.forward.statistic;

import unnamed.CallbackWrapper;

/** Counts how forwards end: their success and failure rates. */
public final class ForwardStatisticImpl {
    public static final ForwardStatisticImpl INSTANCE = new ForwardStatisticImpl();

    private ForwardStatisticImpl() {
    }

    public void onForwardFinish() {
        CallbackWrapper.getInstance().commitRateSuccess("im", "forward");
    }

    public void onFail(String code, String reason) {
        CallbackWrapper.getInstance().commitRateFail("im", "forward", code, reason);
    }
}
