/*
 * Shows a picker for the cloud-recording layout of the current conference session and keeps its
 * check marks in step with the stored setting. onViewCreated reads the layout setting, registers
 * as its listener, and fills the root with two section views, one selectable row per layout option
 * and a trailing description. Clicking a row writes that row's layout into the setting, and the
 * checked row changes only when the setting reports the change through onSettingChanged. The
 * listener is removed in onDestroyView, and section views that implement ISuspendable are paused
 * and resumed with the fragment.
 */
package com.alibaba.android.teleconf.mozi.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.updatePadding

import com.alibaba.android.dingtalkbase.DingtalkBaseFragment
import com.alibaba.android.dingtalkui.grouplist.DtCommonListItemView
import com.alibaba.android.dingtalkui.grouplist.DtGroupListView
import com.alibaba.android.mozisdk.ConfEngine
import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.android.mozisdk.conf.record.CloudRecordLayout
import com.alibaba.android.teleconf.moban.interfaces.IStyleableView
import com.alibaba.android.teleconf.moban.interfaces.ISuspendable
import com.alibaba.android.teleconf.mozi.setting.data.OnSettingChangedListener
import com.alibaba.android.teleconf.mozi.setting.data.TeleSettingKey
import com.alibaba.android.teleconf.mozi.setting.data.item.CloudRecordLayoutSetting
import com.alibaba.android.teleconf.mozi.setting.item.SecondarySettingItemViewStyle
import com.alibaba.android.teleconf.mozi.setting.item.SectionItemView
import com.alibaba.android.teleconf.widget.AbstractTeleConfView

import unnamed.ActivityUtils
import unnamed.CloudRecordLayoutOption
import unnamed.CloudRecordSettingItemView
import unnamed.CommonColorResources
import unnamed.ConfLimitStringResources
import unnamed.DimenConst
import unnamed.LayoutResources
import unnamed.R_attr
import unnamed.R_drawable
import unnamed.R_id
import unnamed.ResourceColors
import unnamed.TeleSettingManager
import unnamed.ViewHelper

class TeleConfCloudRecordFragment : DingtalkBaseFragment(), View.OnClickListener,
    OnSettingChangedListener {
    /**
     * Evaluated once, on first access in onViewCreated; if rootView or the id lookup yields null
     * then, that null is kept and the close button gets no listener.
     */
    private val closeView by lazy {
        rootView?.findViewById<View>(R_id.fl_conf_dialog_close)
    }
    /**
     * Assigned in onViewCreated; onClick, onSettingChanged and onDestroyView all read it, so they
     * must not run before the view is created.
     */
    private lateinit var setting: CloudRecordLayoutSetting
    private var session: IConfSession? = null
    /**
     * Rows in the same order as settingItems; each row's tag holds its CloudRecordLayout, which
     * onClick and updateSelection read back.
     */
    private val itemViews = mutableListOf<DtCommonListItemView>()
    /**
     * Filled once in onViewCreated; the same list is walked again on every pause and resume.
     */
    private val sectionViews = mutableListOf<AbstractTeleConfView>()

    /**
     * List order is the top-to-bottom row order; each entry pairs an icon, title and description
     * with the layout that becomes its row's tag.
     */
    private val settingItems = listOf(
        CloudRecordLayoutOption(
            R_drawable.conf_cloud_record_setting_1,
            ConfLimitStringResources.dt_conf_cloud_record_setting_speech,
            ConfLimitStringResources.dt_conf_cloud_record_setting_description_speech,
            CloudRecordLayout.Speech,
        ),
        CloudRecordLayoutOption(
            R_drawable.conf_cloud_record_setting_2,
            ConfLimitStringResources.dt_conf_cloud_record_setting_share,
            ConfLimitStringResources.dt_conf_cloud_record_setting_description_share,
            CloudRecordLayout.FullScreen,
        ),
        CloudRecordLayoutOption(
            R_drawable.conf_cloud_record_setting_3,
            ConfLimitStringResources.dt_conf_cloud_record_setting_share_speaker,
            ConfLimitStringResources.dt_conf_cloud_record_setting_description_share_speaker,
            CloudRecordLayout.FullScreenAndSpeaker,
        ),
        CloudRecordLayoutOption(
            R_drawable.conf_cloud_record_setting_4,
            ConfLimitStringResources.dt_conf_cloud_record_setting_grid,
            ConfLimitStringResources.dt_conf_cloud_record_setting_description_grid,
            CloudRecordLayout.AutoGrid,
        ),
        CloudRecordLayoutOption(
            R_drawable.conf_cloud_record_setting_5,
            ConfLimitStringResources.dt_conf_cloud_record_setting_follow_host,
            ConfLimitStringResources.dt_conf_cloud_record_setting_description_follow_host,
            CloudRecordLayout.AutoFollow,
        ),
    )

    override fun getLayoutId() = LayoutResources.fragment_tele_video_conf_cloud_record

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // May be null; it is passed unchanged to the setting lookup and to the section views'
        // InitContext.
        session = ConfEngine.getInstance().currentSession
        // The cast throws ClassCastException if the manager returns another setting type for this
        // key.
        setting = TeleSettingManager.getSetting(
            session,
            TeleSettingKey.CloudRecordLayout,
        ) as CloudRecordLayoutSetting
        // Paired with the removal in onDestroyView, so the setting does not keep calling a
        // fragment whose views are gone.
        setting.addOnSettingChangedListener(this)
        closeView?.setOnClickListener(this)
        (view as LinearLayout).also {
            val context = it.context
            val fragmentManager = fragmentManager
            val initContext = AbstractTeleConfView.InitContext(
                context,
                this,
                it,
                fragmentManager,
                session,
                null,
            )
            val viewStyle = SecondarySettingItemViewStyle(context)
            val padding = ActivityUtils.dp2px(context, 16.0f)
            // Adding order is display order, because the loop below appends each view to the root
            // in list order.
            sectionViews.add(CloudRecordSettingItemView())
            sectionViews.add(
                SectionItemView(
                    ConfLimitStringResources.dt_conf_cloud_record_setting_layout,
                    null,
                ),
            )
            // init must run before setStyle and before view is read, since the view comes from
            // initialization.
            sectionViews.forEach { sectionView ->
                sectionView.init(initContext)
                (sectionView as? IStyleableView)?.setStyle(viewStyle)
                // Padding is added to what the view already has: with 16dp at density 3 (48px) and
                // an existing left padding of 8px, the left becomes 56px.
                val itemView = sectionView.view?.also { view ->
                    view.updatePadding(
                        left = view.paddingLeft + padding,
                        right = view.paddingRight + padding,
                    )
                }
                // itemView can be null when a section has no view.
                ViewHelper.addViewSafely(it, itemView)
            }
            addSettingItems(it)
            // Pre-checks the stored layout, passing CloudRecordLayout.defaultLayout() to get as
            // the fallback.
            updateSelection(setting.get(CloudRecordLayout.defaultLayout()))
            // Inflated with no parent, so its LayoutParams are supplied explicitly in addView
            // below.
            LayoutInflater.from(context).inflate(
                LayoutResources.view_tele_video_conf_cloud_record_description,
                null,
            )
                .also { lastView ->
                    it.addView(
                        lastView,
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                        ).apply {
                            // Margins run left, top, right, bottom; the bottom stays zero.
                            setMargins(
                                DimenConst.MARGIN_START,
                                DimenConst.MARGIN_NORMAL,
                                DimenConst.MARGIN_NORMAL,
                                0,
                            )
                        },
                    )
                }
        }
    }

    /**
     * Builds one vertical group list with dividers only between rows and appends it after the
     * section views.
     */
    private fun addSettingItems(parent: LinearLayout) {
        DtGroupListView(context)
            .also { groupListView ->
                groupListView.orientation = LinearLayout.VERTICAL
                groupListView.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                settingItems.forEach { settingItem ->
                    DtCommonListItemView(context).also {
                        // The tag is the only link from a row back to its layout, used both on
                        // click and when updating the check marks.
                        it.tag = settingItem.layout
                        bindItemView(it, settingItem)
                        groupListView.addView(it)
                        itemViews.add(it)
                    }
                }
                parent.addView(
                    groupListView,
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    ),
                )
            }
    }

    private fun bindItemView(view: DtCommonListItemView, settingItem: CloudRecordLayoutOption) {
        view.setSelectorStyle(1)
        view.setSelectorPosition(2)
        // Must come before the findViewById calls below, because the icon, title and subtitle ids
        // come from this custom layout.
        view.setCustomLayout(LayoutResources.fragment_tele_video_conf_cloud_record_item_view)
        view.setBackgroundColor(
            ResourceColors.resolveAttrColor(
                context,
                R_attr.tele_ui_attr_cell_item_bg_color,
                CommonColorResources.conf_bottom_sheet_background_color,
            ),
        )
        view.findViewById<ImageView>(R_id.conf_cloud_record_setting_item_icon)
            .setBackgroundResource(settingItem.icon)
        view.findViewById<TextView>(R_id.conf_cloud_record_setting_item_title)
            .setText(settingItem.title)
        view.findViewById<TextView>(R_id.conf_cloud_record_setting_item_subtitle)
            .setText(settingItem.description)
        // Shares the fragment's listener with the close button; onClick tells them apart by id and
        // tag.
        view.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v == null) return
        // Dismisses only when the parent fragment implements IDialogFragmentControl; otherwise the
        // click does nothing.
        if (v.id == R_id.fl_conf_dialog_close) {
            (this.parentFragment as? IDialogFragmentControl)?.dismissDialogFragment()
        } else {
            // Views whose tag is not a CloudRecordLayout are ignored, and no row is checked here,
            // because the check marks follow the setting's callback.
            v.tag.takeIf { it is CloudRecordLayout }
                ?.also { setting.set(it as CloudRecordLayout) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without this removal, the setting would keep a reference to the fragment after its views
        // are destroyed.
        setting.removeOnSettingChangedListener(this)
    }

    override fun onPause() {
        super.onPause()
        // Only section views that implement ISuspendable are paused; the others are skipped.
        forEachSectionView {
            (it as? ISuspendable)?.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        forEachSectionView {
            (it as? ISuspendable)?.resume()
        }
    }

    override fun onSettingChanged(key: TeleSettingKey, value: Any?) {
        // Other keys, and values that are null or not a CloudRecordLayout, leave the check marks
        // unchanged.
        if (key == TeleSettingKey.CloudRecordLayout) {
            (value as? CloudRecordLayout)?.also(::updateSelection)
        }
    }

    private fun updateSelection(layout: CloudRecordLayout?) {
        itemViews.forEach {
            // Checks the row whose tag equals layout and unchecks every other one; if no tag
            // matches, every row ends up unchecked.
            it.setSelectorChecked(it.tag as? CloudRecordLayout == layout)
        }
    }

    private fun forEachSectionView(action: (AbstractTeleConfView) -> Unit) {
        sectionViews.forEach(action)
    }

}
