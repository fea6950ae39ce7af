/*
 * Sets up the recording portal screen. It puts a title fragment and, unless org info is hidden, an
 * org info fragment into child containers, styles and wires the create button, and shows a
 * one-time guide sheet. Pressing the button builds a parameter map for an offline recording and
 * asks the record server whether a recording is already running. Only the notExist callback passes
 * that same map on to startRecord, which starts the offline recording.
 */
package com.alibaba.dingtalk.flashminutes.list.local.portal

import com.alibaba.android.dingtalk.userbase.ContactInterface
import com.alibaba.android.dingtalk.userbase.UserEngineInterface
import com.alibaba.dingtalk.flashminiutesinterface.FlashMinutesInterface
import com.alibaba.dingtalk.flashminutes.engine.offlineflashminutes.OfflineFlashMinutesBizType
import com.alibaba.dingtalk.flashminutes.engine.portal.impl.FlashMinutesPortalDataService
import com.alibaba.dingtalk.flashminutes.list.guide.FlashMinutesListGuideBottomContainerFragment
import com.alibaba.dingtalk.flashminutes.list.h5.platform.FlashMinutesWorkPlatformTitleFragment
import com.alibaba.dingtalk.flashminutes.offline.IFlashMinutesQueryRecord
import unnamed.ActivityUtils
import unnamed.FlashMinutesAnalytics
import unnamed.Colors
import unnamed.FeatureFlags
import unnamed.FlashMinutesLog
import unnamed.FlashMinutesManager
import unnamed.Ids
import unnamed.Layouts
import unnamed.OfflineFlashMinutesCheckUtils
import unnamed.PreferenceStore
import unnamed.RecordEntryChecker
import unnamed.ResourceUtils
import unnamed.Strings
import unnamed.TitleProvider

class FlashMinutesPortalFragment : FlashMinutesPortalBaseFragment() {
    override fun getLayoutId(): Int {
        return Layouts.flash_minutes_portal_list_layout
    }

    override fun isActive(): Boolean {
        return ActivityUtils.isActivityActive(activity)
    }

    override fun initViews() {
        super.initViews()
        // commitAllowingStateLoss does not throw if the host state was already saved, but the
        // replacement may then be lost when the fragment is restored.
        childFragmentManager.beginTransaction()
            .replace(Ids.title_container, FlashMinutesWorkPlatformTitleFragment())
            .commitAllowingStateLoss()
        // Only the colours change here; clicks are still accepted unless
        // RecordEntryChecker.isBlocked() is true at click time.
        if (!RecordEntryChecker.isEnabled()) {
            // 不可用时按钮置灰
            val disableColor: Int = ResourceUtils.getColor(Colors.ui_common_theme_bg_color_alpha_40)
            // The same colour is passed for all three states, so the button looks the same whether
            // pressed or not.
            createButton?.let {
                it.setStateColors(disableColor, disableColor, disableColor)
            }
        }

        if (!ContactInterface.getInterfaceImpl().shouldHideOrgInfo()) {
            showOrgInfo()
        }

        createButton?.setOnClickListener {
            // A blocked entry ends the click before anything is logged, queried or tracked.
            if (RecordEntryChecker.isBlocked()) {
                return@setOnClickListener
            }
            //开始录制
            val errTip = "FlashMinutesPortalBaseFragment"
            FlashMinutesLog.log(errTip, "create record")
            // The check helper is created on the first click and kept for later clicks.
            if (contentCallback == null) {
                contentCallback = OfflineFlashMinutesCheckUtils()
            }
            val title = TitleProvider.createDefaultTitle()
            val corpId: String = FlashMinutesPortalDataService.getInstance().getCorpId()
            // bizOrder is the current user id as a string. corpId comes from the portal data
            // service, not from the org shown on screen.
            val params = mapOf(
                "bizType" to OfflineFlashMinutesBizType.OfflineFlashMinutes.type.toString(),
                "bizOrder" to UserEngineInterface.getInterfaceImpl().getCurrentUid().toString(),
                "title" to title,
                "corpId" to corpId
            )
            // Only notExist is overridden, so a start happens only when the server reports no
            // recording in progress; any other outcome relies on the interface's defaults.
            val queryCb = object : IFlashMinutesQueryRecord {
                override fun notExist() {
                    startRecord(params)
                }
            }

            // With no attached activity no query is sent, but the click below is still tracked.
            activity?.let {
                FlashMinutesManager.getRecordServerService().queryRecordingFlashMinutes(it, params, queryCb)
            }

            FlashMinutesAnalytics.trackClick("startRecord")
        }

        if (FeatureFlags.isAccessibilityEnabled()) {
            createButton?.contentDescription = ResourceUtils.getString(Strings.dt_flash_minutes_create_record)
        }

        showGuideIfNeeded()
    }

    /**
     * 创建录制
     */
    fun startRecord(params: Map<String, String>?) {
        // Both a null map and an empty map are logged and ignored.
        if (params.isNullOrEmpty()) {
            FlashMinutesLog.log("FlashMinutesPortalBaseFragment", "flashMinutesQueryRecordNotExist : params null")
            return
        }
        FlashMinutesLog.log("FlashMinutesPortalBaseFragment", "start record")
        // A detached fragment has no context, so nothing starts in that case.
        context?.let {
            FlashMinutesInterface.getInstance().startOfflineRecord(it, params)
        }
    }

    fun showGuideIfNeeded() {
        // The flag defaults to false, so the guide shows on first entry to this screen.
        if (!PreferenceStore.getBoolean("pref_key_flash_minutes_guide", false)) {
            activity?.let {
                FlashMinutesListGuideBottomContainerFragment()
                    .show(it.supportFragmentManager, "FlashMinutesListGuideBottomContainerFragment")
            }
            // The flag is set even when no activity was attached to show the guide, so in that
            // case the guide is skipped for good.
            PreferenceStore.putBoolean("pref_key_flash_minutes_guide", true)
        }
    }

    fun showOrgInfo() {
        childFragmentManager.beginTransaction()
            .replace(Ids.org_info_container, FlashMinutesWorkOrgInfoFragment())
            .commitAllowingStateLoss()
    }
}
