package com.alibaba.android.teleconf.mozi.fragment

import androidx.fragment.app.Fragment

/** The sheet around the cloud recording's layout picker, which its close button dismisses. */
class TeleConfCloudRecordContainerFragment : AbstractBottomSheetDialogContainerFragment() {

    override fun createContentFragment(): Fragment = TeleConfCloudRecordFragment()
}
