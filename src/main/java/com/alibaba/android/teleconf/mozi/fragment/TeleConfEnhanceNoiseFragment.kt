/*
 * Shows a noise-enhancement picker with three mutually exclusive rows (strong, weak, close) and a
 * close button. onViewCreated captures the current conference session, reads the stored
 * EnhanceNoiseMusicModeSetting for it and checks the row whose type matches. Each row tap checks
 * only that row and writes the chosen type back through the same setting. The close button only
 * notifies the listener. setNoiseType depends on confSession, so it works only after onViewCreated
 * has run.
 */
package com.alibaba.android.teleconf.mozi.fragment

import android.os.Bundle
import android.view.View
import com.alibaba.android.dingtalkbase.DingtalkBaseFragment
import com.alibaba.android.dingtalkui.grouplist.DtCommonListItemView
import com.alibaba.android.mozisdk.ConfEngine
import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.android.teleconf.mozi.setting.data.TeleSettingKey
import com.alibaba.android.teleconf.mozi.setting.data.item.EnhanceNoiseMusicModeSetting
import com.alibaba.android.teleconf.mozi.setting.data.item.EnhanceNoiseType
import unnamed.R_attr
import unnamed.R_drawable
import unnamed.R_id
import unnamed.LayoutResources
import unnamed.ResourceColors
import unnamed.EnhanceNoiseMusicModeData
import unnamed.TeleSettingManager

class TeleConfEnhanceNoiseFragment : DingtalkBaseFragment(), View.OnClickListener {
    /**
     * Each lazy view lookup caches its first result, including null. So if rootView is null on
     * first access, that row stays null for the fragment's lifetime.
     */
    private val strongItemView : DtCommonListItemView? by lazy { rootView?.findViewById<DtCommonListItemView>(R_id.tele_conf_noise_strong) }
    private val weakItemView : DtCommonListItemView? by lazy { rootView?.findViewById<DtCommonListItemView>(R_id.tele_conf_noise_weak) }
    private val closeItemView : DtCommonListItemView? by lazy { rootView?.findViewById<DtCommonListItemView>(R_id.tele_conf_noise_close) }
    private val closeDialogView : View? by lazy { rootView?.findViewById<View>(R_id.fl_conf_dialog_close) }

    private var listener : TeleConfEnhanceNoiseFragmentListener? = null
    /**
     * Set once in onViewCreated and passed to TeleSettingManager on every setting read and write.
     */
    private var confSession : IConfSession? = null

    override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        confSession = ConfEngine.getInstance().getCurrentSession()
        closeDialogView?.setOnClickListener(this)
        val musicModeSetting  = getMusicModeSetting()
        // If the setting or its stored data is missing, this is null, so none of the three rows
        // below starts checked.
        val dataType = musicModeSetting?.get(EnhanceNoiseMusicModeData())?.noiseType?.value
        strongItemView?.let {
            styleListItem(it)
            it.selectorChecked = dataType == EnhanceNoiseType.STRONG.value
        }
        weakItemView?.let {
            styleListItem(it)
            it.selectorChecked = dataType == EnhanceNoiseType.WEAK.value
        }
        closeItemView?.let {
            styleListItem(it)
            it.selectorChecked = dataType == EnhanceNoiseType.CLOSE.value
        }
    }

    /**
     * A null view or an unknown id matches no branch and does nothing.
     */
    override fun onClick(v : View?) {
        when(v?.id) {
            R_id.tele_conf_noise_strong -> {
                // The check marks update even when no setting exists; setNoiseType then skips
                // saving, so the UI can differ from the stored value.
                strongItemView?.selectorChecked = true
                weakItemView?.selectorChecked = false
                closeItemView?.selectorChecked = false
                setNoiseType(EnhanceNoiseType.STRONG.value)
            }
            R_id.tele_conf_noise_weak -> {
                strongItemView?.selectorChecked = false
                weakItemView?.selectorChecked = true
                closeItemView?.selectorChecked = false
                setNoiseType(EnhanceNoiseType.WEAK.value)
            }
            R_id.tele_conf_noise_close -> {
                strongItemView?.selectorChecked = false
                weakItemView?.selectorChecked = false
                closeItemView?.selectorChecked = true
                setNoiseType(EnhanceNoiseType.CLOSE.value)
            }
            R_id.fl_conf_dialog_close -> {
                listener?.teleConfEnhanceNoiseFragmentClickClose()
            }
        }
    }

    override fun getLayoutId() : Int {
        return LayoutResources.fragment_tele_video_conf_enhance_noise
    }

    /**
     * Returns this so a caller can create, configure and use the fragment in one expression.
     */
    fun setListener(listener : TeleConfEnhanceNoiseFragmentListener) : TeleConfEnhanceNoiseFragment {
        this.listener = listener
        return this
    }

    private fun getMusicModeSetting() : EnhanceNoiseMusicModeSetting? {
        return TeleSettingManager.getSetting(confSession, TeleSettingKey.EnhanceNoiseMusicMode) as? EnhanceNoiseMusicModeSetting
    }

    /**
     * Reads the current data and replaces only noiseType, keeping its other fields, then stores it
     * back. If get returns null, the fresh default instance is changed and stored instead.
     * Example: tapping weak stores data whose noiseType is EnhanceNoiseType.fromValue(WEAK.value).
     */
    private fun setNoiseType(type : Int) {
        val default = EnhanceNoiseMusicModeData()
        getMusicModeSetting()?.let {
            val dataType = getMusicModeSetting()?.get(default) ?: default
            dataType.noiseType = EnhanceNoiseType.fromValue(type)
            it.set(dataType)
        }
    }

    /**
     * Makes the whole row route taps to onClick and removes any listener on its selector view, so
     * selection changes only through onClick. Text and divider colors come from theme attributes,
     * falling back to white and black.
     */
    private fun styleListItem(itemView : DtCommonListItemView) {
        itemView.setBackgroundResource(R_drawable.tele_ui_bg_shape_member_mute_control_cell)
        itemView.titleMain.setTextColor(ResourceColors.getColorFromAttr(context, R_attr.tele_ui_attr_common_level1_base, android.R.color.white))
        itemView.setOnClickListener(this)
        itemView.selectView.setOnClickListener(null)
        itemView.endDivider.setBackgroundColor(ResourceColors.getColorFromAttr(context, R_attr.tele_ui_attr_line_hard_color, android.R.color.black));
    }

    /**
     * Implemented by the host so it can dismiss the picker when the close button is tapped.
     */
    interface TeleConfEnhanceNoiseFragmentListener {
        fun teleConfEnhanceNoiseFragmentClickClose()
    }

    companion object
}
