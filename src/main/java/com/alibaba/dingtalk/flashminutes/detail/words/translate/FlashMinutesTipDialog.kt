/*
 * A tip dialog that cannot be cancelled. onCreateDialog wraps createContentView in an
 * AppCompatDialog. createContentView reads the close flag, the text and the type from arguments.
 * Type 1 shows a looping Lottie animation, and any other type shows a static icon. The close
 * button marks the engine's translation as TranslateCancel, stops the animation and dismisses.
 * onDismiss also stops the animation, whatever closed the dialog.
 */
package com.alibaba.dingtalk.flashminutes.detail.words.translate

import android.animation.ValueAnimator
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.dingtalkbase.iconfont.IconFontTextView
import com.alibaba.android.dingtalkui.dialog.DtCommonDialogFragment
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesEngine
import com.alibaba.dingtalk.flashminutes.engine.translate.FlashMinutesTranslateState
import unnamed.IdRes3
import unnamed.LayoutRes3

class FlashMinutesTipDialog: DtCommonDialogFragment() {

    private var lottieView: LottieAnimationView? = null
    private var closeView: IconFontTextView? = null
    private var iconView: IconFontTextView? = null
    private var titleView: TextView? = null

    private val tag = "TranslateLoadingView"
    private var closeable: Boolean = true
    private var loadingText = ""
    private var dialogType = 1

    private fun createContentView(): View {
        val view = LayoutInflater.from(context).inflate(LayoutRes3.flash_minutes_translating_loading_layout, null)
        // Together with setCancelable(false) in onCreateDialog, this stops back presses and
        // outside taps from closing the dialog. Only the close button or code can close it.
        isCancelable = false
        lottieView = view?.findViewById(IdRes3.lottie_view)
        closeView = view?.findViewById(IdRes3.tv_close)
        titleView = view?.findViewById(IdRes3.tv_tip_title)
        iconView = view?.findViewById(IdRes3.iconfont_view)

        closeable = arguments?.getBoolean("key_loading_close", true) ?: true
        loadingText = arguments?.getString("key_loading_text", "") ?: ""
        // getInt returns 0 when the key is absent, so the fallback of 1 only applies when
        // arguments is null. For example, a Bundle without "key_dialog_type" gives 0, which shows
        // the icon, not the animation.
        dialogType = arguments?.getInt("key_dialog_type") ?: 1

        closeView?.setOnClickListener {
            // Nothing is set if the engine has no flash minutes or no translate service, but the
            // dialog is still dismissed.
            FlashMinutesEngine.getInstance().flashMinutes?.translateSertvice?.translateState = FlashMinutesTranslateState.TranslateCancel
            lottieView?.cancelAnimation()
            lottieView?.clearAnimation()
            dismissAllowingStateLoss()
        }

        if (dialogType == 1) {
            lottieView?.visibility = View.VISIBLE
            lottieView?.repeatCount = ValueAnimator.INFINITE
            // Resetting progress makes each showing start the infinite loop from its first frame.
            lottieView?.progress = 0f
            lottieView?.playAnimation()
        } else {
            iconView?.visibility = View.VISIBLE
        }
        titleView?.text = loadingText
        closeView?.visibility = if (closeable.not()) View.GONE else View.VISIBLE

        return view
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AppCompatDialog(context)
        dialog.setContentView(createContentView())
        dialog.setCancelable(false)
        // A transparent window lets the inflated layout's own background define the dialog's
        // shape.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The animation repeats forever, so it is stopped here before the base dismissal.
        lottieView?.cancelAnimation()
        lottieView?.clearAnimation()
        super.onDismiss(dialog)
    }

    companion object
}
