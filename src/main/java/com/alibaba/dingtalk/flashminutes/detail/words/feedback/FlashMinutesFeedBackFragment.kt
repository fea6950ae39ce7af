/*
 * Shows the feedback web page inside a runtime web view and waits for the page to report a
 * submitted result. initViews creates the runtime entry and web view, loads a URL built from the
 * engine's task, creator and the "score" argument, and subscribes to "submitFeedback" on a named
 * unique channel. When that event arrives, its score and text go to the engine's feedback service,
 * which is the service FeedBackViewHolder listens on, and the enclosing sheet is dismissed.
 * Lifecycle callbacks pass pause, resume and destroy to the web view, and onDestroy unsubscribes
 * with the stored subscriber.
 */
package com.alibaba.dingtalk.flashminutes.detail.words.feedback

import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import com.alibaba.android.dingtalkbase.iconfont.IconFontTextView
import com.alibaba.android.dingtalkbase.mvp.core.BaseFragment
import com.alibaba.android.dingtalkui.widget.toast.DtToastTool
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesEngine
import com.alibaba.dingtalk.flashminutes.list.base.AbstractFixedThemeBottomSheetDialogContainerFragment
import com.alibaba.dingtalk.runtimebase.LightAppRuntimeReverseInterface
import com.alibaba.dingtalk.runtimebase.web.WebViewWrapper
import com.alibaba.fastjson.JSONObject
import com.alibaba.lightapp.runtime.IRuntimeEntry
import com.alibaba.lightapp.runtime.miniapp.channel.IUniSubscriber
import com.alibaba.lightapp.runtime.miniapp.channel.IUniqueChannel
import unnamed.ActivityUtils
import unnamed.FileNameParser
import unnamed.IdRes3
import unnamed.LayoutRes3
import unnamed.MainHandler2
import unnamed.StringRes2

class FlashMinutesFeedBackFragment : BaseFragment() {

    private var webView: WebViewWrapper? = null
    private var runtimeEntry: IRuntimeEntry? = null
    private var webContainer: FrameLayout? = null
    private var feedbackSubscriber: IUniSubscriber? = null
    private var feedbackBaseUrl = "https://minutes.example/app/mob/user-feedback?"

    override fun getLayoutId(): Int {
        return LayoutRes3.flash_minutes_fragment_feedback_layout
    }

    override fun initViews() {
        webContainer = contentView.findViewById(IdRes3.container)
        val title = contentView.findViewById<TextView>(IdRes3.title)
        title.text = getString(StringRes2.dt_flash_minutes_feedback_title)
        val iconLayout = contentView.findViewById<IconFontTextView>(IdRes3.iv_arrow)
        iconLayout.setOnClickListener { dismiss() }
        runtimeEntry =
            LightAppRuntimeReverseInterface.getInterfaceImpl().createRuntimeEntry(context)
        webView = runtimeEntry?.webViewWrapper
        //配置web
        configureWebSettings()
        // If no web view is available, nothing is loaded and no event subscription is made.
        if (webView == null) {
            return
        }
        //加载url
        val url = buildFeedbackUrl()
        webView?.loadUrl(url)
        webContainer?.addView(webView)
        subscribeEvents("submitFeedback")
    }

    private fun buildFeedbackUrl(): String {
        // A missing "score" key gives 0, but if there are no arguments at all the value is null
        // and "null" is appended. Null task or creator ids are also appended as "null". Example:
        // task T, creator U, score 4 appends "taskId=T&creator=U&score=4" to the base.
        val score = arguments?.getInt("score", 0)
        return StringBuilder(50)
            .append(feedbackBaseUrl)
            .append("taskId=")
            .append(FlashMinutesEngine.getInstance().flashMinutes?.uniqueInfo?.taskId)
            .append("&creator=")
            .append(FlashMinutesEngine.getInstance().flashMinutes?.uniqueInfo?.creatorUid)
            .append("&score=")
            .append(score)
            .toString()
    }


    override fun onDestroy() {
        webView?.handleDestroy()
        webView?.release()
        webView?.destroy(true)
        runtimeEntry?.handleDestroy()
        webView = null
        runtimeEntry = null
        // This must run before the field is cleared, because unsubscribeEvents passes the stored
        // subscriber.
        unsubscribeEvents("submitFeedback")
        feedbackSubscriber = null
        super.onDestroy()

    }

    override fun onDestroyView() {
        webContainer?.apply {
            // Detaches the web view from the container that is being torn down. The web view
            // itself is destroyed later, in onDestroy.
            webView?.let { removeView(it) }
        }
        webContainer = null
        contentView = null
        contentContainer = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        webView?.handlePause()
    }

    override fun onResume() {
        super.onResume()
        webView?.handleResume()
    }


    fun dismiss() {
        (parentFragment as? AbstractFixedThemeBottomSheetDialogContainerFragment)?.dismissDialogFragment()
    }

    override fun isActive(): Boolean {
        return ActivityUtils.isActivityAlive(activity)
    }

    private fun configureWebSettings() {
        webView?.setting?.apply {
            setJavaScriptEnabled(true)
            setSaveFormData(true)
            setAllowContentAccess(true)
            setAllowFileAccess(true)
            setSupportZoom(true)
            setDisplayZoomControls(false)
        }
    }

    private fun subscribeEvents(type: String): IUniqueChannel? {
        // This local shadows the field. The apply block below also stores it in the field so
        // unsubscribeEvents can pass the same instance.
        val feedbackSubscriber = object : IUniSubscriber {
            override fun handleEvent(
                source: String?,
                eventName: String?,
                enabled: Boolean,
                extra: String?,
                data: JSONObject?
            ) {
                // Posted to the main handler so the toast, the service notification and dismiss
                // run there.
                MainHandler2.getHandler().post(Runnable
                {
                    if (eventName == "submitFeedback") {
                        val error: String? = data?.getString("error")
                        // A non-empty error shows a toast and keeps the sheet open without
                        // notifying the service.
                        if (error != null && error.length > 0) {
                            DtToastTool.show(data?.getString("error"), Toast.LENGTH_SHORT)
                            return@Runnable
                        }
                        val score = data?.getString("score")
                        val scoreTxt = data?.getString("scoreText")
                        FlashMinutesEngine.getInstance().flashMinutes?.feedBackService
                            ?.notifyFeedBackResult(score?.let { FileNameParser.parseIntOrNull(it) }, scoreTxt)
                        dismiss()
                    }
                })

            }
        }.apply { this@FlashMinutesFeedBackFragment.feedbackSubscriber = this }
        val uniqueChannel = LightAppRuntimeReverseInterface.getInterfaceImpl()
            .getUniqueChannel("flashminutes-feedback")
        // If the runtime returns no channel, no subscription is made and null is returned.
        uniqueChannel?.subscribe(type, false, feedbackSubscriber)
        return uniqueChannel
    }

    private fun unsubscribeEvents(type: String) {
        val uniqueChannel = LightAppRuntimeReverseInterface.getInterfaceImpl()
            .getUniqueChannel("flashminutes-feedback")
        uniqueChannel?.unsubscribe(type, feedbackSubscriber)

    }


}
