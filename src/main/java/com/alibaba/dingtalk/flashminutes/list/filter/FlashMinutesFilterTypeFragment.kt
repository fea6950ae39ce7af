/*
 * Shows a two-column grid of record-type filters, lets the user pick one, and reports the choice
 * to the minutes list through local broadcasts. On view creation it registers a receiver, then
 * builds type models from the offline config, falling back to an inline JSON list when none come
 * back, and then builds the adapter with the stored biz key preselected. Confirming sends a
 * colour-state action and the selected biz type ids, saves the selected biz key and closes the
 * parent dialog. The receiver switches the reset button between an active colour with a click
 * handler and a muted colour with none.
 */
package com.alibaba.dingtalk.flashminutes.list.filter

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.dingtalkbase.DingtalkBaseFragment
import com.alibaba.dingtalk.flashminutes.engine.portal.impl.FlashMinutesPortalDataService
import unnamed.ResColors
import unnamed.FlashMinutesLogger
import unnamed.ResIds
import unnamed.FastJsonProxy
import unnamed.ResLayouts
import unnamed.OfflineRecordConfig
import unnamed.ResStrings
import unnamed.DimenConst

class FlashMinutesFilterTypeFragment : DingtalkBaseFragment() {
    private var resetView: TextView? = null
    private var sureView: TextView? = null
    /**
     * Handles the enable and unable actions that toggle the reset button; it is registered in
     * registerBizTypeReceiver and unregistered in onDestroy.
     */
    private var bizTypeReceiver: BroadcastReceiver? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: FilterTypeAdapter? = null
    /**
     * Filled by buildTypeList, or replaced as a whole by the fallback parse when still empty; the
     * adapter is built over this same list, so selection flags set on its models are what the grid
     * shows.
     */
    private var typeModels: MutableList<MinutesTypeModel> = mutableListOf()
    /**
     * Built once and reused. setupAdapter removes it before adding it, so rebuilding after a reset
     * never stacks a second set of offsets; the last argument matches the grid's two columns.
     */
    private val spaceDecoration = TypeSpaceItemDecoration(DimenConst.rowSpace, DimenConst.columnSpace, 2)

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering needs a context, so this step is skipped when none is attached.
        context?.let { ctx ->
            bizTypeReceiver?.let { receiver ->
                LocalBroadcastManager.getInstance(ctx).unregisterReceiver(receiver)
            }
        }
    }

    override fun getLayoutId(): Int {
        return ResLayouts.flash_minutes_filter_type_fragment_layout
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        resetView = rootView?.findViewById(ResIds.tv_reset)
        sureView = rootView?.findViewById(ResIds.tv_sure)
        recyclerView = rootView?.findViewById(ResIds.type_listview)
        // The receiver is registered before the adapter exists; its reset handler only reads
        // adapter when clicked.
        registerBizTypeReceiver()
        buildTypeList()
        // Fall back to the built-in type list when the configuration yields nothing
        if (typeModels.isEmpty()) {
            // Here the entries keep the bizKey values as parsed, not the localized strings that
            // buildTypeList uses, and the "all" entry carries an empty id list.
            typeModels = FastJsonProxy.parseArray(
                "[ { \"bizTypeList\":[], \"bizKey\":\"all\" }, { \"bizTypeList\":[0,1], \"bizKey\":\"conference\" }, { \"bizTypeList\":[3,4], \"bizKey\":\"live\" }, { \"bizTypeList\":[6], \"bizKey\":\"flashMeeting\" }, { \"bizTypeList\":[7], \"bizKey\":\"doc\" }, { \"bizTypeList\":[2,5], \"bizKey\":\"other\" }]",
                MinutesTypeModel::class.java
            )
        }
        setupAdapter()
        sureView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                FlashMinutesLogger.instance.log("FlashMinutesFilterTypeFragment", "mTvSure button onclick")
                val selectTypes = adapter?.selectedBizTypes
                val selectBizKey = adapter?.selectedBizKey
                // A null adapter or an empty selection sends the gray action, otherwise blue; the
                // refresh broadcast below goes out either way, with a null extra when there was no
                // selection.
                if (selectTypes == null || selectTypes.isEmpty()) {
                    val badIntent = Intent("com.flash.minutes.biztype.change.gray")
                    context?.let {
                        LocalBroadcastManager.getInstance(it).sendBroadcast(badIntent)
                    }
                } else {
                    val greatIntent = Intent("com.flash.minutes.biztype.change.blue")
                    context?.let {
                        LocalBroadcastManager.getInstance(it).sendBroadcast(greatIntent)
                    }
                }
                val aIntent = Intent("com.flash.minutes.refresh.biztype.list")
                aIntent.putIntegerArrayListExtra("refresh_list", selectTypes as java.util.ArrayList<Int>?)
                context?.let {
                    LocalBroadcastManager.getInstance(it).sendBroadcast(aIntent)
                }
                // Saved only when the adapter reports a key; setupAdapter passes this stored key
                // to selectType the next time the grid is built.
                selectBizKey?.let {
                    FlashMinutesPortalDataService.instance.saveBizKey(it)
                }
                dismiss()
            }
        })
    }

    private fun setupAdapter() {
        if (adapter == null) {
            // The models are marked before the adapter is built, so the first bind already shows
            // the selection.
            selectType(FlashMinutesPortalDataService.instance.currentBizKey(), typeModels)
            adapter = FilterTypeAdapter(activity, typeModels)
            recyclerView?.setAdapter(adapter)
            recyclerView?.removeItemDecoration(spaceDecoration)
            recyclerView?.addItemDecoration(spaceDecoration)
            recyclerView?.setLayoutManager(GridLayoutManager(activity, 2))
        }
        // Runs even when the adapter already exists, so a repeat call just rebinds the current
        // models.
        adapter?.notifyDataSetChanged()
    }

    private fun registerBizTypeReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.flash.minutes.biztype.change.enable")
        intentFilter.addAction("com.flash.minutes.biztype.change.unable")
        bizTypeReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                when (intent?.action) {
                    "com.flash.minutes.biztype.change.enable" -> {
                        resetView?.setTextColor(resources.getColor(ResColors.ui_common_level1_base_color))
                        resetView?.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View) {
                                // Nulling the adapter sends setupAdapter down its build branch, so
                                // clearing, reselecting and attaching a new adapter, decoration
                                // and layout manager happen in that order.
                                adapter = null
                                clearSelection()
                                setupAdapter()
                            }
                        })
                    }

                    "com.flash.minutes.biztype.change.unable" -> {
                        resetView?.setTextColor(resources.getColor(ResColors.ui_common_line_hard_color))
                        resetView?.setOnClickListener(null)
                    }
                }
            }
        }
        // Registration is skipped when no context is attached, leaving the receiver built but not
        // listening.
        context?.let { ctx -> bizTypeReceiver?.let { receiver -> LocalBroadcastManager.getInstance(ctx).registerReceiver(receiver, intentFilter) } }
    }

    private fun clearSelection() {
        for (minutesTypeModel in typeModels) {
            // Every model is deselected first, then any model whose bizKey is "全部" is reselected;
            // with no such model, nothing stays selected.
            minutesTypeModel?.isSelected = false
            if (minutesTypeModel?.bizKey == "全部") {
                minutesTypeModel.isSelected = true
            }
        }
    }


    /**
     * Marks at most one model and stops at the first match. It never clears flags that are already
     * set.
     */
    private fun selectType(currentBizKey: String?, minutesTypeModelList: List<MinutesTypeModel>) {
        for (minutesTypeModel in minutesTypeModelList) {
            if (currentBizKey.isNullOrEmpty()) {
                if (minutesTypeModel?.bizKey == "全部") {
                    minutesTypeModel.isSelected = true
                    break
                }
            } else if (minutesTypeModel?.bizKey == "全部" && minutesTypeModel.isSelected == true || currentBizKey == minutesTypeModel?.bizKey) {
                minutesTypeModel?.isSelected = true
                break
            }
        }
    }


    /**
     * Reads the type JSON from the offline config and appends one model for each recognized
     * bizKey, with a localized string in place of the key and the same bizTypeList. Entries with
     * other keys are dropped, and the order follows the config.
     */
    private fun buildTypeList() {
        val typeJsonList = OfflineRecordConfig.instance.bizTypeJson()
        val list = FastJsonProxy.parseArray(typeJsonList, MinutesTypeModel::class.java)
        list.forEach {
            when (it.bizKey) {
                "all" -> typeModels.add(
                    MinutesTypeModel(
                        getString(ResStrings.dt_flash_minutes_all_rights_note),
                        it.bizTypeList,
                        false
                    )
                )

                "conference" -> typeModels.add(
                    MinutesTypeModel(
                        getString(ResStrings.dt_flash_minutes_meeting_record),
                        it.bizTypeList,
                        false
                    )
                )

                "live" -> typeModels.add(
                    MinutesTypeModel(
                        getString(ResStrings.dt_common_live),
                        it.bizTypeList,
                        false
                    )
                )

                "flashMeeting" -> typeModels.add(
                    MinutesTypeModel(
                        getString(ResStrings.dt_dingsuite_shanhui),
                        it.bizTypeList,
                        false
                    )
                )

                "doc" -> typeModels.add(
                    MinutesTypeModel(
                        getString(ResStrings.dt_common_document),
                        it.bizTypeList,
                        false
                    )
                )

                "other" -> typeModels.add(
                    MinutesTypeModel(
                        getString(ResStrings.dt_flash_minutes_other),
                        it.bizTypeList,
                        false
                    )
                )

                "portal" -> typeModels.add(
                    MinutesTypeModel(
                        getString(ResStrings.dt_flash_minutes_common_title),
                        it.bizTypeList,
                        false
                    )
                )
            }
        }
    }

    /**
     * Closes the enclosing dialog only when this fragment sits inside a
     * FlashMinutesFilterTypeDialogFragment, and does nothing otherwise. The state-loss variant
     * avoids the exception a normal dismiss throws after the state has been saved.
     */
    private fun dismiss() {
        (parentFragment as? FlashMinutesFilterTypeDialogFragment)?.dismissAllowingStateLoss()
    }
}
