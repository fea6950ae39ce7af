/*
 * Maps role strings to a fixed set of user roles and decides edit rights from them.
 */
package com.alibaba.dingtalk.flashminutes.list.local.auth

/**
 * 用户角色
 */
enum class OfflineFlashMinutesUserRole(val userRole: String) {
    Manager("manager"),  // 管理员
    Editor("editor"),  // 可编辑
    Reader("reader"),  // 可查看
    OnlyViewer("only_viewer"), // 仅查看
    All("all"),
    None("none");

    companion object {
        /**
         * Matching is exact and case-sensitive; null or any unknown string yields None.
         */
        fun fromUserRole(userRole: String?): OfflineFlashMinutesUserRole {
            return when (userRole) {
                Manager.userRole -> Manager
                Editor.userRole -> Editor
                Reader.userRole -> Reader
                OnlyViewer.userRole -> OnlyViewer
                All.userRole -> All
                else -> None
            }
        }

        fun canEdit(userRole: OfflineFlashMinutesUserRole): Boolean {
            // Only Manager and Editor may edit; Reader, OnlyViewer, All and None may not.
            return userRole == Manager || userRole == Editor
        }
    }
}
