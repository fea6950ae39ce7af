/*
 * Builds and shows a bottom action sheet of extra actions for a minutes screen. A mutable list of
 * option types decides which rows appear, and `show` replaces that list when the caller passes a
 * non-empty one. `buildItems` then turns each present option into a row with a fixed numeric id,
 * placed between a non-clickable title row and a cancel row. The click listener maps the tapped
 * position back to its row and forwards that row's id to the caller's listener. With a null
 * context or fragment manager, nothing is shown.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import android.widget.AdapterView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.alibaba.android.dingtalkui.actionsheet.DtActionSheetItemBuilder
import com.alibaba.android.dingtalkui.actionsheet.DtActionSheetItemStyleInterface
import com.alibaba.android.dingtalkui.dialog.DtBottomSheetDialogFragment
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesEngine
import com.alibaba.dingtalk.flashminutes.engine.plugin.FlashMinutesMoreOptionType

class FlashMinutesMoreMenu(
    val context: Context?,
    val fragmentManager: FragmentManager?
) {

    /**
     * Default option set. FILTER_SPEAKER_OFFLINE is not in it, so row id 7 only appears when a
     * caller passes that option. The order of this list does not affect the order of the rows.
     */
    var moreOptions = mutableListOf(
        FlashMinutesMoreOptionType.SHARE,
        FlashMinutesMoreOptionType.EXPORT,
        FlashMinutesMoreOptionType.FILTER_SPEAKER,
        FlashMinutesMoreOptionType.RENAME,

        FlashMinutesMoreOptionType.TRANSLATE,
        FlashMinutesMoreOptionType.DELETE
    )

    /**
     * The id set here is the value the caller's listener receives as its id argument.
     */
    fun buildItem(
        context: Context,
        title: String, id: Long,
        style: DtActionSheetItemStyleInterface
    ): DtActionSheetItemBuilder {
        return DtActionSheetItemBuilder(context)
            .setContentText(title)
            .setStyle(style)
            .setId(id)
            .showDivider(true)
    }

    /**
     * The id -1 is the value ActionSheetClickListener checks to tell the cancel row from action
     * rows.
     */
    fun buildCancelItem(context: Context): DtActionSheetItemBuilder {
        return DtActionSheetItemBuilder(context)
            .setStyle(ActionSheetItemStyle())
            .setContentText(context.getString(StringRes2.cancel))
            .setId(-1)
            .showDivider(false)
    }

    /**
     * The header row sets no id and cannot be clicked, but it still takes position 0 in the item
     * list.
     */
    fun buildMoreItem(context: Context): DtActionSheetItemBuilder {
        return DtActionSheetItemBuilder(context)
            .setContentText(context.getString(StringRes2.td_more_actions))
            .setStyle(TitleItemStyle())
            .setClickable(false)
            .showDivider(true)
    }

    /**
     * Rows come out in a fixed order whatever the order of moreOptions: title, share (0), export
     * (1), rename (2), offline filter (7), filter (3), translate (5 or 6), delete (4), cancel
     * (-1). Without a context the result is empty.
     */
    fun buildItems(): List<DtActionSheetItemBuilder> {
        context?.let { context ->
            val items = ArrayList<DtActionSheetItemBuilder>()
            items.add(buildMoreItem(context))
            if (moreOptions.contains(FlashMinutesMoreOptionType.SHARE)) {
                items.add(
                    buildItem(
                        context,
                        ContextUtils.getString(StringRes2.share),
                        0,
                        ActionSheetItemStyle()
                    )
                )
            }
            if (moreOptions.contains(FlashMinutesMoreOptionType.EXPORT)) {
                items.add(
                    buildItem(
                        context,
                        ContextUtils.getString(StringRes2.dt_flash_minutes_export_dingding_doc),
                        1,
                        ActionSheetItemStyle()
                    )
                )
            }

            if (moreOptions.contains(FlashMinutesMoreOptionType.RENAME)) {
                items.add(
                    buildItem(
                        context,
                        ContextUtils.getString(StringRes2.dt_common_rename),
                        2,
                        ActionSheetItemStyle()
                    )
                )
            }

            if (moreOptions.contains(FlashMinutesMoreOptionType.FILTER_SPEAKER_OFFLINE)) {
                items.add(
                    buildItem(
                        context,
                        ContextUtils.getString(StringRes2.dt_flash_minutes_filter_speaker),
                        7,
                        ActionSheetItemStyle()
                    )
                )
            }

            if (moreOptions.contains(FlashMinutesMoreOptionType.FILTER_SPEAKER)) {
                items.add(
                    buildItem(
                        context,
                        ContextUtils.getString(StringRes2.dt_flash_minutes_fliter_speaker_title),
                        3,
                        ActionSheetItemStyle()
                    )
                )
            }

            if (moreOptions.contains(FlashMinutesMoreOptionType.TRANSLATE)) {
                val translateService =
                    FlashMinutesEngine.getInstance().flashMinutes?.translateSertvice
                // When the translate service is in translate mode the row offers to exit it with
                // id 6. Otherwise the row offers to translate with id 5.
                translateService?.let { service ->
                    if (service.isTranslateMode) {//退出翻译模式
                        items.add(
                            buildItem(
                                context,
                                ContextUtils.getString(StringRes2.dt_flash_minutes_exit_translate_mode),
                                6,
                                ActionSheetItemStyle()
                            )
                        )
                    } else {
                        items.add(
                            buildItem(
                                context,
                                ContextUtils.getString(StringRes2.dt_flash_minutes_translate_title),
                                5,
                                ActionSheetItemStyle()
                            )
                        )
                    }
                } ?: let {
                    // If the engine has no current minutes or no translate service, the translate
                    // row still appears with id 5.
                    items.add(
                        buildItem(
                            context,
                            ContextUtils.getString(StringRes2.dt_flash_minutes_translate_title),
                            5,
                            ActionSheetItemStyle()
                        )
                    )
                }
            }

            if (moreOptions.contains(FlashMinutesMoreOptionType.DELETE)) {
                items.add(
                    buildItem(
                        context,
                        ContextUtils.getString(StringRes2.dt_common_delete),
                        4,
                        DeleteItemStyle()
                    )
                )
            }

            // The cancel row is always appended last whenever a context exists.
            items.add(buildCancelItem(context))
            return items
        } ?: return emptyList()
    }

    fun show(
        options: List<FlashMinutesMoreOptionType>?,
        listener: AdapterView.OnItemClickListener
    ): DialogFragment? {
        // Returning early here leaves moreOptions untouched.
        if (context == null) {
            return null
        }
        if (fragmentManager == null) {
            return null
        }
        // A null or empty list keeps whatever options the previous call set, because moreOptions
        // lives as long as this menu object.
        if (!options.isNullOrEmpty()) {
            moreOptions.clear()
            moreOptions.addAll(options)
        }
        val dialog = DtBottomSheetDialogFragment.Builder(context, fragmentManager)
        // The same list goes to the sheet and to the click listener, so a click position indexes
        // the row that was drawn.
        val items = buildItems()
        dialog.setItems(
            items, FlashMinutesMoreMenu.ActionSheetClickListener(
                items, listener
            )
        )
        return dialog.show()
    }

    class ActionSheetClickListener(
        val items: List<DtActionSheetItemBuilder>,
        val listener: AdapterView.OnItemClickListener
    ) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            // `which` counts the title row, so with the default options a tap on Share gives which
            // 1 and id 0.
            val item = items.get(which)
            // The cancel item (id -1) only closes the sheet
            if (item.getId() == -1L) {
                dialog?.dismiss()
            } else {
                // The listener gets null for both parent and view, so it can rely only on the
                // position and the id.
                listener.onItemClick(null, null, which, item.getId())
            }
        }
    }

    companion object
}
