/*
 * Configures a bottom-sheet container through hooks that the base class calls: background
 * drawable, hosted content fragment, sheet mode and anchor visibility.
 */
package com.alibaba.dingtalk.flashminutes.detail.video.control

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.dingtalk.flashminutes.list.base.AbstractBottomSheetDialogContainerFragment
import unnamed.AvsdkVideoDrawables

/**
 * 本文件核心作用：速度选择弹窗容器（底部 Sheet）。
 *
 * 作用：承载 FlashMinutesChooseSpeedFragment，提供倍速与跳过空白入口。
 * 设计要点：容器层负责模式与外观配置，展示逻辑放到子 Fragment。
 */
class FlashMinutesChooseSpeedDialogFragment : AbstractBottomSheetDialogContainerFragment() {

    override fun getBackgroundRes(): Int {
        return unnamed.AvsdkVideoDrawables.flash_minutes_bg_running_controller_top_corner_drawable_v2
    }

    /**
     * Each call builds a new fragment instance, so no content state is shared between calls.
     */
    override fun createContentFragment(): Fragment? {
        return FlashMinutesChooseSpeedFragment()
    }

    /**
     * Raw mode value whose meaning is defined by the base class.
     */
    override fun getSheetMode(): Int {
        return 0
    }

    override fun isAnchorVisible(): Boolean {
        return false
    }

    /**
     * Delegates unchanged, so dialog creation matches the base class.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }
}
