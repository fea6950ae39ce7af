/*
 * Runs as a started service whose only job is to put itself in the foreground with a persistent
 * notification; it refuses binding. onStartCommand builds that notification with buildNotification
 * and passes it to startForeground. buildNotification starts from createNotificationBuilder, which
 * sets icons, lights, auto-cancel and the Message channel, then adds title, text, ticker, an
 * activity content intent and the Mute channel. Because the Mute channel is set after the Message
 * one, it replaces it whenever the helper returns a non-null id.
 */
package com.alibaba.dingtalk.flashminutes.offline.service

import android.app.Notification
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.IBinder
import android.text.TextUtils

import androidx.core.app.NotificationCompat

import com.alibaba.android.dingtalk.userbase.UserEngineInterface
import com.alibaba.android.dingtalkbase.notification.DtChannel
import com.alibaba.android.dingtalkbase.notification.NotificationChannelHelper
import com.alibaba.dingtalk.flashminutes.offline.activity.OfflineFlashMinutesBaseActivity
import com.alibaba.wireless.security.aopsdk.replace.android.app.PendingIntent

import unnamed.AvsdkVideoDrawables
import unnamed.StringRes2
import unnamed.ResourceUtils
import unnamed.ActivityUtils
import unnamed.Logger7

class FlashMinutesRecordForegroundService : Service() {
    override fun onBind(intent: Intent?): IBinder? {
        //不用被绑定
        return null
    }

    fun buildNotification(context: Context): Notification {
        val builder = createNotificationBuilder(context)
        // The creator string resource is used as a format pattern, with the current user's name as
        // its only argument.
        builder.setContentTitle(String.format(ResourceUtils.getString(StringRes2.dt_flash_minutes_notification_creator), UserEngineInterface.getInterfaceImpl().getCurrentUserName()))
        builder.setContentText(ResourceUtils.getString(StringRes2.dt_flash_minutes_recording))
        builder.setTicker(ResourceUtils.getString(StringRes2.dt_flash_minutes_recording))
        val id: String? = NotificationChannelHelper.getInstance().getChannelId(DtChannel.Mute)
        if (id != null) {
            builder.setChannelId(id)
        }
        // Tapping opens OfflineFlashMinutesBaseActivity; FLAG_UPDATE_CURRENT makes a PendingIntent
        // that already exists for this request code take the new intent's extras instead of
        // keeping stale ones.
        builder.setContentIntent(PendingIntent.getActivity(
                context,
                13432423,
                Intent(this, OfflineFlashMinutesBaseActivity::class.java),
                android.app.PendingIntent.FLAG_UPDATE_CURRENT))

        val notification = builder.build()
        //通知不可被清除
        notification.flags = notification.flags or Notification.FLAG_NO_CLEAR

        return notification
    }

    fun createNotificationBuilder(context: Context): NotificationCompat.Builder {
        val id = AvsdkVideoDrawables.notification_icon_small
        val builder = NotificationCompat.Builder(context)
        // The large icon may be null; that case is only logged, and null is still passed to
        // setLargeIcon.
        val largeIcon = ActivityUtils.decodeBitmap(context.resources, AvsdkVideoDrawables.notification_icon_big)
        if (largeIcon == null) {
            Logger7.log(TAG, "FlashMinutesRecordForegroundService : has no large icon")
        } else {
            Logger7.log(TAG, "FlashMinutesRecordForegroundService : has large icon")
        }
        builder.setLargeIcon(largeIcon)
                .setSmallIcon(id)
                .setLights(
                        Color.BLUE,
                        1000,
                        1000)
        builder.setAutoCancel(true)
        // The channel is set only when the id is non-empty, and buildNotification may override it
        // with the Mute channel.
        val channelId = NotificationChannelHelper.getInstance().getChannelId(DtChannel.Message)
        if (!TextUtils.isEmpty(channelId)) {
            builder.setChannelId(channelId!!)
        }
        return builder
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Each start command posts under the same notification id, so repeated starts replace the
        // notification rather than add another; START_NOT_STICKY means the system does not
        // recreate the service after killing it.
        startForeground(13432425, buildNotification(this))
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        Logger7.log(TAG, "FlashMinutesRecordForegroundService : onDestroy")
        super.onDestroy()
    }

    companion object {
        private const val TAG = "FlashMinutesRecordForegroundService"
    }
}
