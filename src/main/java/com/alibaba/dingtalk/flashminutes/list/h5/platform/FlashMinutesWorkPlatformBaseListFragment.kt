/*
 * Base for workplace list screens that host an H5 list page inside a web view. initViews creates
 * the runtime entry and gets the URL and web view from the subclass. Only when a web view exists
 * does it subscribe to "flashminutes-list" channel events, apply settings, register a local
 * broadcast receiver, call setupViews and loadData, and move the web view into the content
 * container. Events from the page reach one shared subscriber, which opens a detail screen, shows
 * a one-time guide or logs a click. Local broadcasts about detail changes and offline minutes are
 * forwarded onto the channels. onDestroy undoes all of this.
 */
package com.alibaba.dingtalk.flashminutes.list.h5.platform

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alibaba.android.dingtalkbase.mvp.core.BaseFragment
import com.alibaba.dingtalk.flashminiutesinterface.FlashMinutesInterface
import com.alibaba.dingtalk.flashminutes.list.guide.FlashMinutesListGuideBottomContainerFragment
import com.alibaba.dingtalk.runtimebase.LightAppRuntimeReverseInterface
import com.alibaba.dingtalk.runtimebase.web.WebViewWrapper
import com.alibaba.doraemon.impl.statistics.ut.DoraemonUT
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alibaba.lightapp.runtime.IRuntimeEntry
import com.alibaba.lightapp.runtime.miniapp.channel.IUniSubscriber
import com.alibaba.lightapp.runtime.miniapp.channel.IUniqueChannel
import unnamed.ActivityUtils
import unnamed.IdRes3
import unnamed.LayoutRes3
import unnamed.MainHandler2
import unnamed.PreferenceStore
import unnamed.StringUtils4

/**
 * 工作台-闪记列表基类
 */
abstract class FlashMinutesWorkPlatformBaseListFragment : BaseFragment() {

    companion object

    /**
     * These names are used both to subscribe and to match in handleEvent, so they must equal the
     * event names the page publishes.
     */
    private val viewDetailEvent = "viewDetail"
    private val loadFinishedEvent = "loadFinished"
    private val listContainerEvent = "listContainer"

    /**
     * This may come from the subclass's cache, yet onDestroy always releases and destroys it.
     */
    private var webViewWrapper: WebViewWrapper? = null
    private var contentContainer: FrameLayout? = null
    private var runtimeEntry: IRuntimeEntry? = null
    /**
     * Created lazily by the first subscribeEvent call and shared by every subscribed event.
     * Unsubscribing passes this same instance, so onDestroy clears it only after all unsubscribes.
     */
    private var subscriber: IUniSubscriber? = null
    private var receiver: BroadcastReceiver? = null

    // 获取Layout
    override fun getLayoutId(): Int {
        return LayoutRes3.flash_minutes_work_platform_fragment_layout
    }

    // 初始化View
    override fun initViews() {
        contentContainer = mFragmentView.findViewById(IdRes3.content_container)
        // The runtime entry is created before createWebView because a subclass may take its web
        // view from it.
        runtimeEntry = LightAppRuntimeReverseInterface.getInterfaceImpl().createRuntimeEntry(context)
        val url = getUrl()
        webViewWrapper = if (url != null) createWebView(url) else null
        // With no URL or no web view, subscriptions, the receiver, setupViews and loadData are all
        // skipped, and the container stays empty.
        if (webViewWrapper == null) {
            return
        }

        subscribeEvent(viewDetailEvent)
        subscribeEvent("utClick")
        subscribeEvent(loadFinishedEvent)

        configureWebSettings()

        registerReceiver()
        setupViews()
        loadData()

        // Android throws when adding a view that already has a parent. A reused web view may still
        // be attached elsewhere, so it is detached first.
        val parent = webViewWrapper?.parent
        if (parent is ViewGroup) {
            parent.removeView(webViewWrapper)
        }
        contentContainer?.addView(webViewWrapper)
    }

    override fun onDestroy() {
        unregisterReceiver()
        unsubscribeEvent(viewDetailEvent)
        unsubscribeEvent("utClick")
        unsubscribeEvent(loadFinishedEvent)
        subscriber = null
        // Teardown is wrapped so that a failure while releasing the web view or runtime still lets
        // super.onDestroy run.
        try {
            webViewWrapper?.release()
            webViewWrapper?.destroy(true)
            destroyRuntime()
            runtimeEntry = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Only the view tree is cleared here. The web view itself lives until onDestroy, so a
        // recreated view can add it again.
        contentContainer?.removeView(webViewWrapper)
        contentContainer = null
        mContentView = null
        mFragmentView = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        webViewWrapper?.handlePause()
    }

    override fun onResume() {
        super.onResume()
        webViewWrapper?.handleResume()
    }

    override fun isActive(): Boolean {
        return ActivityUtils.isActivityAlive(activity)
    }

    fun subscribeEvent(eventName: String): IUniqueChannel? {
        if (subscriber == null) {
            subscriber = object : IUniSubscriber {
                override fun handleEvent(event: String?, name: String, visible: Boolean, operator: String?, data: JSONObject?) {
                    // Each event's handling is posted to the main handler, so dismissal,
                    // navigation and showing the dialog run on the main thread whatever thread
                    // delivers the event.
                    MainHandler2.getHandler().post(object : Runnable {
                        override fun run() {
                            if (name == viewDetailEvent) {
                                if (data != null) {
                                    // The sheet is dismissed before navigating. If the fragment
                                    // has lost its context by then, the detail screen is not
                                    // opened. "offline" items pass four string fields; all other
                                    // items open by uuid with "2".
                                    dismiss()
                                    if ("offline" == data.getString("type")) {
                                        val params = mutableMapOf<String, String>()
                                        params["status"] = data.getString("status")
                                        params["taskId"] = data.getString("taskId")
                                        params["title"] = data.getString("title")
                                        params["creator"] = data.getString("creator")
                                        val context: Context = context ?: return
                                        FlashMinutesInterface.getInstance().openOfflineMinutesDetail(context, params)
                                    } else {
                                        val uuid = data.getString("uuid")
                                        val context: Context = context ?: return
                                        FlashMinutesInterface.getInstance().openFlashMinutesDetail(context, uuid, "2")
                                    }
                                }
                            } else if (name == loadFinishedEvent) {
                                // Nothing runs once the fragment is no longer added, so the guide
                                // is not shown over a dead screen.
                                if (!isAdded) {
                                    return
                                }
                                publishEvent(listContainerEvent)

                                // The flag is set right after the first finished load, even when
                                // there is no activity to show the guide. The guide therefore
                                // appears at most once.
                                if (!PreferenceStore.getBoolean("pref_key_flash_minutes_guide", false)) {
                                    activity?.let {
                                        val fm = it.supportFragmentManager
                                        FlashMinutesListGuideBottomContainerFragment().show(fm, "FlashMinutesListGuideBottomContainerFragment")
                                    }
                                    PreferenceStore.putBoolean("pref_key_flash_minutes_guide", true)
                                }
                            } else if (name == "utClick") {
                                val ctrlName: String? = data?.getString("ctrlName")
                                val args: String? = data?.getString("args")
                                // Clicks with an empty ctrlName are dropped, and nothing is logged
                                // when args is null.
                                if (StringUtils4.isEmpty(ctrlName)) {
                                    return
                                }
                                if (args != null) {
                                    val parse = JSON.parse(args)
                                    // If args does not parse to a map, params is null and the
                                    // click is logged without parameters.
                                    val params = parse as? MutableMap<String, String>
                                    DoraemonUT.ctrlClicked(ctrlName, params)
                                }
                            }
                        }
                    })
                }
            }
        }
        // The channel is looked up on every call. If it is null, nothing is subscribed and null is
        // returned.
        val runtimeInstance = LightAppRuntimeReverseInterface.getInterfaceImpl().getUniqueChannel("flashminutes-list")
        runtimeInstance?.subscribe(eventName, true, subscriber)
        return runtimeInstance
    }

    fun unsubscribeEvent(eventName: String) {
        val instance = LightAppRuntimeReverseInterface.getInterfaceImpl().getUniqueChannel("flashminutes-list")
        instance?.unsubscribe(eventName, subscriber)
    }

    fun publishEvent(eventName: String) {
        val instance = LightAppRuntimeReverseInterface.getInterfaceImpl().getUniqueChannel("flashminutes-list")
        instance?.publish(eventName, true, JSONObject())
    }

    /**
     * Offline events go to their own channel and carry a payload, unlike publishEvent, which
     * always sends an empty object.
     */
    fun publishOfflineEvent(eventName: String, jSONObject: JSONObject) {
        val instance: IUniqueChannel? = LightAppRuntimeReverseInterface.getInterfaceImpl().getUniqueChannel("offlineminutes-list")
        instance?.publish(eventName, true, jSONObject)
    }

    fun registerReceiver() {
        val params = IntentFilter()
        params.addAction("com.flash.minutes.detail.delete")
        params.addAction("com.flash.minutes.detail.rename")
        params.addAction("com.offline.minutes.create.success")
        params.addAction("com.offline.minutes.end.success")
        params.addAction("com.offline.minutes.update.title.success")
        // Detail deletes and renames refresh the flash list. Offline create and end notify only
        // the offline channel. A title update refreshes both lists.
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val action: String? = intent?.getAction()
                if (action == "com.flash.minutes.detail.delete" ||
                        action == "com.flash.minutes.detail.rename") {
                    publishEvent("reloadData")
                } else if (action == "com.offline.minutes.create.success") {
                    publishOfflineEvent("create", buildIntentParams(intent))
                } else if (action == "com.offline.minutes.end.success") {
                    publishOfflineEvent("end", buildIntentParams(intent))
                } else if (action == "com.offline.minutes.update.title.success") {
                    publishEvent("reloadData")
                    publishOfflineEvent("reloadData", buildIntentParams(intent))
                }
            }
        }
        val activity: FragmentActivity? = activity
        if (activity != null) {
            // The receiver is registered only while attached to an activity, and
            // unregisterReceiver repeats that check.
            LocalBroadcastManager.getInstance(activity).registerReceiver(receiver!!, params)
        }
    }

    /**
     * A missing intent or extra leaves that key with a null value rather than omitting it.
     */
    private fun buildIntentParams(intent: Intent?): JSONObject {
        val params = JSONObject()
        params.put("taskId", intent?.getStringExtra("taskId"))
        params.put("bizType", intent?.getStringExtra("bizType"))
        params.put("bizOrder", intent?.getStringExtra("bizOrder"))
        return params
    }

    fun unregisterReceiver() {
        val activity: FragmentActivity? = activity
        if (activity != null && receiver != null) {
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(receiver!!)
        }
    }

    /**
     * Settings are applied after createWebView, so a reused cached web view has them applied
     * again.
     */
    fun configureWebSettings() {
        val settings = webViewWrapper?.getSetting()
        if (settings != null) {
            settings.setJavaScriptEnabled(true)
            settings.setSaveFormData(true)
            settings.setSavePassword(false)
            settings.setAllowContentAccess(true)
            settings.setAllowFileAccess(true)
            settings.setSupportZoom(true)
            settings.setDisplayZoomControls(false)
        }
    }

    /**
     * This only swaps the reference. The previous web view is not detached or released here.
     */
    fun setWebViewWrapper(webViewWrapper: WebViewWrapper?) {
        this.webViewWrapper = webViewWrapper
    }

    fun getWebViewWrapper(): WebViewWrapper? {
        return webViewWrapper
    }

    fun getRuntimeEntry(): IRuntimeEntry? {
        return runtimeEntry
    }

    /**
     * Hooks are called in this order: getUrl, then createWebView, then setupViews and loadData.
     * destroyRuntime runs during onDestroy, and dismiss runs when a viewDetail event arrives.
     */
    abstract fun getUrl(): String?

    abstract fun loadData()

    abstract fun destroyRuntime()

    abstract fun createWebView(url: String): WebViewWrapper?

    abstract fun setupViews()

    abstract fun dismiss()

}
