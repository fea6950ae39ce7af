/*
 * Pairs each constant with a string id that is writable, so a reassignment is seen everywhere.
 */
package com.alibaba.android.user.contact.orgmanager.data

/**
 * CubeId枚举，field中的值对应各个cube id
 */
enum class CubeId(var id: String) {
    /**
     * Currently the only constant.
     */
    WORK_CLIENT("work_client"),
}
