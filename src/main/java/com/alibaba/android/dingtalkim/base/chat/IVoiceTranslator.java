package com.alibaba.android.dingtalkim.base.chat;

public class IVoiceTranslator {
}
