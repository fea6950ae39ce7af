package com.alibaba.dingtalk.flashminutes.flashmeeting

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.dingtalk.flashminiutesinterface.FlashMinutesInterface
import com.alibaba.dingtalk.runtimebase.web.WebViewWrapper
import org.json.JSONArray
import org.json.JSONObject

/**
 * The native bar under the meeting web page: a row of items that the page sets, and a panel above
 * it that the page shows or hides. A tap on an item (or an event the page sends for it) is handed
 * back to the page through its JS handler "onBottomBarItemClick".
 */
class FlashMeetingBottomContainer(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val panel = FrameLayout(context)
    private val bar = LinearLayout(context)
    private var items = JSONArray()
    private var session: WebViewWrapper? = null

    init {
        orientation = VERTICAL
        panel.visibility = View.GONE
        bar.orientation = HORIZONTAL
        bar.gravity = Gravity.CENTER
        addView(panel, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(bar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun attach(activity: Activity, session: WebViewWrapper) {
        this.session = session
    }

    fun detach() {
        session = null
    }

    /** Answers the bar's state: whether it and its panel show, and its items. */
    fun getState(callback: FlashMinutesInterface.JSAPIAsyncCallback) {
        val state = JSONObject()
        state.put("visible", visibility == View.VISIBLE)
        state.put("panelVisible", panel.visibility == View.VISIBLE)
        state.put("items", items)
        reply(callback, null, state)
    }

    /** Shows or hides the bar ("visible"), and takes new items when the data names them. */
    fun update(data: JSONObject?, callback: FlashMinutesInterface.JSAPIAsyncCallback?) {
        if (data != null && data.has("visible")) {
            visibility = if (data.optBoolean("visible", true)) View.VISIBLE else View.GONE
        }
        data?.optJSONArray("items")?.let { bindItems(it) }
        reply(callback, null)
    }

    /** The page's event for one item ("id"), handled as a tap on it. */
    fun sendEvent(data: JSONObject?, callback: FlashMinutesInterface.JSAPIAsyncCallback?) {
        val id = data?.optString("id").orEmpty()
        val index = (0 until items.length()).firstOrNull { items.optJSONObject(it)?.optString("id") == id }
        if (index == null) {
            reply(callback, "no item $id")
            return
        }
        bar.getChildAt(index).performClick()
        reply(callback, null)
    }

    fun hidePanel(data: JSONObject?, callback: FlashMinutesInterface.JSAPIAsyncCallback?) {
        panel.visibility = View.GONE
        reply(callback, null)
    }

    fun showPanel(data: JSONObject?, callback: FlashMinutesInterface.JSAPIAsyncCallback?) {
        panel.visibility = View.VISIBLE
        reply(callback, null)
    }

    /** Takes the items ("items": each with its "id" and "title"); without them the call fails. */
    fun setItems(data: JSONObject?, callback: FlashMinutesInterface.JSAPIAsyncCallback?) {
        val list = data?.optJSONArray("items")
        if (list == null) {
            reply(callback, "no items")
            return
        }
        bindItems(list)
        reply(callback, null)
    }

    /** Back to an empty, showing bar with its panel hidden. */
    fun reset(data: JSONObject?, callback: FlashMinutesInterface.JSAPIAsyncCallback?) {
        bindItems(JSONArray())
        panel.visibility = View.GONE
        visibility = View.VISIBLE
        reply(callback, null)
    }

    private fun bindItems(list: JSONArray) {
        items = list
        bar.removeAllViews()
        for (i in 0 until list.length()) {
            val item = list.optJSONObject(i) ?: JSONObject()
            val view = TextView(context)
            view.text = item.optString("title")
            view.gravity = Gravity.CENTER
            view.setPadding(24, 24, 24, 24)
            view.setOnClickListener {
                session?.callJsHandler("onBottomBarItemClick", JSONObject().put("id", item.optString("id")).toString(), null)
            }
            bar.addView(view, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    private fun reply(callback: FlashMinutesInterface.JSAPIAsyncCallback?, errorMsg: String?, data: JSONObject? = null) {
        val result = FlashMinutesInterface.JSAPIResult()
        result.success = errorMsg == null
        result.errorMsg = errorMsg
        result.data = data
        callback?.onResult(result)
    }
}
