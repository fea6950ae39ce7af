/*
 * Builds the attendee bottom sheet on top of the base container class. It supplies the top-corner
 * background, hides the anchor and returns sheet mode 0. It picks the content fragment from the
 * shared engine's current flash minutes.
 */
package com.alibaba.dingtalk.flashminutes.detail.attendee

import androidx.fragment.app.Fragment
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesEngine
import com.alibaba.dingtalk.flashminutes.list.base.AbstractBottomSheetDialogContainerFragment
import unnamed.AvsdkVideoDrawables

class FlashMinutesAttendeeBottomContainerFragment :
        AbstractBottomSheetDialogContainerFragment() {

    companion object {

    }

    override fun getBackgroundRes(): Int {
        return AvsdkVideoDrawables.flash_minutes_bg_attendee_top_corner_drawable
    }


    override fun isAnchorVisible(): Boolean {
        return false
    }

    override fun getSheetMode(): Int {
        return 0
    }

    override fun createContentFragment(): Fragment {
        val engine = FlashMinutesEngine.holder.engine
        engine.flashMinutes?.let { flashMinutes ->
            flashMinutes.uniqueInfo?.let {
                // Offline recordings get a separate info fragment, and either fragment receives
                // this container's arguments unchanged.
                val fragment: Fragment = if (it.isOfflineFlashMinutes) {
                    OfflineFlashMinutesAttendeeInfoFragment()
                } else {
                    FlashMinutesAttendeeInfoFragment()
                }
                fragment.arguments = this.arguments
                return fragment
            }
        }
        // Used when the engine has no flash minutes or no unique info, so a content fragment is
        // always returned.
        val fragment = FlashMinutesAttendeeInfoFragment()
        fragment.arguments = this.arguments
        return fragment
    }

}
