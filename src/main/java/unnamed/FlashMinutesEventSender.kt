/*
 * Broadcasts flash-minutes lifecycle events (record create, detail update, detail delete, end
 * success) inside the app with LocalBroadcastManager on the application context. Each send method
 * builds an Intent with its own action and copies only the String entries of the caller's Bundle
 * into it through copyStringExtras. It then sends the intent and logs it under one shared tag, and
 * the delete path also tracks an analytics event afterwards. Every method first offers the call to
 * a supporting IpChange and returns without broadcasting if that IpChange takes it.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange

object FlashMinutesEventSender {
    @Transient
    private var `$ipChange`: IpChange? = null

    fun sendCreateEvent(bundle: Bundle?) {
        val ipChange = `$ipChange`
        if (ipChange is IpChange && AndroidInstantRuntime.support(
                ipChange,
                "895399077"
            )
        ) {
            ipChange.`ipc$dispatch`("895399077", arrayOf(this, bundle))
            return
        }
        val intent = Intent()
        intent.action =
            "com.flash.minutes.record.create"
        // A null bundle adds no extras, but the broadcast is still sent.
        copyStringExtras(bundle, intent)
        LocalBroadcastManager.getInstance(ResourceUtils.getAppContext()).sendBroadcast(intent)
        Logger7.info("FlashMinutesLocalEventFactory", intent.toString())
    }

    fun sendUpdateEvent(bundle: Bundle?) {
        val ipChange = `$ipChange`
        if (ipChange is IpChange && AndroidInstantRuntime.support(
                ipChange,
                "-381639496"
            )
        ) {
            ipChange.`ipc$dispatch`("-381639496", arrayOf(this, bundle))
            return
        }
        val intent = Intent()
        intent.action =
            "com.flash.minutes.detail.update"
        copyStringExtras(bundle, intent)
        LocalBroadcastManager.getInstance(ResourceUtils.getAppContext()).sendBroadcast(intent)
        Logger7.info("FlashMinutesLocalEventFactory", intent.toString())
    }

    fun sendDeleteEvent(bundle: Bundle?) {
        val ipChange = `$ipChange`
        if (ipChange is IpChange && AndroidInstantRuntime.support(
                ipChange,
                "1574132374"
            )
        ) {
            ipChange.`ipc$dispatch`("1574132374", arrayOf(this, bundle))
            return
        }
        val intent = Intent()
        intent.action =
            "com.flash.minutes.detail.delete"
        copyStringExtras(bundle, intent)
        LocalBroadcastManager.getInstance(ResourceUtils.getAppContext()).sendBroadcast(intent)
        Logger7.info("FlashMinutesLocalEventFactory", intent.toString())
        // Tracking happens only for deletes, and only after the broadcast has gone out.
        FlashMinutesAnalytics.track("flashminutes_delete")
    }

    fun sendEndSuccessEvent(bundle: Bundle?) {
        val ipChange = `$ipChange`
        if (ipChange is IpChange && AndroidInstantRuntime.support(
                ipChange,
                "2064119958"
            )
        ) {
            ipChange.`ipc$dispatch`("2064119958", arrayOf(this, bundle))
            return
        }
        val intent = Intent()
        // This action uses a different prefix from the other three, so a receiver needs it in its
        // filter separately.
        intent.action =
            "com.offline.minutes.end.success"
        copyStringExtras(bundle, intent)
        LocalBroadcastManager.getInstance(
            ResourceUtils.getAppContext()
        ).sendBroadcast(intent)
        Logger7.info("FlashMinutesLocalEventFactory", intent.toString())
    }

    fun copyStringExtras(
        fromBundle: Bundle?,
        toIntent: Intent
    ) {
        val ipChange = `$ipChange`
        if (ipChange is IpChange && AndroidInstantRuntime.support(
                ipChange,
                "-1622114814"
            )
        ) {
            ipChange.`ipc$dispatch`("-1622114814", arrayOf(this, fromBundle, toIntent))
            return
        }
        if (fromBundle == null) {
            return
        }
        // Each value is read through the Bundle getter. Nulls and non-String values such as
        // numbers, parcelables or nested bundles fail the is-check and are dropped. For example, a
        // Bundle of {id="a1", count=3} yields an intent carrying only id.
        val iterator = fromBundle.keySet().iterator()
        while (iterator.hasNext()) {
            val key = iterator.next()
            if (fromBundle[key] is String) {
                toIntent.putExtra(key, fromBundle[key] as String?)
            }
        }
    }
}
