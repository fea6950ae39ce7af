/*
 * Stateless singleton click listener that shows a short toast saying there is no blank section to
 * skip whenever the view is tapped.
 */
package com.alibaba.dingtalk.flashminutes.detail.video.player

import android.view.View

import android.widget.Toast
import com.alibaba.android.dingtalkui.widget.toast.DtToastTool

import unnamed.StringRes2
import unnamed.ResourceUtils

object SkipBlankToastClickListenerV2 : View.OnClickListener {
    override fun onClick(view: View?) {
        DtToastTool.show(ResourceUtils.getString(StringRes2.dt_flash_minutes_play_no_blank_to_skip), Toast.LENGTH_SHORT)
    }
}
