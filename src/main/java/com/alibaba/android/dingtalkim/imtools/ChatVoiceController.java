package com.alibaba.android.dingtalkim.imtools;

/** Plays the chat's voice messages one after another. */
public class ChatVoiceController {
}
