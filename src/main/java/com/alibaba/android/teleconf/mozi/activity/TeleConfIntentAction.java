package com.alibaba.android.teleconf.mozi.activity;

/** What the meeting screen is asked to do. */
public class TeleConfIntentAction {
}
