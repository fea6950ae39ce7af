/*
 * Builds a bottom-sheet dialog for picking one organization from a list of employee records.
 * buildItems turns the list into action-sheet rows: a non-clickable title, one row per org whose
 * id is its list index, and a cancel row with id -1. The org whose corp id matches the portal's
 * current corp id gets SelectedItemStyle. createDialog wraps these rows in a
 * DtBottomSheetDialogFragment. OrgItemClickListener maps a tapped row either to dismissing the
 * dialog or to calling the caller's listener with the org's index, and show displays the fragment
 * through the builder's FragmentManager.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import android.widget.AdapterView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.alibaba.android.dingtalk.userbase.model.OrgEmployeeExtensionObject
import com.alibaba.android.dingtalkui.actionsheet.DtActionSheetItemBuilder
import com.alibaba.android.dingtalkui.actionsheet.DtActionSheetItemStyleInterface
import com.alibaba.android.dingtalkui.dialog.DtBottomSheetDialogFragment
import com.alibaba.dingtalk.flashminutes.engine.portal.impl.FlashMinutesPortalDataService
import java.util.ArrayList

class OrgSelectDialogBuilder(val context: Context?, val fragmentManager: FragmentManager?) {
    var title: String

    init {
        // buildTitleItem reads title when it is called, so an assignment made before buildItems
        // changes the title row.
        this.title = ResourceUtils.getString(StringRes2.dt_flash_minutes_select_org)
    }


    /**
     * The id -1 marks this row for OrgItemClickListener to dismiss instead of reporting a
     * selection; org ids start at 0, so they cannot collide with it.
     */
    fun buildCancelItem(context: Context): DtActionSheetItemBuilder {
        var actionSheetItemStyle = ActionSheetItemStyle()
        return DtActionSheetItemBuilder(context)
                .setStyle(actionSheetItemStyle)
                .setContentText(context.getString(StringRes2.cancel))
                .setId(-1)
                .showDivider(false)
    }

    /**
     * orgId is the row's index in the caller's list, not a corp id, and the click listener
     * forwards it as the selected position.
     */
    fun buildOrgItem(
        context: Context,
        orgName: String,
        orgId: Long,
        actionSheetItemStyle: DtActionSheetItemStyleInterface
    ): DtActionSheetItemBuilder {
        return DtActionSheetItemBuilder(context)
                .setContentText(orgName)
                .setStyle(actionSheetItemStyle)
                .setId(orgId)
                .showDivider(true)
    }

    /**
     * The title row is not clickable, but it still occupies position 0 in the item list given to
     * the dialog.
     */
    fun buildTitleItem(context: Context): DtActionSheetItemBuilder {
        var titleStyle = TitleItemStyle()
        return DtActionSheetItemBuilder(context)
                .setContentText(title)
                .setStyle(titleStyle)
                .setClickable(false)
                .showDivider(true)
    }


    /**
     * build org items.
     */
    fun buildItems(orgEmployeeExtensionObjectList: List<OrgEmployeeExtensionObject>?): List<DtActionSheetItemBuilder>? {
        // Null or empty input yields null, so createDialog then hands null items to the sheet.
        if (orgEmployeeExtensionObjectList == null || orgEmployeeExtensionObjectList.isEmpty()) {
            return null
        }

        // Without a context no rows can be built, and an empty list is returned instead of null.
        if (context != null) {
            val currentCorpId = FlashMinutesPortalDataService.getInstance().currentCorpId
            var orgDialogBuilderList: MutableList<DtActionSheetItemBuilder> = ArrayList()
            orgDialogBuilderList.add(buildTitleItem(context))
            for (i in 0 until orgEmployeeExtensionObjectList.size) {
                // For a list [A, B] where B matches the current corp, the rows are: title, A (id
                // 0, normal style), B (id 1, selected style), cancel (id -1). More than one match
                // would give more than one selected row.
                if (currentCorpId == orgEmployeeExtensionObjectList[i].orgDetail.corpId){
                    orgDialogBuilderList.add(
                        buildOrgItem(
                            context,
                            orgEmployeeExtensionObjectList[i].orgDetail.orgName,
                            i.toLong(),
                            SelectedItemStyle()
                        )
                    )
                                }
                else{
                    orgDialogBuilderList.add(
                        buildOrgItem(
                            context,
                            orgEmployeeExtensionObjectList[i].orgDetail.orgName,
                            i.toLong(),
                            ActionSheetItemStyle()
                        )
                    )
                }
            }
            orgDialogBuilderList.add(buildCancelItem(context))
            return orgDialogBuilderList
        }
        return EmptyLists.emptyList()
    }

    /**
     * create org select dialog
     */
    fun createDialog(
        onItemClickListener: AdapterView.OnItemClickListener,
        orgEmployeeExtensionObjectList: List<OrgEmployeeExtensionObject>
    ): DialogFragment? {
        // Both a context and a fragment manager are required; otherwise no dialog is returned.
        if (context != null && fragmentManager != null) {
            var bottomSheetDialogFragment = DtBottomSheetDialogFragment.Builder(
                context,
                fragmentManager
            )
            // The same list goes to setItems and to the click listener, so a clicked position
            // indexes the same rows.
            var items = buildItems(orgEmployeeExtensionObjectList)
            bottomSheetDialogFragment.setItems(
                items,
                OrgItemClickListener(
                    items,
                    onItemClickListener
                )
            )
            return bottomSheetDialogFragment.build()
        }
        return null
    }

    internal class OrgItemClickListener(
        private val items: List<DtActionSheetItemBuilder>?,
        private val listener: AdapterView.OnItemClickListener
    ) :
        DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface, i: Int) {
            // i counts the title row, so the org at list index 0 is at i = 1; this is why the
            // row's stored id is forwarded rather than i.
            var mDialogBuilder = items?.get(i)
            if (mDialogBuilder != null && mDialogBuilder.id == -1L) {
                di.dismiss()
            } else if (mDialogBuilder != null) {
                // The org's index is passed as both position and id, with a null parent and a null
                // view.
                listener.onItemClick(null, null, mDialogBuilder.id.toInt(), mDialogBuilder.id)
            }
        }
    }

    companion object

    /** Shows the org picker; a tap on an org hands its index to the listener. */
    fun show(onItemClickListener: AdapterView.OnItemClickListener, orgEmployeeExtensionObjectList: List<OrgEmployeeExtensionObject>?) {
        // Nothing is shown without a fragment manager. A null list becomes empty, which buildItems
        // turns into null items.
        val manager = fragmentManager ?: return
        createDialog(onItemClickListener, orgEmployeeExtensionObjectList ?: emptyList())?.show(manager, "OrgSelectDialog")
    }
}
