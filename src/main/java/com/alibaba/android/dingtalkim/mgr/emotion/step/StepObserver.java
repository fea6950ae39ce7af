package com.alibaba.android.dingtalkim.mgr.emotion.step;

import unnamed.BaseStep;

/** Told how a step of installing a package ended. */
public interface StepObserver {
    void onStepSuccess(BaseStep step);

    void onStepError(BaseStep step, boolean stopAll);
}
