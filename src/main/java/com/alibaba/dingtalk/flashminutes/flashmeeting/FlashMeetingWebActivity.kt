package com.alibaba.dingtalk.flashminutes.flashmeeting

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.alibaba.android.dingtalkui.activity.BaseUIActivity
import com.alibaba.dingtalk.flashminiutesinterface.FlashMinutesInterface
import com.alibaba.dingtalk.runtimebase.web.WebViewWrapper
import org.json.JSONObject

/**
 * The meeting's web page as the app's web container (not in this build) shows it: the page at the
 * intent's "url" in the web runtime's view, the module's native bottom bar under it, and the page's
 * bottom-bar JS calls (through the secure bridge: the call's name and its data, with the
 * "callbackId" that the answer goes back under) handed to the module.
 */
class FlashMeetingWebActivity : BaseUIActivity<Any>() {
    private lateinit var content: LinearLayout
    private lateinit var webView: WebViewWrapper

    override fun getContentId(): Int = content.id

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        content = LinearLayout(this)
        content.id = View.generateViewId()
        content.orientation = LinearLayout.VERTICAL
        webView = WebViewWrapper(this)
        content.addView(webView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        setContentView(content)
        webView.getSetting().setJavaScriptEnabled(true)
        webView.addSecureJavascriptInterface({ api, data -> callBottomBar(api, data); "" }, WebViewWrapper.BRIDGE_NAME)
        val url = intent.getStringExtra("url").orEmpty()
        webView.loadUrl(url)
        FlashMinutesInterface.getInstance().attachMeetingBottomContainer(this, url, webView)
    }

    private fun callBottomBar(api: String, data: JSONObject) {
        val callbackId = data.optString("callbackId")
        val callback = object : FlashMinutesInterface.JSAPIAsyncCallback {
            override fun onResult(result: FlashMinutesInterface.JSAPIResult) {
                val answer = JSONObject().put("success", result.success).put("errorMsg", result.errorMsg).put("data", result.data)
                runOnUiThread { webView.callJsHandler(api, answer.toString(), callbackId) }
            }
        }
        val module = FlashMinutesInterface.getInstance()
        val visible = data.optBoolean("visible", true)
        when (api) {
            "getBottomBarState" -> module.getBottomBarState(this, visible, data, callback)
            "updateBottomBar" -> module.updateBottomBar(this, visible, data, callback)
            "sendBottomBarEvent" -> module.sendBottomBarEvent(this, data.optBoolean("sortRight"), data, callback)
            "hideBottomBarPanel" -> module.hideBottomBarPanel(this, visible, data, callback)
            "showBottomBarPanel" -> module.showBottomBarPanel(this, visible, data, callback)
            "setBottomBarItems" -> module.setBottomBarItems(this, visible, data, callback)
            "resetBottomBar" -> module.resetBottomBar(this, visible, data, callback)
        }
    }

    override fun onDestroy() {
        FlashMinutesInterface.getInstance().detachMeetingBottomContainer(this)
        webView.handleDestroy()
        super.onDestroy()
    }
}
