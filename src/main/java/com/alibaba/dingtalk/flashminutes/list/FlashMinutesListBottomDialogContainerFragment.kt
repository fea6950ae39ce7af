package com.alibaba.dingtalk.flashminutes.list

import androidx.fragment.app.Fragment
import com.alibaba.dingtalk.flashminutes.list.base.AbstractBottomSheetDialogContainerFragment
import com.alibaba.dingtalk.flashminutes.list.h5.platform.FlashMinutesBottomListFragment

/**
 * The bottom sheet that the player's list button opens: the web list of the record's business,
 * given the arguments the button set (bizType, bizOrder, offline, userRole).
 */
class FlashMinutesListBottomDialogContainerFragment : AbstractBottomSheetDialogContainerFragment() {
    override fun createContentFragment(): Fragment? =
        FlashMinutesBottomListFragment().also { it.arguments = arguments }
}
