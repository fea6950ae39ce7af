/*
 * Shows a speaker avatar whose nickname color is chosen from the speaker label instead of from the
 * nickname text. setNickname maps each of eight fixed labels to its own palette color. Any other
 * non-empty label falls back to blue. getNicknameColor then returns that stored color for every
 * draw.
 */
package com.alibaba.dingtalk.flashminutes.detail.words

import android.content.Context
import android.util.AttributeSet

import com.alibaba.android.dingtalkbase.widgets.AvatarImageView

import unnamed.ColorRes3
import unnamed.ResourceUtils

class SpeakerAvatarImageView: AvatarImageView {
    /**
     * Starts as blue, so an avatar whose setNickname was never called, or got null or empty, keeps
     * blue.
     */
    var nicknameColor = ResourceUtils.getColor(ColorRes3.ui_common_blue1_color)

    constructor(context:Context,attrs:AttributeSet):super(context,attrs)

    fun setNickname(speaker: String?) {
        // Null or empty input leaves the previous color unchanged instead of resetting it to blue.
        if (speaker.isNullOrEmpty()) {
            return
        }

        when(speaker){
            "\u53d1\u8a00\u4eba 2" -> nicknameColor = ResourceUtils.getColor(ColorRes3.ui_common_red1_color)

            "\u53d1\u8a00\u4eba 3" -> nicknameColor = ResourceUtils.getColor(ColorRes3.ui_common_green1_color)

            "\u53d1\u8a00\u4eba 4" -> nicknameColor = ResourceUtils.getColor(ColorRes3.ui_common_orange1_color)

            "\u53d1\u8a00\u4eba 5" -> nicknameColor = ResourceUtils.getColor(ColorRes3.ui_common_yellow2_color)

            "\u53d1\u8a00\u4eba 6" -> nicknameColor = ResourceUtils.getColor(ColorRes3.ui_common_olive1_color)

            "\u53d1\u8a00\u4eba 7" -> nicknameColor = ResourceUtils.getColor(ColorRes3.ui_common_water1_color)

            "\u53d1\u8a00\u4eba 8" -> nicknameColor = ResourceUtils.getColor(ColorRes3.ui_common_purple1_color)

            "\u53d1\u8a00\u4eba 9" -> nicknameColor = ResourceUtils.getColor(ColorRes3.ui_common_pink1_color)

            else -> nicknameColor = ResourceUtils.getColor(ColorRes3.ui_common_blue1_color)
        }
    }

    /**
     * The argument is ignored; the color comes only from the last setNickname call.
     */
    override fun getNicknameColor(twoWordNick: String?): Int {
        return nicknameColor
    }
}
