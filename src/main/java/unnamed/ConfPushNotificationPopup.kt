/*
 * Shows an in-meeting push message, given as a JSON string with content, buttonName, schema and an
 * optional duration. When the push-remind feature is on, the message becomes a remind item shown
 * through the session's remind handler. Otherwise it becomes a tooltip bubble attached to the view
 * last registered with setAnchorView; the anchor is held weakly in the companion, so the tooltip
 * path shows nothing until a live anchor is set. Button taps on either path end in openScheme,
 * which forwards only dingtalk, http and https URIs to the router.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.net.Uri
import android.view.View
import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.android.teleconf.data.TeleRemindItem
import com.alibaba.android.teleconf.widget.guide.TeleNewerGuideController
import java.lang.ref.WeakReference
import kotlin.jvm.JvmStatic
import org.json.JSONException
import org.json.JSONObject

/**
 * 推送底部弹框组件 <br></br>
 */
class ConfPushNotificationPopup {

    companion object {

        /**
         * Weak so this companion does not keep the meeting view alive; only the tooltip path of
         * showPopup reads it, and a cleared or collected reference makes that path return false.
         */
        var anchorViewRef: WeakReference<View>? = null

        /** The view that the pop-ups anchor to (null: none, while the meeting page is away). */
        @JvmStatic
        fun setAnchorView(anchor: WeakReference<View>?) {
            anchorViewRef = anchor
        }

        fun openScheme(activity: Activity, scheme: String) {
            // Returns silently when the URI has no scheme or only a blank one; for example
            // "foo/bar" has no colon and so no scheme.
            val scheme1: String = Uri.parse(scheme).scheme?.trim()?.takeIf { it.isNotEmpty() } ?: return
            // Scheme names match without regard to case, so "HTTPS" passes.
            if (!isAppScheme(scheme1) && !isHttpScheme(scheme1)) {
                Logger3.log("ConfPushNotificationPopup", "url not valid")
                return
            }
            // The whole original string is handed to the router, not just the trimmed scheme.
            RouterUtils.from(activity).to(scheme)
        }

        /**
         * A null schema is ignored. The scheme opens on the top activity at tap time, not on the
         * activity given to showPopup.
         */
        private fun openSchemeFromTop(scheme: String?) {
            if (scheme != null) {
                // 使用最顶层 ACTIVITY
                openScheme(ActivityUtils.getTopActivity(), scheme)
            }
        }

        fun isAppScheme(scheme: String): Boolean {
            return "dingtalk".equals(scheme, ignoreCase = true) || isHttpScheme(scheme)
        }

        fun isHttpScheme(scheme: String): Boolean {
            return "http".equals(scheme, ignoreCase = true) || "https".equals(scheme, ignoreCase = true)
        }

        /**
         * 以 popup window 的方式进行展现 <br></br>
         *
         * @param message 自定义格式的文案消息体
         */
        @SuppressLint("WrongConstant")
        @JvmStatic
        fun showPopup(activity: Activity?, confSession: IConfSession?, message: String?): Boolean {
            Logger3.log("ConfPushNotificationPopup", "show: message = [" + message + "]")

            // The feature flag picks the path. The remind path needs confSession and ignores
            // activity and the anchor; the tooltip path needs activity and the anchor and ignores
            // confSession.
            if (FeatureControlHelper.isConfPushRemindEnabled()) {
                if (confSession == null) {
                    return false
                } else {
                    val json: JSONObject? = try {
                        // A null message becomes "", which fails to parse, so the method returns
                        // false.
                        JSONObject(message ?: "")
                    } catch (ex: JSONException) {
                        Logger3.log("ConfPushNotificationPopup", "show: exception = [" + ex.message + "]")

                        null
                    }
                    if (json == null) {
                        return false
                    } else {
                        // A missing content key gives null, and nothing is shown.
                        val content = json.opt("content") as String?
                        if (content == null) {
                            return false
                        } else {
                            val buttonName: String? = json.opt("buttonName") as String?
                            val schema: String? = json.opt("schema") as String?
                            var duration: Long = json.optLong("duration")
                            // optLong yields 0 when duration is absent or not numeric; that 0 is
                            // passed on as -1.
                            if (duration == 0L) {
                                duration = -1
                            }

                            val style: TeleRemindItem.Style

                            // BottomTip is chosen only when both buttonName and schema are
                            // non-empty. For example, {"content":"x","buttonName":"Join"} with no
                            // schema gives Snack.
                            if (!buttonName.isNullOrEmpty() && !schema.isNullOrEmpty()) {
                                style = TeleRemindItem.Style.BottomTip
                            } else {
                                style = TeleRemindItem.Style.Snack
                            }

                            // The action lambda captures schema and opens it only when tapped;
                            // whether the action is enabled comes from a second feature flag.
                            val item = TeleRemindItem.Builder().setContent(content).setButtonText(buttonName)
                                    .setAction({ openSchemeFromTop(schema) }, FeatureControlHelper.isRemindActionEnabled())
                                    .setStyle(style).setDuration(duration).setType(0).build()
                            // Returns false when no handler is found for the session; otherwise
                            // returns whatever the handler's show reports.
                            return TeleRemindHandler.instance.findHandler(confSession)?.show(item) ?: false
                        }
                    }
                }
            } else if (activity == null) {
                return false
            } else {
                // Null or empty messages are rejected before the anchor is read.
                if (message == null) {
                    return false
                } else if (message.length == 0) {
                    return false
                } else {
                    val anchorView: View? = anchorViewRef?.get()
                    if (anchorView != null) {
                        val json: JSONObject? = try {
                            JSONObject(message)
                        } catch (ex: JSONException) {
                            Logger3.log("ConfPushNotificationPopup", "show: exception = [" + ex.message + "]")

                            null
                        }
                        if (json == null) {
                            return false
                        } else {
                            val content = json.opt("content") as String?
                            if (content == null) {
                                return false
                            } else {
                                val buttonName: String? = json.opt("buttonName") as String?
                                val schema: String? = json.opt("schema") as String?
                                val controller = TeleNewerGuideController.getInstance(activity)
                                // Button name and schema go to the popup, which decides for itself
                                // whether to show its action text.
                                val popup = ConfPushTipPopup(activity, buttonName, schema)
                                popup.setOffsetX(0)
                                popup.setOffsetY(0)
                                popup.setAnchorView(anchorView)
                                popup.setText(content)
                                popup.setDirection(1)
                                // Returns true as soon as show() has been called.
                                controller.addGuide(popup, 208, null).show()
                                return true
                            }
                        }
                    }

                    return false
                }
            }
        }
    }
}
