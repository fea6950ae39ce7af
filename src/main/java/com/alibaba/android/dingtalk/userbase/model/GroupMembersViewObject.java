/*
 * An empty class that declares no fields or methods.
 */
package com.alibaba.android.dingtalk.userbase.model;

public class GroupMembersViewObject {
}
