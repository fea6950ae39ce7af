/*
 * Shows a bottom-anchored, transparent, full-window dialog with tabbed panels for skin beautify,
 * filter and, when a session is available, virtual background. A feature flag picks whether the
 * beauty state and config services come from a link-mic client or from a live session, while each
 * factory method supplies only one of the two. A shared presenter drives the panels and calls back
 * through the view interface to show or hide the reset button and seek bar; seek-bar changes and
 * reset clicks go back to it. A one-time tips overlay stays hidden once acknowledged, and that
 * choice is kept in a key-value store.
 */
package com.alibaba.android.dingtalk.live.ui.linkmic

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.SeekBar

import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.dingtalk.live.ui.mcs.linkmic.ILinkMicClientInterface
import com.alibaba.android.mcslive.ILiveSession
import com.alibaba.android.mozisdk.conf.beauty.BeautyFilterConfigService
import com.alibaba.android.mozisdk.conf.virtualbg.VirtualBackgroundService
import com.alibaba.android.teleconf.mozi.biz.beautify.TeleBeautifyEffectPresenter
import com.alibaba.android.teleconf.mozi.biz.beautify.adapter.TeleBeautifyPanelPagerAdapter
import com.alibaba.android.teleconf.mozi.biz.beautify.fragment.TeleBeautifyPanelAbsFragment
import com.alibaba.android.teleconf.mozi.biz.beautify.fragment.TeleBeautifyPanelFilterFragment
import com.alibaba.android.teleconf.mozi.biz.beautify.fragment.TeleBeautifyPanelSkinFragment
import com.alibaba.android.teleconf.mozi.biz.videoeffect.IVideoEffectView
import com.alibaba.android.teleconf.mozi.biz.videoeffect.VideoEffectType
import com.alibaba.android.teleconf.mozi.v3.video.vbackground.TeleVideoEffectVBFragmentV2
import com.alibaba.android.teleconf.mozi.view.TelePagerSlidingTabStrip
import com.alibaba.android.teleconf.widget.TeleCustomViewPager
import com.alibaba.android.teleconf.widget.TextHintSeekBar

import java.util.ArrayList

import kotlin.jvm.JvmStatic
import kotlin.math.min

import unnamed.BackgroundPlayChecker
import unnamed.BeautyState
import unnamed.ColorRes
import unnamed.CommonStringResources
import unnamed.KeyValueStore
import unnamed.LayoutResIds
import unnamed.LiveFeatures
import unnamed.LiveResIds
import unnamed.PanelItem
import unnamed.StringUtils
import unnamed.StyleResIds

class VideoEffectSettingDialog : DialogFragment(), IVideoEffectView, View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Filled by initData from the "effect_type" argument; it stays null when the fragment has no
     * arguments.
     */
    private var effectType: VideoEffectType? = null

    /**
     * Requested starting tab, set by a factory; onActivityCreated clamps it to the last existing
     * page.
     */
    private var mSelectTab: Int = TAB_BEAUTY

    // Closes the dialog when it was created without a live session
    private var liveSession: ILiveSession? = null
        get() = field ?: run {
            // The dismiss happens as a side effect of any read, including reads inside the lazy
            // initializers below, so the dialog closes if the flag selects the source its factory
            // did not set.
            dismiss()
            null
        }

    // Closes the dialog when it was created without a link-mic client
    private var linkMicClient: ILinkMicClientInterface? = null
        get() = field ?: run {
            dismiss()
            null
        }

    /**
     * Evaluated once per dialog instance, so every lazy value below uses the same source even if
     * the flag changes later.
     */
    private val enableVideoEffectOpt: Boolean by lazy {
        LiveFeatures.isVideoEffectOptEnabled()
    }

    private val faceBeautySetting: BeautyState by lazy {
        if (enableVideoEffectOpt) (BeautyState(linkMicClient)) else (BeautyState(liveSession))
    }

    /**
     * These lazy lookups cache their first result, so the first access must come after
     * onCreateView; an earlier read would cache null for good.
     */
    private val resetButton: View? by lazy {
        view?.findViewById(LiveResIds.video_effect_reset)
    }

    private val seekBar: TextHintSeekBar? by lazy {
        view?.findViewById<TextHintSeekBar>(LiveResIds.video_effect_seekBar)
    }

    private val settingTips: View? by lazy {
        view?.findViewById<View>(LiveResIds.video_effect_setting_tips)
    }

    private val viewPager: TeleCustomViewPager? by lazy {
        view?.findViewById<TeleCustomViewPager>(LiveResIds.video_effect_list_pager)
    }

    /**
     * The config service is null when the chosen source or its session is missing; this dialog is
     * passed as the view callback that receives reset-button and seek-bar updates.
     */
    private val beautifyPresenter: TeleBeautifyEffectPresenter by lazy {
        val state = faceBeautySetting
        val beautyService = if (enableVideoEffectOpt) {
            linkMicClient?.session?.getAPI(BeautyFilterConfigService::class.java)
        } else {
            liveSession?.getAPI(BeautyFilterConfigService::class.java)
        }
        TeleBeautifyEffectPresenter(state, beautyService, this)
    }

    /**
     * The list order matches the tab constants: 0 beauty, 1 filter, 2 virtual background; each
     * title goes through subStringWithEllipsize with a limit of 8.
     */
    private val beautifyPanelList: ArrayList<PanelItem> by lazy {
        ArrayList<PanelItem>().apply {
            this.add(
                PanelItem(
                    StringUtils.subStringWithEllipsize(this@VideoEffectSettingDialog.getString(CommonStringResources.dt_conf_beautify), 8),
                    TeleBeautifyPanelSkinFragment.newInstance(beautifyPresenter, true)
                )
            )
            this.add(
                PanelItem(
                    StringUtils.subStringWithEllipsize(
                        this@VideoEffectSettingDialog.getString(CommonStringResources.dt_conf_filter),
                        8
                    ),
                    TeleBeautifyPanelAbsFragment.newInstance(
                        beautifyPresenter,
                        TeleBeautifyPanelFilterFragment::class.java
                    )
                )
            )
            // The virtual background panel is added only when the flag's source has a session, so
            // the list can hold just two items.
            if (enableVideoEffectOpt) {
                linkMicClient?.session?.let {
                    this.add(
                        PanelItem(
                            StringUtils.subStringWithEllipsize(
                                this@VideoEffectSettingDialog.getString(CommonStringResources.dt_conf_virtual),
                                8
                            ),
                            TeleVideoEffectVBFragmentV2.newInstance(this@VideoEffectSettingDialog, it.getAPI(VirtualBackgroundService::class.java))
                        )
                    )
                }
            } else {
                liveSession?.let {
                    this.add(
                        PanelItem(
                            StringUtils.subStringWithEllipsize(
                                getString(CommonStringResources.dt_conf_virtual),
                                8
                            ),
                            TeleVideoEffectVBFragmentV2.newInstance(this@VideoEffectSettingDialog, it.getAPI(VirtualBackgroundService::class.java))
                        )
                    )
                }
            }
        }
    }

    fun initData() {
        arguments?.apply {
            this@VideoEffectSettingDialog.effectType = this.getSerializable("effect_type") as VideoEffectType?
        } ?: return
    }

    /**
     * Wiring order matters: the adapter is set before the tab strip binds to the pager, and the
     * pager must exist before currentItem is set.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        view?.apply {
            // Makes the dialog's container transparent (color 0) so only the panel layout is
            // visible.
            val parent = this.parent
            (parent as View).setBackgroundColor(0)
        }

        viewPager?.apply {
            this.setCanScroll(false)
            this.adapter = TeleBeautifyPanelPagerAdapter(this@VideoEffectSettingDialog.childFragmentManager, beautifyPanelList)
            // A limit of 2 on each side keeps all three panels alive, so switching tabs does not
            // recreate them.
            this.offscreenPageLimit = 2
            this.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    beautifyPresenter.setSelectedFragment(beautifyPanelList[position].fragment)
                }
            })
        }?.also { pager ->
            (this@VideoEffectSettingDialog.view?.findViewById<TelePagerSlidingTabStrip>(LiveResIds.video_effect_list_tab) as? TelePagerSlidingTabStrip)?.apply {
                this.setTextColor(this.context.resources.getColor(ColorRes.ui_common_level1_base_color))
                this.setViewPager(pager)
            }
            // Clamping example: a TAB_VIRTUAL_BACKGROUND request (2) with only two panels gives
            // min(2, 1) = 1, the filter tab.
            pager.currentItem = min(mSelectTab, (pager.adapter as TeleBeautifyPanelPagerAdapter).count - 1)
        }

        resetButton?.setOnClickListener(this)
        seekBar?.setOnSeekBarChangeListener(this)

        settingTips?.apply {
            // A true value means the user has already acknowledged the tips, so the overlay stays
            // hidden.
            val tipsShown = KeyValueStore.getBoolean("live_video_effect_setting_tips")
            this.visibility = if (tipsShown) View.GONE else View.VISIBLE
            if (!tipsShown) {
                this.findViewById<View>(LiveResIds.video_effect_i_known)?.apply {
                    this.setOnClickListener(this@VideoEffectSettingDialog)
                }
            }
        }

        // Selects the initial panel on the presenter directly, because setting currentItem to 0
        // when it is already 0 does not report a page change; if there is no pager, the first
        // panel is used.
        beautifyPresenter.setSelectedFragment(beautifyPanelList[viewPager?.currentItem ?: 0].fragment)
    }

    override fun onClick(v: View?) {
        // Only root (in onCreateView), reset and the tips button are registered here; clicking
        // root outside the panel closes the dialog.
        v?.id.also {
            when (it) {
                LiveResIds.root -> dismiss()
                LiveResIds.video_effect_reset -> beautifyPresenter.handleResetEvent()
                LiveResIds.video_effect_i_known -> hideSettingTips()
                LiveResIds.video_effect_complete -> goBack()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only the effect type comes from arguments; the tab, session and client are set directly
        // on the instance by the factories.
        initData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val contentView = inflater.inflate(LayoutResIds.dialog_video_effect_setting, container, false)
        contentView.findViewById<View>(LiveResIds.root).setOnClickListener(this)
        return contentView
    }

    override fun onStart() {
        this.dialog?.run {
            this.window?.run {
                // FLAG_NOT_FOCUSABLE is set before super.onStart shows the dialog and is cleared
                // only after the window setup below.
                this.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            }
        }

        super.onStart()
        this.dialog?.run {
            this.window?.run {
                BackgroundPlayChecker.setupWindow(this)

                this.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                val layoutParams = this.attributes.apply {
                    // -1 is MATCH_PARENT, so the window fills the screen, and the bottom gravity
                    // anchors the content.
                    this.width = -1
                    this.height = -1
                    this.gravity = Gravity.BOTTOM
                }
                // A transparent background with zero dim keeps the video behind the dialog fully
                // visible.
                this.setBackgroundDrawable(ColorDrawable(0))
                this.attributes = layoutParams
                this.setDimAmount(0.0f)
            }
        }
    }

    override fun updateResetButtonState(enable: Boolean) {
        // Called by the presenter when the selected panel or its values change.
        resetButton?.visibility = if (enable) View.VISIBLE else View.GONE
    }

    override fun updateSeekBarState(show: Boolean, value: Int) {
        seekBar?.apply {
            this.visibility = if (show) View.VISIBLE else View.GONE
            if (show) {
                // Progress is updated only while the bar is shown, so a hidden bar keeps its
                // previous value.
                this.progress = value
            }
        }
    }

    fun hideSettingTips() {
        settingTips?.visibility = View.GONE
        // Saving true makes later dialogs skip the tips overlay (see onActivityCreated).
        KeyValueStore.putBoolean("live_video_effect_setting_tips", true)
    }

    override fun getTheme(): Int {
        return StyleResIds.LiveVideoEffectSettingDialog
    }

    fun goBack() {
        // Pops the host fragment manager's back stack instead of calling dismiss on this dialog.
        fragmentManager?.popBackStack()
    }

    override fun notifyEffectChanged(type: VideoEffectType, enabled: Boolean) {
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Programmatic progress changes made in updateSeekBarState also arrive here, with fromUser
        // false, so the presenter can tell them apart from drags.
        beautifyPresenter.handleSeekBarEvent(progress, fromUser)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }

    companion object {
        /**
         * The tab constants are indexes into beautifyPanelList and the pager.
         */
        @JvmField
        val TAB_BEAUTY = 0
        @JvmField
        val TAB_FILTER = 1
        @JvmField
        val TAB_VIRTUAL_BACKGROUND = 2

        /**
         * Builds a dialog that uses a live session; it works only while the video effect flag is
         * off, otherwise the missing link-mic client closes it.
         */
        @JvmStatic
        fun newInstance(selectTab: Int, liveSession: ILiveSession): VideoEffectSettingDialog {
            return VideoEffectSettingDialog().apply {
                this.mSelectTab = selectTab
                this.liveSession = liveSession
            }
        }

        /**
         * Builds a dialog that uses a link-mic client; it works only while the video effect flag
         * is on, otherwise the missing live session closes it.
         */
        @JvmStatic
        fun newInstance2(selectTab: Int, linkMicClient: ILinkMicClientInterface): VideoEffectSettingDialog {
            return VideoEffectSettingDialog().apply {
                this.mSelectTab = selectTab
                this.linkMicClient = linkMicClient
            }
        }
    }
}
