package com.alibaba.dingtalk.flashminutes.list.base

import android.app.Activity
import android.content.res.Configuration
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The module's bottom sheets: a Material bottom-sheet dialog fragment that knows whether its
 * sheet takes the whole height (landscape) or wraps its content.
 */
abstract class BottomSheetDialogFragmentCompat : BottomSheetDialogFragment() {
    fun isExpandedMode(activity: Activity?): Boolean {
        return activity != null &&
            activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }
}
