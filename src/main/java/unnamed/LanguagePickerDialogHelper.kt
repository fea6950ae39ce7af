/*
 * A bottom sheet shows the translation languages of the FlashMinutes translate service, with a
 * title row first, one row per language with non-blank langText, and a cancel row last.
 * createDialog stores the current language, builds the rows through buildItems and shows the
 * sheet. On a click, the row's id is mapped back to a language model, which is set as the
 * service's current language and then passed to the caller's listener. The language list is read
 * once, when the helper is created.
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
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesLanguageModel

/**
 * If either argument is null, createDialog returns null, and a null context makes buildItems
 * return an empty list.
 */
class LanguagePickerDialogHelper(private val appContext: Context?, private val fragmentManager: FragmentManager?) {
    private val languageNames: MutableList<String> = ArrayList()
    /**
     * Read once at construction; later changes to the service's list are not seen by this helper.
     */
    var languages: List<MinutesLanguageModel>? =
        FlashMinutesEngine.getInstance().flashMinutes?.translateSertvice?.languageList
        private set
    /**
     * Compared with langText values, so it must hold display text, not a key; each createDialog
     * call replaces it.
     */
    private var currentLanguage: String? = ""

    fun createLanguageItem(
        context: Context,
        content: String?,
        id: Long,
        style: DtActionSheetItemStyleInterface?
    ): DtActionSheetItemBuilder {
        return DtActionSheetItemBuilder(context).setContentText(content).setStyle(style).setId(id).showDivider(true)
    }

    /**
     * The id -1 marks cancel in the click handler; language ids start at 0, so they cannot match
     * it.
     */
    fun createCancelItem(context: Context): DtActionSheetItemBuilder {
        return DtActionSheetItemBuilder(context).setStyle(ActionSheetItemStyle())
            .setContentText(context.getString(StringRes2.cancel)).setId(-1L).showDivider(false)
    }

    /**
     * The title has no id and is not clickable, but it still takes position 0, so the first
     * language row is at position 1.
     */
    fun createTitleItem(context: Context): DtActionSheetItemBuilder {
        return DtActionSheetItemBuilder(context)
            .setContentText(context.getString(StringRes2.dt_flash_minutes_support_language_dialog_title))
            .setStyle(TitleItemStyle())
            .setClickable(false).showDivider(true)
    }

    fun buildItems(): List<DtActionSheetItemBuilder> {
        val context: Context = this.appContext ?: return emptyList()
        if (this.languages != null) {
            this.languageNames.clear()
            val models = languages
            if (models != null) {
                for (model in models) {
                    if (!StringUtils4.isBlank(model.langText)) {
                        this.languageNames.add(model.langText)
                    }
                }
            }
        }

        val items: MutableList<DtActionSheetItemBuilder> = ArrayList()
        items.add(this.createTitleItem(context))
        // Each language item's id is its position in languageNames
        var item: DtActionSheetItemBuilder
        for (language in this.languageNames) {
            // Example: names [English, Chinese] with current "Chinese" give title, English (id 0,
            // normal), Chinese (id 1, selected style), then cancel (id -1).
            item = if (currentLanguage != null && currentLanguage == language) {
                createLanguageItem(
                    context,
                    language,
                    languageNames.indexOf(language).toLong(),
                    SelectedItemStyle()
                )
            } else {
                createLanguageItem(
                    context,
                    language,
                    languageNames.indexOf(language).toLong(),
                    ActionSheetItemStyle()
                )
            }
            items.add(item)
        }

        items.add(this.createCancelItem(context))
        return items
    }

    fun createDialog(
        currentLanguage: String?,
        onItemClickListener: AdapterView.OnItemClickListener
    ): DialogFragment? {
        if (this.appContext != null && this.fragmentManager != null) {
            this.currentLanguage = currentLanguage
            val builder = DtBottomSheetDialogFragment.Builder(this.appContext, this.fragmentManager)
            val items: List<DtActionSheetItemBuilder> = this.buildItems()
            builder.setItems(items, object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    // which counts rows of the whole sheet, so it includes the title offset.
                    val languageItem: DtActionSheetItemBuilder = items[which]
                    if (languageItem.getId() == -1L) {
                        dialog.dismiss()
                    } else {
                        // The item id is turned back into an index into the languages with a
                        // non-blank langText.
                        val languageIndex: Int = languageItem.getId().toInt()
                        languages?.size
                        val language: MinutesLanguageModel? =
                            languages?.filter { !StringUtils4.isBlank(it.langText) }?.get(languageIndex)
                        FlashMinutesAnalytics.track("clickLanguage_" + if (language != null) language.langKey else null)
                        FlashMinutesEngine.getInstance().flashMinutes?.translateSertvice?.setCurrentLanguage(language)

                        // The listener gets the row position, which includes the title, and the
                        // language index as its id.
                        onItemClickListener.onItemClick(null, null, which, languageItem.getId())
                    }
                }
            })
            // The caller keeps the sheet to close it later: it is shown here
            return builder.show()
        } else {
            return null
        }
    }

    companion object
}
