package com.alibaba.dingtalk.flashminutes.detail.attendee

/** The meeting info sheet of minutes recorded on the device; it shows what the online sheet shows. */
class OfflineFlashMinutesAttendeeInfoFragment : FlashMinutesAttendeeInfoFragment()
