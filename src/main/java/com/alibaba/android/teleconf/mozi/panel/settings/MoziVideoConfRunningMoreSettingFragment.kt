package com.alibaba.android.teleconf.mozi.panel.settings

import androidx.fragment.app.Fragment

/**
 * The meeting's "more settings" page; its sheet passes the setting to scroll to in its arguments
 * ("video_conf_setting_scroll").
 */
class MoziVideoConfRunningMoreSettingFragment : Fragment()
