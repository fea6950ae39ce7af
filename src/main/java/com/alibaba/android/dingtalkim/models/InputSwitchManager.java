package com.alibaba.android.dingtalkim.models;

/** Switches the chat's input between the keyboard, voice and the menu. */
public class InputSwitchManager {
}
