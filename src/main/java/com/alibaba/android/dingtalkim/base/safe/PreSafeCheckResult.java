package com.alibaba.android.dingtalkim.base.safe;

/** The answer of a safety check made before a chat action: the flow goes on. */
public interface PreSafeCheckResult {
    void onContinue();
}
