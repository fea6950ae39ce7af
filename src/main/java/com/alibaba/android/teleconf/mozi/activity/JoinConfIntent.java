package com.alibaba.android.teleconf.mozi.activity;

/** What the meeting screen is opened with to join a meeting. */
public class JoinConfIntent {
}
