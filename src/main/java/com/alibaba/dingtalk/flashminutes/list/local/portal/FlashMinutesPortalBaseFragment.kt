/*
 * Builds the portal screen: a ViewPager under a tab strip shows a "mine" list and a "shared" list,
 * with create, list/grid switch and type filter buttons above them. Local broadcasts connect it to
 * other code in both directions. Toggling the switch sends the new mode under MODE_SWITCH_ACTION.
 * Broadcasts with the two biz-type actions recolour the filter button. The receiver is registered
 * in initViews and unregistered in onDestroy, which also releases the shared portal data service.
 * Subclasses can change the layout and adjust these views after calling super.initViews.
 */
package com.alibaba.dingtalk.flashminutes.list.local.portal

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.dingtalkbase.iconfont.IconFontTextView
import com.alibaba.android.dingtalkbase.mvp.core.BaseFragment
import com.alibaba.android.dingtalkbase.widgets.indicator.PagerSlidingTabStrip
import com.alibaba.android.dingtalkui.widget.button.DtFloatingActionButton
import com.alibaba.dingtalk.flashminutes.engine.portal.impl.FlashMinutesPortalDataService
import com.alibaba.dingtalk.flashminutes.list.filter.FlashMinutesFilterTypeDialogFragment
import com.alibaba.dingtalk.flashminutes.list.local.adapter.FlashMinutesPortalListPagerAdapter
import unnamed.ActivityUtils
import unnamed.Analytics
import unnamed.ColorRes
import unnamed.FeatureFlags
import unnamed.IdRes
import unnamed.LayoutRes
import unnamed.Logger
import unnamed.OfflineFlashMinutesCheckUtils
import unnamed.ResourceUtils
import unnamed.StringRes
import unnamed.ViewUtils

open class FlashMinutesPortalBaseFragment : BaseFragment() {

    /**
     * 1 means list layout and 2 means grid layout, going by the click handler's comments. Only the
     * switch click changes it, and the new value is broadcast under MODE.
     */
    var mode = 1

    private var viewPager: ViewPager? = null

    private var tabStrip: PagerSlidingTabStrip? = null

    private var pagerAdapter: FlashMinutesPortalListPagerAdapter? = null

    var createButton: DtFloatingActionButton? = null
        private set

    var switchView: IconFontTextView? = null  // 切换列表或者卡片展示
        private set

    var typeFilterButton: IconFontTextView? = null  // 类型过滤
        private set

    var contentCallback: OfflineFlashMinutesCheckUtils? = null

    /**
     * Kept in a field so that onDestroy unregisters the same instance that registerBizTypeReceiver
     * registered.
     */
    private var bizTypeReceiver: BroadcastReceiver? = null

    override fun isActive(): Boolean {
        return ActivityUtils.isActivityAlive(activity)
    }

    /**
     * The views are looked up before anything else, because the receiver and the click listeners
     * below act on typeFilterButton and switchView.
     */
    override fun initViews() {
        tabStrip = contentView.findViewById(IdRes.pager_slide_tab)
        viewPager = contentView.findViewById(IdRes.viewpager)
        createButton = contentView.findViewById(IdRes.create_flash_minutes)
        switchView = contentView.findViewById(IdRes.list_switch)
        typeFilterButton = contentView.findViewById(IdRes.list_filter)
        registerBizTypeReceiver()
        switchView?.setOnClickListener {
            // Example: with mode 1, a click logs the grid event, shows the grid icon text, sets
            // mode to 2 and broadcasts 2. The next click reverses all of this.
            if (mode == 1) {
                // 切换 grid 布局
                Analytics.track("switchGridView")
                switchView?.text = getString(StringRes.XDS_ViewGonggeLine)
                // 切换状态，图标
                mode = 2
            } else {
                // 切换 list 布局
                Analytics.track("switchListView")
                switchView?.text = getString(StringRes.icon_listview)
                mode = 1
            }
            Logger.log("FlashMinutesPortalBaseFragment", "switch mode: $mode")
            // With no context (the fragment is detached), mode has already changed but no
            // broadcast is sent.
            context?.run {
                LocalBroadcastManager.getInstance(this).sendBroadcast(Intent(MODE_SWITCH_ACTION).apply {
                    putExtra(FlashMinutesPortalBaseFragment.MODE, mode)
                })
            }
        }

        ViewUtils.setVisibility(typeFilterButton, View.VISIBLE)

        typeFilterButton?.setOnClickListener {
            Logger.log("FlashMinutesPortalBaseFragment", "mTypeFilter button onclick")
            val filterTypeDialog = FlashMinutesFilterTypeDialogFragment()
            filterTypeDialog.show(childFragmentManager, "FlashMinutesFilterTypeDialogFragment")
        }
        val fragmentList: MutableList<Fragment> = ArrayList()
        // Both child fragments receive this same Bundle, which forwards this fragment's "config"
        // argument. The value is null when there are no arguments.
        val data = Bundle().also {
            it.putSerializable("config", arguments?.getSerializable("config"))
        }
        val mineFragment: Fragment = FlashMinutesPortalMineListFragment().apply {
            arguments = data
        }
        val sharedFragment: Fragment = FlashMinutesPortalSharedListFragment().apply {
            arguments = data
        }
        fragmentList.add(mineFragment)
        fragmentList.add(sharedFragment)
        // Only entries that are BaseFragment instances reach the adapter. If fragmentManager is
        // null, pagerAdapter stays null and the pager gets no adapter.
        pagerAdapter = fragmentManager?.let { FlashMinutesPortalListPagerAdapter(fragmentList.filterIsInstance<BaseFragment>(), it) }
        viewPager?.adapter = pagerAdapter
        tabStrip?.setTextColorSeletor(ColorRes.flash_minutes_detail_tab_selector)
        tabStrip?.setViewPager(viewPager)
        // Tab 0 is the mine list, because it was added to the list first.
        tabStrip?.setCurrentItem(0)
        tabStrip?.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Page 0 is the mine list, and every other index is counted as shared content.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    Analytics.track("clickMyContent")
                } else {
                    Analytics.track("clickSharedContent")
                }
            }
        })
        // Content descriptions for the two icon buttons are set only when the accessibility
        // feature flag is on.
        if (FeatureFlags.isAccessibilityEnabled()) {
            switchView?.contentDescription = ResourceUtils.getString(StringRes.dt_flash_minutes_mode_switch)
            typeFilterButton?.contentDescription = ResourceUtils.getString(StringRes.dt_flash_minutes_type_filter)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the portal data service singleton when this fragment is destroyed.
        FlashMinutesPortalDataService.getInstance().release()
        // The receiver is unregistered only when a context is still available and a receiver was
        // created.
        context?.let { cxt ->
            bizTypeReceiver?.let {
                LocalBroadcastManager.getInstance(cxt).unregisterReceiver(it)
            }
        }
    }

    /**
     * Listens for exactly two actions, one that sets the filter button to the grey colour and one
     * that sets it to the blue colour. Registration is skipped when there is no context.
     */
    fun registerBizTypeReceiver() {
        val intentFilter = IntentFilter().apply {
            addAction(FlashMinutesPortalBaseFragment.BIZ_TYPE_CHANGE_GRAY)
            addAction(FlashMinutesPortalBaseFragment.BIZ_TYPE_CHANGE_BLUE)
        }
        bizTypeReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // A null intent or any other action matches no branch, so the button colour stays
                // the same.
                when (intent?.action) {
                    FlashMinutesPortalBaseFragment.BIZ_TYPE_CHANGE_GRAY -> {
                        // 切换灰色
                        typeFilterButton?.setTextColor(resources.getColor(ColorRes.ui_common_level2_base_color))
                    }
                    FlashMinutesPortalBaseFragment.BIZ_TYPE_CHANGE_BLUE -> {
                        // 切换蓝色
                        typeFilterButton?.setTextColor(resources.getColor(ColorRes.ui_common_blue1_color))
                    }
                }
            }
        }
        context?.let { cxt ->
            bizTypeReceiver?.let {
                LocalBroadcastManager.getInstance(cxt).registerReceiver(it, intentFilter)
            }
        }
    }

    override fun getLayoutId() = LayoutRes.flash_minutes_portal_base_list_layout

    /**
     * These keys and action strings are the contract between this fragment and the code that sends
     * or receives its broadcasts.
     */
    companion object {
        const val MODE = "portal_mode"

        const val MODE_SWITCH_ACTION = "com.flash.minutes.switch.mode"

        const val BIZ_TYPE_CHANGE_GRAY = "com.flash.minutes.biztype.change.gray"

        const val BIZ_TYPE_CHANGE_BLUE = "com.flash.minutes.biztype.change.blue"
    }
}
