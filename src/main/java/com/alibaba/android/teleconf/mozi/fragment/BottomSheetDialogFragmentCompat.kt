package com.alibaba.android.teleconf.mozi.fragment

import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The meeting's bottom sheets: a Material bottom-sheet dialog fragment. */
abstract class BottomSheetDialogFragmentCompat : BottomSheetDialogFragment() {

    /** What a sheet registers on its fragment manager while it shows; it follows the fragments' lifecycle as it is. */
    open class LifecycleCallback : FragmentManager.FragmentLifecycleCallbacks()
}
