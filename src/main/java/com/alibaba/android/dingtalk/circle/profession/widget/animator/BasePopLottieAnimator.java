package com.alibaba.android.dingtalk.circle.profession.widget.animator;

import android.view.View;

/** The pop animation of a like: the liked view grows and settles back. */
public class BasePopLottieAnimator {
    public void play(View view) {
        view.setScaleX(1.2f);
        view.setScaleY(1.2f);
        view.animate().scaleX(1f).scaleY(1f).setDuration(200).start();
    }
}
