/*
 * Drives the translate-mode UI around the shared FlashMinutesEngine.holder state.
 * showTranslateFloat inflates one floating bar into the caller's layout, wires its exit label to
 * ExitTranslateClickListener and its language label to loadLanguages, and fades it in;
 * hideFloatLayout fades it out. loadLanguages fetches supported languages from the offline or
 * online API, stores them in the translate service and opens a picker whose taps go to
 * TranslateItemClickListener. In translate mode a paragraph long press gets a copy and
 * view-original tooltip, the latter fetched through OriginResponseCallback. One field each holds
 * the current tooltip, loading dialog and language dialog, which dismissTooltip and dismissDialogs
 * close.
 */
package unnamed

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.alibaba.dingtalk.flashminutes.detail.words.FlashMinutesCloudRecordWordsAdapter
import com.alibaba.dingtalk.flashminutes.detail.words.translate.FlashMinutesTipDialog
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesEngine
import com.alibaba.dingtalk.flashminutes.engine.offlineflashminutes.OfflineFlashMinutesBizType
import com.alibaba.dingtalk.flashminutes.engine.words.dataprovider.IFlashMinutesWordsDataProvider
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesLanguageRequestModel
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesLanguageResponseModel
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesParagraphModel
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesParagraphOriginRequestModel
import com.alibaba.dingtalk.flashminutes.statistics.FuntionType
import com.alibaba.dingtalk.flashminutes.view.FlashMinutesToolTipPopup

/**
 * 翻译相关的 UI 交互控制器
 */
class TranslatePanelController {
    
    // UI Components
    private var tipPopup: FlashMinutesToolTipPopup? = null
    /**
     * Inflated on the first showTranslateFloat call and then reused, so it is added to a layout
     * only once per controller; later calls just refresh the label and replay the fade.
     */
    private var floatingView: View? = null
    /**
     * Label inside the floating bar; its text is both the shown current language and the name
     * handed to the language picker as the current choice.
     */
    private var languageText: TextView? = null
    private var loadingDialog: FlashMinutesTipDialog? = null
    /**
     * Holds whatever the picker helper's createDialog returns so dismissDialogs can close it.
     */
    private var languageDialog: DialogFragment? = null
    /**
     * Fade length in milliseconds, shared by showTranslateFloat and hideFloatLayout.
     */
    private val animDuration: Long = 200L
    /**
     * Threshold for showParagraphPopup: passed through dp2px and added to the status bar height,
     * it is compared with the top of the paragraph's visible area to pick the popup placement.
     */
    private var screenTopMargin: Float = 316.0F
    
    // ================= 公开 UI 操作方法 ================= //

    /**
     * 显示翻译模式悬浮按钮
     */
    fun showTranslateFloat(activity: AppCompatActivity?, layout: FrameLayout?) {
        val flashMinutes = FlashMinutesEngine.holder.engine.flashMinutes
        // A null flashMinutes or translate service counts as not in translate mode, because only
        // an exact true passes; a null activity also skips everything.
        if (flashMinutes?.translateSertvice?.isTranslateMode == true && activity != null) {
            if (floatingView == null) {
                // Inflated without a parent; addView below decides where it attaches.
                floatingView = LayoutInflater.from(layout?.context)
                    .inflate(R.layout.flash_minutes_exit_translate_float_layout, null)
                languageText = floatingView?.findViewById(R.id.tv_language)
                floatingView?.findViewById<TextView>(R.id.tv_exit_translate)?.setOnClickListener(ExitTranslateClickListener)
                
                // The lambda captures the activity of the first call only, since listeners are set
                // once when the view is created; later calls with another activity keep using this
                // one.
                languageText?.setOnClickListener {
                    loadLanguages(activity)
                }
                layout?.addView(floatingView)
            }
            // 根据当前语言更新按钮文本
            updateLanguageText()
            // Must be made visible before fading in, because FadeOutListener leaves the layout
            // GONE after a hide.
            layout?.visibility = View.VISIBLE
            // Runs 0 to 1 linearly over animDuration: at 100 ms alpha is 0.5 and the layout sits
            // half of dp2px(48) below its resting position.
            val animator = ValueAnimator.ofFloat(0F, 1F)
            animator.addUpdateListener(FadeInListener(layout))
            animator.duration = animDuration
            animator.interpolator = LinearInterpolator()
            animator.start()
        }
    }

    /**
     * 隐藏悬浮按钮
     */
    fun hideFloatLayout(layout: FrameLayout?) {
        // Already hidden means no repeat fade; a null layout is not GONE, so the animator still
        // runs but its listener changes nothing.
        if (layout?.visibility == View.GONE) return
        // Runs 1 to 0 linearly; alpha reaches 0.01 at about 198 of the 200 ms, which is when
        // FadeOutListener sets GONE.
        val animator = ValueAnimator.ofFloat(1F, 0F)
        animator.addUpdateListener(FadeOutListener(layout))
        animator.duration = animDuration
        animator.interpolator = LinearInterpolator()
        animator.start()
    }

    /**
     * 显示翻译中状态的 Dialog
     */
    fun showTranslatingDialog(supportFragmentManager: FragmentManager) {
        // Closes any loading or language dialog first so the fields track only the new dialog.
        dismissDialogs()
        loadingDialog = FlashMinutesTipDialog()
        val bundle = Bundle()
        val tip = ResourceUtils.getString(R.string.dt_flash_minutes_translating)
        bundle.putString("key_loading_text", tip)
        // Unlike showTranslateLoading, this variant sets key_loading_close to true; both use
        // dialog type 1 and the same fragment tag.
        bundle.putBoolean("key_loading_close", true)
        bundle.putInt("key_dialog_type", 1)
        loadingDialog?.arguments = bundle
        loadingDialog?.show(supportFragmentManager, "TranslateLoadingDialog")
    }

    /**
     * 显示处理中的加载 Dialog
     */
    fun showTranslateLoading(supportFragmentManager: FragmentManager) {
        dismissDialogs()
        loadingDialog = FlashMinutesTipDialog()
        val bundle = Bundle()
        // Same setup as showTranslatingDialog but with the processing text and no
        // key_loading_close entry.
        bundle.putString(
                "key_loading_text",
                ResourceUtils.getString(R.string.dt_processing_please_wait)
        )
        bundle.putInt("key_dialog_type", 1)
        loadingDialog?.arguments = bundle
        loadingDialog?.show(supportFragmentManager, "TranslateLoadingDialog")
    }

    /**
     * 取消显示所有翻译相关的 Dialog
     */
    fun dismissDialogs() {
        // dismissAllowingStateLoss does not throw after the host has saved its state; nulling the
        // references makes a second call do nothing.
        loadingDialog?.dismissAllowingStateLoss()
        loadingDialog = null
        languageDialog?.dismissAllowingStateLoss()
        languageDialog = null
    }

    /**
     * 长按段落时显示操作弹窗（复制、查看原文）
     */
    fun showParagraphPopup(
            mContext: Context,
            dataProvider: IFlashMinutesWordsDataProvider?,
            item: MinutesParagraphModel,
            holder: FlashMinutesCloudRecordWordsAdapter.CloudRecordWordsViewHolder,
            position: Int
    ): Boolean {
        // Any earlier tooltip and the provider's long-click mark are cleared first, so even the
        // early returns below end with no popup showing.
        dismissTooltip(dataProvider)
        val flashMinutes = FlashMinutesEngine.holder.engine.flashMinutes
        // Every path returns true, including outside translate mode where nothing is shown.
        if (flashMinutes?.translateSertvice?.isTranslateMode == true) {
            // Offline biz types get no paragraph menu.
            if (OfflineFlashMinutesBizType.isOfflineBizType(
                            FlashMinutesEngine.holder.engine.flashMinutes?.uniqueInfo?.originBizType
                    )
            ) {
                return true
            }
            val view =
                LayoutInflater.from(mContext)
                    .inflate(R.layout.flash_minutes_paragraph_translate_option_layout, null)
            view?.findViewById<TextView>(R.id.tv_copy)?.setOnClickListener(
                    View.OnClickListener {
                        // Copies item.paragraph as held by this model, then closes the tooltip and
                        // clears the long-click state.
                        ClipboardUtils.copy(mContext, item.paragraph, "")
                        dismissTooltip(dataProvider)
                    }
            )
            view?.findViewById<TextView>(R.id.tv_view_origin_text)?.setOnClickListener(
                    View.OnClickListener {
                        FlashMinutesAnalytics.trackEvent("clickViewOriginalText")
                        dismissTooltip(dataProvider)
                        // Fetches asynchronously; OriginResponseCallback shows the original text
                        // when the request returns.
                        showOriginText(mContext, item)
                    }
            )
            val popup = FlashMinutesToolTipPopup(mContext, view)
            popup.setAnchorView(holder.paragraphView)
            // Tapping the popup body also closes it and clears the provider's long-click state.
            popup.setContentClickListener(
                    object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            this@TranslatePanelController.dismissTooltip(dataProvider)
                        }
                    }
            )
            popup.setRadius(ActivityUtils.dp2px(mContext, 6.0F))
            val rect = Rect()
            // The status bar height is added to the threshold only for an Activity context;
            // otherwise 0 is added.
            val statusBarHeight = if (mContext is Activity) ActivityUtils.getStatusBarHeight(mContext) else 0
            val anchorView = holder.paragraphView
            // Fills rect with the paragraph's visible area in screen coordinates; with a null
            // paragraphView rect stays all zeros, the comparison below fails and the else branch
            // runs.
            anchorView?.getGlobalVisibleRect(rect)
            // 根据段落可见区域在屏幕中的位置选择弹窗方向
            if (rect.top > ActivityUtils.dp2px(ResourceUtils.getAppContext(), screenTopMargin) + statusBarHeight
            ) {
                // The visible top lies below the threshold on screen, so placement 1 is used.
                popup.setPlacement(1)
            } else {
                val paragraphView = holder.paragraphView
                // A null paragraphView gives null here, and then no placement is set.
                val halfHeight: Int? =
                    if (paragraphView != null) paragraphView.getHeight() / 2
                    else null
                val visibleHeight = rect.bottom - rect.top
                if (halfHeight != null) {
                    // Picks by how much of the paragraph is visible: 300 px tall with 100 px
                    // visible gives 100 < 150, placement 6; with 200 px visible, placement 4.
                    if (visibleHeight < halfHeight) {
                        popup.setPlacement(6)
                    } else {
                        popup.setPlacement(4)
                    }
                }
            }
            popup.closeButtonHidden(-ActivityUtils.dp2px(mContext, 8.0F))
            popup.setShadowColor(0)
            popup.sizeToText()
            // Kept so dismissTooltip can close it later.
            tipPopup = popup
            // The provider is told about the long-pressed paragraph only after the popup is
            // configured; dismissTooltip undoes this with cancelLongClickParagraph.
            dataProvider?.longClickParagraph(holder.paragraphView, position, item)
        }
        return true
    }

    /**
     * 隐藏段落操作弹窗
     */
    fun dismissTooltip(provider: IFlashMinutesWordsDataProvider?) {
        // Works with no tooltip held: it still asks the provider to cancel its long-click state.
        tipPopup?.onDismiss()
        tipPopup = null
        provider?.cancelLongClickParagraph()
    }

    /**
     * Requests the target languages for the service's source language and, on success, stores them
     * and opens the picker; each outcome is reported to FlashMinutesStatistics under
     * TRANSLATE_GET_LIST.
     */
    fun loadLanguages(activity: FragmentActivity) {
        val callback =
            object : LoadCallback<MinutesLanguageResponseModel?>() {
                override fun onLoadSuccess(model: MinutesLanguageResponseModel?) {
                    // A response arriving after the activity is no longer valid is dropped with no
                    // toast and no report.
                    if (!ActivityUtils.isActivityValid(activity)) {
                        return
                    }
                    // A null model is reported but, unlike a bad status code or an exception,
                    // shows no toast.
                    if (model == null) {
                        FlashMinutesStatistics.report(
                            FuntionType.TRANSLATE_GET_LIST.name, false,
                            "translate_get_list_model_is_null",
                            FlashMinutesEngine.holder.engine.flashMinutes?.uniqueInfo?.uuid
                        )

                        return
                    }
                    if (model.statusCode != 200) {
                        ActivityUtils.showToast(
                            ResourceUtils.getString(R.string.dt_flash_minutes_request_fail)
                        )
                        FlashMinutesStatistics.report(
                            FuntionType.TRANSLATE_GET_LIST.name, false,
                            "translate_get_list_status_code_error",
                            FlashMinutesEngine.holder.engine.flashMinutes?.uniqueInfo?.uuid
                        )
                    } else {
                        val languages = model.languages
                        // A null or empty list counts as failure: the stored list stays unchanged,
                        // no picker opens and no toast appears.
                        if (languages != null && languages.isNotEmpty()) {
                            FlashMinutesEngine.holder.engine.flashMinutes?.translateSertvice
                                ?.setLanguageList(model.languages)
                            val languageDialogHelper =
                                    LanguagePickerDialogHelper(
                                            activity,
                                            activity.supportFragmentManager
                                    )
                            // Null when the floating bar was never created or its text isn't a
                            // String.
                            val currentLanguageName = languageText?.text as? String
                            // Kept so dismissDialogs can close the picker; taps only set the
                            // Translating state through TranslateItemClickListener.
                            languageDialog =
                                languageDialogHelper.createDialog(
                                    currentLanguageName,
                                    TranslateItemClickListener
                                )
                            FlashMinutesStatistics.report(FuntionType.TRANSLATE_GET_LIST.name, true)
                        } else {
                            FlashMinutesStatistics.report(
                                FuntionType.TRANSLATE_GET_LIST.name, false,
                                "translate_get_list_languages_is_null",
                                FlashMinutesEngine.holder.engine.flashMinutes?.uniqueInfo?.uuid
                            )
                        }
                    }
                }

                // Exceptions show the request-failed toast and report the error code, not the
                // message.
                override fun onException(errorCode: String?, errorMsg: String?, throwable: Throwable?) {
                    ActivityUtils.showToast(
                        ResourceUtils.getString(R.string.dt_flash_minutes_request_fail)
                    )
                    FlashMinutesStatistics.report(
                        FuntionType.TRANSLATE_GET_LIST.name, false, errorCode,
                        FlashMinutesEngine.holder.engine.flashMinutes?.uniqueInfo?.uuid
                    )
                }
            }
        
        val holder = FlashMinutesEngine.holder
        // Offline biz types use a separate endpoint; both send the same request, the service's
        // source language with needReturnSource false, and share one callback.
        if (OfflineFlashMinutesBizType.isOfflineBizType(holder.engine.flashMinutes?.uniqueInfo?.originBizType)) {
            FlashMinutesApi().offlineFlashMinutesSupportLanguages(
                MinutesLanguageRequestModel().apply {
                    sourceLang = holder.engine.flashMinutes?.translateSertvice?.sourceLang
                    needReturnSource = false
                },
                callback
            )
        } else {
            FlashMinutesApi().minutesSupportLanguages(
                MinutesLanguageRequestModel().apply {
                    sourceLang = holder.engine.flashMinutes?.translateSertvice?.sourceLang
                    needReturnSource = false
                },
                callback
            )
        }
    }

    /**
     * Copies the current language's langText to the floating label; a null or empty value keeps
     * the previous label text, and without a floating bar nothing changes.
     */
    fun updateLanguageText() {
        val holder = FlashMinutesEngine.holder
        if (!StringUtils.isEmpty(holder.engine.flashMinutes?.translateSertvice?.currentLanguage?.langText)) {
            languageText?.let {
                val langText = holder.engine.flashMinutes?.translateSertvice?.currentLanguage?.langText
                it.text = langText
            }
        }
    }

    /**
     * Builds the origin request from the engine's unique info plus the paragraph's startTime and
     * uuid; OriginResponseCallback shows the result only when the context is a FragmentActivity.
     */
    private fun showOriginText(context: Context, model: MinutesParagraphModel) {
        val api = FlashMinutesApi()
        val requestModel =
            MinutesParagraphOriginRequestModel().apply {
                val holder = FlashMinutesEngine.holder
                creator = holder.engine.flashMinutes?.uniqueInfo?.creatorUid
                taskId = holder.engine.flashMinutes?.uniqueInfo?.taskId
                startTime = model.startTime
                uuid = holder.engine.flashMinutes?.uniqueInfo?.uuid
                paragraphUuid = model.uuid
            }
        api.minutesParagraphOrigin(requestModel, OriginResponseCallback(context))
    }
}
