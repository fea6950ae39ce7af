/*
 * A bottom-sheet dialog pinned to fixedHeight: onCreate first sets the behaviour's peek height,
 * then sizes the window to full width by that height at the bottom of the screen.
 */
package com.alibaba.dingtalk.flashminutes.list.base

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import unnamed.IdRes3

class FixedHeightBottomSheetDialog(context: Context, theme: Int, val fixedHeight: Int): BottomSheetDialog(context, theme) {

    fun getBottomSheetBehavior(): BottomSheetBehavior<View>? {
        // Finds the sheet view by id in the window; if it is absent, callers get null and the peek
        // height is left unset.
        val sheet = window?.findViewById<View>(IdRes3.design_bottom_sheet)
        return if (sheet != null) BottomSheetBehavior.from(sheet) else null
    }


    fun setDialogHeight(height: Int) {
        // Zero or negative heights are ignored, leaving the theme's default window size.
        if (height<=0) {
            return
        }
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height)
        window?.setGravity(Gravity.BOTTOM)
    }

    fun applyPeekHeight(height: Int){
        if (height <= 0){
            return
        }
        getBottomSheetBehavior()?.peekHeight = height //设置开始展示的高度
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyPeekHeight(fixedHeight)
        setDialogHeight(fixedHeight)
    }
}
