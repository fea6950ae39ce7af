/*
 * Handles player requests to switch between fullscreen and normal size. Each call logs an
 * analytics event, then, when the feature gate is on, sends a local broadcast whose action names
 * the target mode. Both methods return false whether or not the broadcast is sent.
 */
package com.alibaba.dingtalk.flashminutes.detail.video.player

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.alibaba.android.dingtalk.videokit.base.sdk.BasePlayerController

import unnamed.FlashMinutesAnalytics
import unnamed.FeatureGate
import unnamed.ResourceUtils

class FullScreenToggleListener : BasePlayerController.ToggleScreenListener {

    override fun toFullScreen(): Boolean {
        FlashMinutesAnalytics.instance.track("clickVideoMaximize")

        if(FeatureGate.instance.isEnabled()) {
            val localBroadcastManager = LocalBroadcastManager.getInstance(ResourceUtils.getContext())
            // The action string must match a receiver's filter exactly for the broadcast to be
            // delivered.
            val intent = Intent("flash_minutes_to_full_screen")
            localBroadcastManager.sendBroadcast(intent)
            return false
        }

        return false
    }

    override fun toNormalScreen(): Boolean {
        FlashMinutesAnalytics.instance.track("clickVideoMinimize")

        if(FeatureGate.instance.isEnabled()) {
            val localBroadcastManager = LocalBroadcastManager.getInstance(ResourceUtils.getContext())
            val intent = Intent("flash_minutes_to_normal_screen")
            localBroadcastManager.sendBroadcast(intent)
            return false
        }

        return false
    }
}
