/*
 * Reuses the base portal setup with a bottom-specific layout, but hides the create, type filter
 * and mode switch views.
 */
package com.alibaba.dingtalk.flashminutes.list.local.portal

import android.view.View
import unnamed.ActivityUtils
import unnamed.LayoutRes
import unnamed.ViewUtils

class FlashMinutesPortalBottomFragment : FlashMinutesPortalBaseFragment() {
    override fun initViews() {
        // This call must come first, because the base class looks up the views and sets up the
        // pager and receiver. The hiding below would otherwise act on null views.
        super.initViews()

        ViewUtils.setVisibility(createButton, View.GONE)
        ViewUtils.setVisibility(typeFilterButton, View.GONE)
        ViewUtils.setVisibility(switchView, View.GONE)
    }

    override fun getLayoutId() = LayoutRes.flash_minutes_portal_bottom_list_layout

    override fun isActive(): Boolean {
        return ActivityUtils.isActivityAlive(activity)
    }
}
