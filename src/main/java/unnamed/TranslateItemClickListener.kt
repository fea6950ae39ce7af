/*
 * Language-picker item handler passed in by loadLanguages: whatever position is tapped, it only
 * sets the translate service to Translating and never reads the chosen item or view.
 */
package unnamed

import android.view.View
import android.widget.AdapterView
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesEngine
import com.alibaba.dingtalk.flashminutes.engine.translate.FlashMinutesTranslateState

internal object TranslateItemClickListener : AdapterView.OnItemClickListener {

    override fun onItemClick(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
    ) {
        FlashMinutesEngine.holder.engine.flashMinutes?.translateSertvice
            ?.setTranslateState(FlashMinutesTranslateState.Translating)
    }
}
