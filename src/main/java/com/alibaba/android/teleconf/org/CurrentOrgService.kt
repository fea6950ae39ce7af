package com.alibaba.android.teleconf.org

/** The org that the user works in during a meeting, and who hears when it changes. */
interface CurrentOrgService {
    fun addOnCurrentOrgChangeListener(listener: OnCurrentOrgChangeListener)

    fun removeOnCurrentOrgChangeListener(listener: OnCurrentOrgChangeListener)
}
