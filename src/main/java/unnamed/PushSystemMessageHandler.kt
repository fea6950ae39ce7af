/*
 * Routes push notifications to UI callbacks given to the constructor. handleMessage accepts types
 * 3, 7 and 8, plus 9 and 10 when their flags are set. Type 10 goes to handleAttributes. Type 9
 * becomes a chain dialog keyed by integer. Types 3, 7 and 8 show a dialog, popup or toast. A shown
 * message id is kept in a set that is stored under "notified_msg_ids" through the map callbacks,
 * so a repeated id is skipped. A "closeConfCountdown" attribute can then start a countdown. Each
 * callback except the map pair is optional and is skipped when null.
 */
package unnamed

import org.json.JSONException
import org.json.JSONObject

class PushSystemMessageHandler(
        private val mapPutter: (String, Any?) -> Unit,
        private val mapGetter: (String) -> Any?,
        private val supportSystemMessage: Boolean,
        private val startCountDown: ((Long) -> Unit)?,
        private val showDialog: ((String) -> Boolean)?,
        private val showPopup: ((String) -> Boolean)?,
        private val showToast: ((String) -> Unit)?,
        private val trace: ((String, String) -> Unit)?,
        private val runtimeCheck: ((Boolean, String) -> Unit)?,
        private val chainDialogPushHandleEnabled: Boolean,
        private val isInBackground: (() -> Boolean)?,
        private val isScreenCasting: (() -> Boolean)?,
        private val disableNonHostCountDownDialog: Boolean,
        private val isSelfHost: (() -> Boolean)?,
        private val bringBackToFront: (() -> Any)?,
        private val showChainDialog: ((Map<Int, JSONObject>) -> Boolean)?
) {
    fun handleMessage(pushMsg: PushMessage?) {
        if (pushMsg == null || !isHandledType(pushMsg)) return
        val msg = pushMsg.msg
        // An empty body is dropped before anything is traced.
        if (msg == null || msg.length == 0) return
        trace?.invoke("PushSystemMessageHandler", "TYPE_PUSH_NOTIFICATION")
        val type = pushMsg.type
        // Type 10 skips JSON parsing here because handleAttributes parses the raw text itself.
        if (supportSystemMessage && type == 10) {
            handleAttributes(pushMsg.msg)
            return
        }
        val message: JSONObject
        // Malformed JSON ends handling. Nothing is shown and no countdown starts.
        message = try {
            JSONObject(msg)
        } catch (e: JSONException) {
            trace?.invoke("PushSystemMessageHandler", "show JSONException: " + e.message)
            return
        }
        var ignoreFatigueControl = false
        var msgId: String? = null
        var attributes: JSONObject? = null
        try {
            attributes = message.optJSONObject("attributes")
            // Only the exact string "1" turns fatigue control off. A missing attributes object
            // leaves it on.
            ignoreFatigueControl = "1" == attributes?.optString("ignoreFatigueControl")
            // optString gives "" for a missing msgId, which turns the duplicate check off later.
            msgId = message.optString("msgId")
        } catch (e: JSONException) {
            trace?.invoke("PushSystemMessageHandler", "show JSONException: " + e.message)
        }
        if (chainDialogPushHandleEnabled && type == 9) {
            val popUps = message.optJSONObject("popUps")
            val dialogMap = if (popUps == null) {
                null
            } else {
                // Only entries keyed by an integer are kept
                val jsonObjectMap: Map<String, JSONObject>? = try {
                        parseJsonObjects(popUps).filter { (key, _) ->
                            key.toIntOrNull() != null
                        }
                } catch (e: JSONException) {
                    null
                }
                jsonObjectMap?.mapKeys { (key, _) -> key.toInt() }
            }
            // This is null when "popUps" is absent or holds a value that is not an object. An
            // empty map still reaches showChainDialog.
            if (dialogMap == null) {
                trace?.invoke("PushSystemMessageHandler", "invalid data for chain dialogs, " + pushMsg.msg)
                return
            }
            // The app is brought to the front only when both checks are supplied and both return
            // true. This happens before the dialog is shown.
            if (isScreenCasting != null && isScreenCasting.invoke() && isInBackground != null && isInBackground.invoke()) {
                trace?.invoke("PushSystemMessageHandler", "screen casting in background, bring back to front, " + pushMsg.msg)
                bringBackToFront?.invoke()
            }
            showChainDialog?.invoke(dialogMap)
            return
        }
        // A missing set is created and passed to mapPutter before any id is added to it.
        @Suppress("UNCHECKED_CAST")
        var msgSet = mapGetter.invoke("notified_msg_ids") as MutableSet<Any?>?
        if (msgSet == null) {
            msgSet = HashSet()
            mapPutter.invoke("notified_msg_ids", msgSet)
        }
        var terminateTimes: Long = 0
        if (disableNonHostCountDownDialog && attributes != null) {
            try {
                // A missing key gives "", which parseLong rejects, so terminateTimes stays 0.
                val s = attributes.optString("closeConfCountdown")
                terminateTimes = java.lang.Long.parseLong(s)
            } catch (e: NumberFormatException) {
                trace?.invoke("PushSystemMessageHandler", "get terminateTimes exception: " + e.message)
            }
        }
        // A message with a msgId is shown only once, unless fatigue control is ignored
        val checkDuplicate = !ignoreFatigueControl && msgId != null && msgId.isNotEmpty()
        // When checkDuplicate is false, the message is shown on every push. When it is true, the
        // message is shown only if its id is not yet in the set.
        if (!checkDuplicate || !msgSet.contains(msgId)) {
            val isMsgHandled = when (type) {
                3 -> when {
                    // A type 3 dialog is suppressed for non-hosts while a countdown is pending. An
                    // absent isSelfHost counts as non-host. For example, terminateTimes 30 with
                    // isSelfHost returning false gives false, and no dialog is shown.
                    disableNonHostCountDownDialog && terminateTimes > 0 && isSelfHost?.invoke() != true ->
                        false
                    else -> showDialog?.invoke(msg) ?: false
                }
                7 -> showPopup?.invoke(msg) ?: false
                // A toast shows only the "content" field, not the raw body. An empty content
                // counts as not handled.
                8 -> {
                    val content = message.optString("content")
                    if (content != null && content.isNotEmpty()) {
                        showToast?.invoke(content)
                        true
                    } else {
                        false
                    }
                }
                else -> {
                    runtimeCheck?.invoke(false, "Coding error")
                    false
                }
            }
            // An id is recorded only when a callback reported success. A suppressed or failed show
            // can therefore be retried by a later push with the same id.
            if (checkDuplicate && isMsgHandled) {
                msgSet.add(msgId)
            }
        }
        // Returning here means the attribute parsing below doesn't start the countdown a second
        // time.
        if (disableNonHostCountDownDialog && terminateTimes > 0) {
            startCountDown?.invoke(terminateTimes)
            return
        }
        // This runs even for a duplicate that wasn't shown. It starts the countdown for any value
        // that parses, including 0 or a negative number.
        if (attributes != null) {
            try {
                val s = attributes.optString("closeConfCountdown")
                val terminateTimesNumber = java.lang.Long.parseLong(s)
                startCountDown?.invoke(terminateTimesNumber)
            } catch (e: NumberFormatException) {
                trace?.invoke("PushSystemMessageHandler", "get terminateTimes exception: " + e.message)
            }
        }
    }

    /**
     * Handles only a top-level "type" of 1, and starts the countdown only for a positive value. A
     * missing systemAttributes returns silently. For example,
     * {"type":1,"systemAttributes":{"closeConfCountdown":"60"}} starts a 60 countdown.
     */
    fun handleAttributes(content: String?) {
        if (content == null) return
        try {
            val message = JSONObject(content)
            val type = message.optInt("type")
            val systemAttributes = message.optJSONObject("systemAttributes") ?: return
            if (type == 1) {
                val s = systemAttributes.optString("closeConfCountdown")
                val terminateTimes = java.lang.Long.parseLong(s)
                if (terminateTimes > 0) startCountDown?.invoke(terminateTimes)
            }
        } catch (e: JSONException) {
            trace?.invoke("PushSystemMessageHandler", "handleMessage JSONException: " + e.message)
        } catch (e: NumberFormatException) {
            trace?.invoke("PushSystemMessageHandler", "handleMessage NumberFormatException: " + e.message)
        }
    }

    fun isHandledType(pushMsg: PushMessage): Boolean {
        // Because && binds tighter than ||, types 9 and 10 pass only when their own flag is set.
        return pushMsg.type == 7 || pushMsg.type == 8 || pushMsg.type == 3 || chainDialogPushHandleEnabled && pushMsg.type == 9 || supportSystemMessage && pushMsg.type == 10
    }

    fun parseJsonObjects(jsonObject: JSONObject): Map<String, JSONObject> {
        val keys = jsonObject.keys()
        val map = mutableMapOf<String, JSONObject>()
        while (keys.hasNext()) {
            val key = keys.next()
            // getJSONObject throws JSONException for a value that is not an object, so one bad
            // entry fails the whole parse.
            val value = jsonObject.getJSONObject(key)
            map[key] = value
        }
        return map
    }
}
