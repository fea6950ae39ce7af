package com.alibaba.android.teleconf.mozi.object;

/** Who the other side of a call is. */
public class McsUserInfo {
}
