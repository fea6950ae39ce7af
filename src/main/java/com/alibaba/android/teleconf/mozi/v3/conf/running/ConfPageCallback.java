package com.alibaba.android.teleconf.mozi.v3.conf.running;

/** The meeting screen as its pages see it. */
public interface ConfPageCallback {
}
