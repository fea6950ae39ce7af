/*
 * Shows the original paragraph in a bottom sheet. createContentFragment builds a
 * FlashMinutesOriginLanguageFragment and gives it this container's own arguments, so the paragraph
 * handed to the container reaches the content. Closing the sheet reports a close click.
 */
package com.alibaba.dingtalk.flashminutes.detail.words.translate

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.dingtalk.flashminutes.list.base.AbstractFixedThemeBottomSheetDialogContainerFragment
import unnamed.FlashMinutesAnalytics
import unnamed.AvsdkVideoDrawables

class FlashMinutesOriginLanguageContainerFragment : AbstractFixedThemeBottomSheetDialogContainerFragment() {

    override fun createContentFragment(): Fragment? {
        val fragment = FlashMinutesOriginLanguageFragment()
        // The content reads its paragraph from this same Bundle, so the container must be given
        // the "key_origin_paragraph" entry before it is shown.
        fragment.arguments = arguments
        return fragment
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This is reported after the base dismissal runs, for every dismissal, including the
        // content's arrow button.
        FlashMinutesAnalytics.reportClick("clickCloseOriginalText")
    }

    override fun getBackgroundRes(): Int{
        return AvsdkVideoDrawables.flash_minutes_bg_running_controller_top_corner_drawable_v2
    }

    override fun getSheetMode(): Int{
        return 0
    }

    override fun isAnchorVisible(): Boolean {
        // The sheet is drawn without its anchor.
        return false
    }

    @SuppressLint("ResourceAsColor")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    companion object
}
