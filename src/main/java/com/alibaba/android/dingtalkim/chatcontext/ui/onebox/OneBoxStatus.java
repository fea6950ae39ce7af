package com.alibaba.android.dingtalkim.chatcontext.ui.onebox;

/** How the pinned boxes show: folded (the first box only) or fully unfolded (every box). */
public enum OneBoxStatus {
    FOLD,
    FULLY_UNFOLD
}
