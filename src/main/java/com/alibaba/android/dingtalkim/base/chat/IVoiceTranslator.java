package com.alibaba.android.dingtalkim.base.chat;

public class IVoiceTranslator {

    /** Hears that a voice message's translation changed. */
    public interface VoiceTranslateEventListener {
        void onChangeEvent(com.alibaba.wukong.im.Message message);
    }
}
