/*
 * Supplies the title and bottom control fragments and the status bar gravity. It also says whether
 * other views stay visible while the top bar or bottom control bar floats pinned.
 */
package com.alibaba.android.teleconf.mozi.v3.conf.running

import androidx.fragment.app.Fragment

interface DecorContentStrategy {
    fun getTitleFragment(): Fragment
    /**
     * 置顶悬浮底部控制条的状态下，其他View的展示方式
     * @return true：显示，false：隐藏
     */
    fun getAllowOtherViewInBottomFloatShowing(): Boolean

    /**
     * 置顶悬浮顶部状态条的状态下，其他View的展示方式
     * @return true：显示，false：隐藏
     */
    fun getAllowViewInTopFloatShowing(): Boolean
    fun getBottomControlFragment(): Fragment?
    fun getStatusBarGravity(): Int
}
