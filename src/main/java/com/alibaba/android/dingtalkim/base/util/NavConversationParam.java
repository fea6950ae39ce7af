/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.alibaba.android.dingtalkim.base.util;

public class NavConversationParam {
}
