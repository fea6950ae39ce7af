package com.alibaba.android.dingtalkim.nav.biz.safe

import android.os.Bundle
import com.alibaba.wukong.im.Conversation
import com.alibaba.wukong.im.Message

/**
 * The chat's safety features as the file preview takes them: a chat that forbids copying
 * (extension "forbid_copy" "1") or screenshots ("forbid_screenshot" "1") opens its files the same way.
 */
object ChatSafeFeatureManager {
    fun handleOpenSpaceFile(conversation: Conversation, message: Message?, bundle: Bundle) {
        val extension = conversation.extension() ?: return
        bundle.putBoolean("forbid_copy", extension["forbid_copy"] == "1")
        bundle.putBoolean("forbid_screenshot", extension["forbid_screenshot"] == "1")
    }
}
