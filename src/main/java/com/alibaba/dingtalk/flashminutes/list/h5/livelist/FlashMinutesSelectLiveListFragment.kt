/*
 * Hosts a web page for selecting a live session and reacts to the messages it posts on the
 * "flashminutes-select-live" channel. initViews creates a runtime entry, adds its web view to the
 * content frame and loads the select page, adding the corp id when one is known. Subscriptions to
 * "selectFinish" and "utClick" start in onActivityCreated. They end in onDestroy, which also tears
 * down the web view and the runtime entry. handleEvent turns utClick into a click statistic. It
 * turns selectFinish into either an error toast, or a local broadcast followed by closing the
 * activity.
 */
package com.alibaba.dingtalk.flashminutes.list.h5.livelist

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alibaba.android.dingtalkbase.mvp.core.BaseFragment
import com.alibaba.android.dingtalkui.widget.toast.DtToastTool
import com.alibaba.dingtalk.flashminutes.engine.portal.impl.FlashMinutesPortalDataService
import com.alibaba.dingtalk.runtimebase.LightAppRuntimeReverseInterface
import com.alibaba.dingtalk.runtimebase.web.WebViewWrapper
import com.alibaba.doraemon.impl.statistics.ut.DoraemonUT
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alibaba.lightapp.runtime.IRuntimeEntry
import com.alibaba.lightapp.runtime.miniapp.channel.IUniSubscriber
import com.alibaba.lightapp.runtime.miniapp.channel.IUniqueChannel
import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange
import unnamed.ActivityUtils
import unnamed.IdRes3
import unnamed.LayoutRes3
import unnamed.StringUtils4

class FlashMinutesSelectLiveListFragment : BaseFragment(), IUniSubscriber {
    /**
     * Created in initViews and left null when creation fails; the null-safe calls in onDestroy
     * then skip it.
     */
    var runtimeEntry: IRuntimeEntry? = null

    /**
     * Null when the runtime entry has no web view. In that case nothing is added to the layout and
     * no page loads.
     */
    var webView: WebViewWrapper? = null

    override fun isActive(): Boolean {
        if (AndroidInstantRuntime.support(`$ipChange`, "1873465722")) {
            return `$ipChange`!!.`ipc$dispatch`("1873465722", arrayOf<Any?>(this)) as Boolean
        }
        return ActivityUtils.isValid(getActivity())
    }

    override fun getLayoutId(): Int {
        if (AndroidInstantRuntime.support(`$ipChange`, "1304978364")) {
            return `$ipChange`!!.`ipc$dispatch`("1304978364", arrayOf<Any?>(this)) as Int
        }
        return LayoutRes3.flash_minutes_fragment_select_live_list_layout
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        if (AndroidInstantRuntime.support(`$ipChange`, "-1870207478")) {
            `$ipChange`!!.`ipc$dispatch`("-1870207478", arrayOf<Any?>(this, savedInstanceState))
            return
        }
        super.onActivityCreated(savedInstanceState)
        // Subscribing here lets channel events reach handleEvent. Each subscribe looks up the
        // channel again by name.
        subscribeEvent("selectFinish")
        subscribeEvent("utClick")
    }

    override fun onDestroy() {
        if (AndroidInstantRuntime.support(`$ipChange`, "-1465343543")) {
            `$ipChange`!!.`ipc$dispatch`("-1465343543", arrayOf<Any?>(this))
            return
        }
        unsubscribeEvent("selectFinish")
        unsubscribeEvent("utClick")
        // The web view is torn down in this order, before the runtime entry that supplied it is
        // destroyed and before super.onDestroy.
        webView?.beforeDestroy()
        webView?.release(true)
        webView?.handleDestroy()
        runtimeEntry?.handleDestroy()
        super.onDestroy()
    }

    override fun initViews() {
        if (AndroidInstantRuntime.support(`$ipChange`, "-1912296072")) {
            `$ipChange`!!.`ipc$dispatch`("-1912296072", arrayOf<Any?>(this))
            return
        }
        val interfaceImpl = LightAppRuntimeReverseInterface.getInterfaceImpl()
        runtimeEntry = interfaceImpl.createRuntimeEntry(application)
        // If either piece is missing, setup ends early and the content frame stays empty.
        if (runtimeEntry == null) {
            return
        }
        if (runtimeEntry!!.webViewWrapper == null) {
            return
        }
        webView = runtimeEntry!!.webViewWrapper as WebViewWrapper?
        (rootView.findViewById<View>(IdRes3.content) as FrameLayout).addView(webView)
        val shareableCorpId = FlashMinutesPortalDataService.Companion.getInstance().getCorpId()
        // Example: corp id "abc" loads the select-live URL with ?corpId=abc. An empty corp id
        // loads the same URL with no query.
        if (!StringUtils4.isEmpty(shareableCorpId)) {
            webView?.loadUrl(
                String.format(
                    "https://minutes-app.example/app/select-live?corpId=%s",
                    shareableCorpId
                )
            )
        } else {
            webView?.loadUrl("https://minutes-app.example/app/select-live")
        }
    }

    override fun handleEvent(
        channel: String?,
        topic: String?,
        keepalive: Boolean,
        pluginName: String?,
        params: JSONObject?
    ) {
        if (AndroidInstantRuntime.support(`$ipChange`, "1627005592")) {
            `$ipChange`!!.`ipc$dispatch`(
                "1627005592",
                arrayOf<Any?>(this, channel, topic, keepalive, pluginName, params)
            )
            return
        }
        if (topic == null) {
            return
        }
        // Topics are matched on hashCode first and then compared for equality, so a different
        // topic with the same hash falls through. Unknown topics are ignored.
        when (topic.hashCode()) {
            -150072791 -> if (topic == "utClick") {
                val ctrl = params?.getString("ctrlName")
                val args = params?.getString("args")
                // Without a control name nothing is recorded, and missing args means no statistic
                // is sent. If args parses to something other than a map, ctrlClicked receives null
                // parameters.
                if (StringUtils4.isEmpty(ctrl)) {
                    return
                }
                if (args != null) {
                    DoraemonUT.ctrlClicked(
                        ctrl,
                        JSON.parse(args) as? MutableMap<String, String>
                    )
                }
            }
            1658388655 -> if (topic == "selectFinish") {
                // A non-empty error string is shown as a short toast and the screen stays open.
                if (params != null && !params.getString("error").isNullOrEmpty()) {
                    DtToastTool.show(params.getString("error"), Toast.LENGTH_SHORT)
                    return
                }
                // Success sends the create_live broadcast through LocalBroadcastManager, which
                // only reaches receivers in this process, then finishes the activity. The
                // broadcast is skipped without a context, but finish still runs whenever there is
                // an activity.
                context?.let {
                    LocalBroadcastManager.getInstance(it)
                        .sendBroadcast(Intent("com.flash.minutes.create_live"))
                }
                activity?.finish()
            }
        }
    }

    /**
     * Returns the channel, but both callers here ignore it. If the lookup returns null, the
     * subscription is skipped without any notice.
     */
    fun subscribeEvent(topic: String?): IUniqueChannel? {
        if (AndroidInstantRuntime.support(`$ipChange`, "614999818")) {
            return `$ipChange`!!.`ipc$dispatch`("614999818", arrayOf<Any?>(this, topic)) as IUniqueChannel?
        }
        val channel: IUniqueChannel? = LightAppRuntimeReverseInterface.getInterfaceImpl()
            .getUniqueChannel("flashminutes-select-live")
        channel?.subscribe(topic, true, this)
        return channel
    }

    fun unsubscribeEvent(topic: String?) {
        if (AndroidInstantRuntime.support(`$ipChange`, "-543754850")) {
            `$ipChange`!!.`ipc$dispatch`("-543754850", arrayOf<Any?>(this, topic))
            return
        }
        val channel: IUniqueChannel? = LightAppRuntimeReverseInterface.getInterfaceImpl()
            .getUniqueChannel("flashminutes-select-live")
        // Uses the same named channel as subscribeEvent, so the two names must match for the
        // unsubscribe to reach the earlier subscription.
        channel?.unsubscribe(topic, this)
    }

    companion object {
        // Hot-patch hook, checked at the start of each method.
        @Transient
        private var `$ipChange`: IpChange? = null
    }
}
