/*
 * Shows a picker for the conference page layout (speaker, four-grid, nine-grid, and a
 * picture-in-picture option when its feature switch is on), hosted inside a parent DialogFragment.
 * The current session and its feature switches are read lazily once and reused; the pip switch
 * picks both the layout resource and whether the pip row is visible. onActivityCreated loads the
 * PageLayoutModeSetting and highlights the stored mode. Each click handler follows the same gate
 * order: debounce, analytics, skip if already selected, member-count check, then write the setting
 * and re-highlight. When fold listening is enabled, the listener lives from onStart to onStop, and
 * folding closes the parent dialog.
 */
package com.alibaba.android.teleconf.mozi.dialog

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.fragment.app.DialogFragment
import com.alibaba.android.dingtalkbase.DingtalkBaseFragment
import com.alibaba.android.mozisdk.ConfEngine
import com.alibaba.android.teleconf.mozi.manager.FoldStatusManager
import com.alibaba.android.teleconf.mozi.setting.data.TeleSettingKey
import com.alibaba.android.teleconf.mozi.setting.data.item.LayoutMode
import com.alibaba.android.teleconf.mozi.setting.data.item.PageLayoutModeSetting
import com.alibaba.doraemon.Doraemon
import unnamed.ActivityUtils
import unnamed.Analytics
import unnamed.ClickGuard
import unnamed.CommonNotifier
import unnamed.ConfFeatureSwitch
import unnamed.DialogFactory
import unnamed.R
import unnamed.TeleSettingManager

class LayoutModeSwitchContentFragment : DingtalkBaseFragment(), FoldStatusManager.OnFoldStatusChangedListener {

    /**
     * Stays null before onActivityCreated or when the stored setting is not a
     * PageLayoutModeSetting. In that case the ?. calls skip every write, but the click handlers
     * still move the highlight.
     */
    private var layoutModeSetting: PageLayoutModeSetting? = null

    private lateinit var speakerLayout: LinearLayout
    private lateinit var speakerButton: TextView
    private lateinit var fourGridLayout: LinearLayout
    private lateinit var fourGridButton: TextView
    private lateinit var nineGridLayout: LinearLayout
    private lateinit var nineGridButton: TextView
    /**
     * Nullable because the pip views are looked up by id and may be absent from the chosen layout,
     * so every use goes through ?.
     */
    private var pipLayout: LinearLayout? = null
    private var pipButton: TextView? = null
    /**
     * Resolved on first access and shared by both feature-switch lazies, so all switches are
     * evaluated against the same session object.
     */
    private val confSessionLazy = lazy {
        ConfEngine.getInstance().getCurrentSession()
    }

    private val pipLayoutSettingLazy = lazy {
        ConfFeatureSwitch.enablePipLayout(confSession)
    }

    private val optLayoutModeSwitchLazy = lazy {
        ConfFeatureSwitch.optLayoutModeSwitch(confSession)
    }

    private val confSession get() = confSessionLazy.value

    private val isPipLayoutEnabled get() = pipLayoutSettingLazy.value

    private val isOptLayoutModeSwitch get() = optLayoutModeSwitchLazy.value

    /**
     * Uses the same pip flag that onViewCreated checks, so the v2 layout and the pip row
     * visibility stay consistent.
     */
    override fun getLayoutId(): Int {
        return if (isPipLayoutEnabled) {
            R.layout.fragment_layout_mode_switch_v2
        } else {
            R.layout.fragment_layout_mode_switch
        }
    }

    @DrawableRes
    protected fun getSelectedBackgroundRes() = R.drawable.bg_shape_blue_stroke_rect_corner

    // 是否监听折叠屏状态变化
    private var isFoldSupported = false

    /**
     * Runs after onViewCreated, so the lateinit buttons are already bound when
     * highlightLayoutButton touches them. isFoldSupported must be set here, before onStart reads
     * it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        isFoldSupported = ConfFeatureSwitch.enableFoldStatusListen(confSession)
        layoutModeSetting = TeleSettingManager.getSetting(confSession, TeleSettingKey.PageLayoutMode) as? PageLayoutModeSetting

        highlightLayoutButton(layoutModeSetting?.get(LayoutMode.FourGrid))
    }

    override fun onStart() {
        super.onStart()
        if (!isFoldSupported) {
            return
        }
        // If getInstance returns null, no listener is registered. The current state is applied
        // first, so a fragment that starts while the device is already folded closes at once.
        FoldStatusManager.getInstance(confSession)?.let {
            onFoldStatusChanged(it.isFolded())
            it.addFoldStatusChangedListener(this)
        }
    }

    override fun onStop() {
        super.onStop()
        if (!isFoldSupported) {
            return
        }
        // Mirrors onStart so that no listener stays registered after the fragment stops.
        FoldStatusManager.getInstance(confSession)?.removeFoldStatusChangedListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        speakerLayout = view.findViewById(R.id.speaker_layout)
        fourGridLayout = view.findViewById(R.id.four_grid_layout)
        nineGridLayout = view.findViewById(R.id.nine_grid_layout)
        pipLayout = view.findViewById(R.id.pip_layout)

        speakerButton = view.findViewById(R.id.speaker_layout_button)
        fourGridButton = view.findViewById(R.id.four_grid_button)
        nineGridButton = view.findViewById(R.id.nine_grid_button)
        pipButton = view.findViewById(R.id.pip_button)

        speakerButton.setOnClickListener(this::onSpeakerButtonClick)
        fourGridButton.setOnClickListener(this::onFourGridButtonClick)
        nineGridButton.setOnClickListener(this::onNineGridButtonClick)
        if (isPipLayoutEnabled) {
            pipLayout?.visibility = View.VISIBLE
            pipButton?.setOnClickListener(this::onPipButtonClick)
        }else{
            pipLayout?.visibility = View.GONE
        }
    }

    private fun onSpeakerButtonClick(v: View) {
        // A rejected fast click returns before analytics, so no event is tracked for it.
        if (ClickGuard.isFastClick()) {
            return
        }
        Analytics.trackEvent("Meetings_Room", "setSpeakerLayout")
        // 重复点击直接返回
        if (layoutModeSetting?.get(LayoutMode.FourGrid) == LayoutMode.Speaker) {
            return
        }

        //人数判断
        if (!isOptLayoutModeSwitch && memberCount < 3) {
            // With 2 members, 2 < 3, so the toast is shown (formatted with "2") and the mode is
            // unchanged. When the opt switch is on, the count is not checked at all. activity!!
            // throws if the fragment is detached.
            CommonNotifier.getToast()
                .commonStringNotify(
                    activity!!.getString(
                        R.string.dt_conf_switch_view_mode_toast,
                        "2"
                    )
                )
            return
        }
        // The setting is written before the highlight, so the UI reflects the value just stored.
        layoutModeSetting?.set(LayoutMode.Speaker)
        highlightLayoutButton(LayoutMode.Speaker)
    }

    private fun onFourGridButtonClick(v: View) {
        if (ClickGuard.isFastClick()) {
            return
        }
        Analytics.trackEvent("Meetings_Room", "setFourSquareGridLayout")
        // 重复点击直接返回
        if (layoutModeSetting?.get(LayoutMode.FourGrid) == LayoutMode.FourGrid) {
            return
        }

        //人数判断
        if (!isOptLayoutModeSwitch && memberCount < 3) {
            CommonNotifier.getToast()
                .commonStringNotify(
                    activity!!.getString(
                        R.string.dt_conf_switch_view_mode_toast,
                        "2"
                    )
                )
            return
        }

        layoutModeSetting?.set(LayoutMode.FourGrid)
        highlightLayoutButton(LayoutMode.FourGrid)
    }

    private fun onNineGridButtonClick(v: View) {
        if (ClickGuard.isFastClick()) {
            return
        }
        Analytics.trackEvent("Meetings_Room", "setNineSquareGridLayout")
        // 重复点击直接返回
        if (layoutModeSetting?.get(LayoutMode.FourGrid) == LayoutMode.NineGrid) {
            return
        }

        //人数判断
        if (!isOptLayoutModeSwitch && memberCount < 4) {
            // Nine-grid needs at least 4 members. With 3 members, 3 < 4, so the toast is formatted
            // with "3" and nothing changes.
            CommonNotifier.getToast()
                .commonStringNotify(
                    activity!!.getString(
                        R.string.dt_conf_switch_view_mode_toast,
                        "3"
                    )
                )
            return
        }

        // 无需设备提示时直接切换，否则弹窗确认后再切换
        if (layoutModeSetting?.skipDeviceWarning() == true) {
            layoutModeSetting?.set(LayoutMode.NineGrid)
            highlightLayoutButton(LayoutMode.NineGrid)
        } else {
            // The switch runs only from the dialog's force button. If the activity is invalid, no
            // dialog appears and the mode stays as it was.
            showNineGridWarning(activity) {
                layoutModeSetting?.set(LayoutMode.NineGrid)
                highlightLayoutButton(LayoutMode.NineGrid)
            }
        }
    }

    private fun onPipButtonClick(v: View) {
        if (ClickGuard.isFastClick()) {
            return
        }
        Analytics.trackEvent("Meetings_Room", "setPipLayout")
        // 重复点击直接返回
        if (layoutModeSetting?.get(LayoutMode.FourGrid) == LayoutMode.Pip) {
            return
        }

        // Pip has no member-count check, so it can be chosen with any number of members.
        layoutModeSetting?.set(LayoutMode.Pip)
        highlightLayoutButton(LayoutMode.Pip)
    }

    override fun onFoldStatusChanged(folded: Boolean) {
        // 折叠时关闭所在的弹窗
        if (folded) {
            // The cast requires the host to be a DialogFragment and throws otherwise. The isAdded
            // check skips dismissing a parent that is no longer attached.
            val parentFragment = this.parentFragment as DialogFragment
            if (parentFragment.isAdded) {
                parentFragment.dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Every background is cleared first so that at most one button shows the selected drawable. A
     * null mode falls to the else branch and leaves none highlighted.
     */
    protected fun highlightLayoutButton(mode: LayoutMode?) {
        speakerButton.setBackgroundDrawable(null)
        fourGridButton.setBackgroundDrawable(null)
        nineGridButton.setBackgroundDrawable(null)
        pipButton?.setBackgroundDrawable(null)
        when (mode) {
            LayoutMode.NineGrid -> {
                nineGridButton.setBackgroundResource(getSelectedBackgroundRes())
            }
            LayoutMode.FourGrid -> {
                fourGridButton.setBackgroundResource(getSelectedBackgroundRes())
            }
            LayoutMode.Speaker -> {
                speakerButton.setBackgroundResource(getSelectedBackgroundRes())
            }
            LayoutMode.Pip -> {
                pipButton?.setBackgroundResource(getSelectedBackgroundRes())
            }
            else -> {
                if (Doraemon.getRunningMode() === Doraemon.MODE_DEBUG) {
                    TODO()
                }
            }
        }
    }

    /**
     * Queries the engine on each read instead of using confSession, and yields 0 when there is no
     * session, which fails every count check.
     */
    private val memberCount: Int
        get() {
            val session = ConfEngine.getInstance().getCurrentSession() ?: return 0
            return session.sessionMembers.size()
        }

    private fun showNineGridWarning(activity: Activity?, runnable: Runnable) {
        // Returning here drops the requested switch silently; the caller gets no signal.
        if (!ActivityUtils.isActivityValid(activity)) {
            return
        }
        val builder = DialogFactory.createAlertDialogBuilder(activity)
        // The positive button only closes the dialog. The negative, force button closes it and
        // then runs the switch.
        builder.setMessage(R.string.dt_conf_switch_9grid_device_warn_tips)
            .setPositiveButton(
                R.string.dt_common_i_know
            ) { dialog: DialogInterface?, which: Int ->
                builder.dismiss()
            }.setNegativeButton(
                R.string.dt_conf_switch_9grid_force
            ) { dialog: DialogInterface?, which: Int ->
                builder.dismiss()
                runnable.run()
            }.show()
    }
}
