package com.alibaba.android.teleconf.org

/** Told of the org that the user now works in. */
fun interface OnCurrentOrgChangeListener {
    fun onCurrentOrgChanged(orgId: Long)
}
