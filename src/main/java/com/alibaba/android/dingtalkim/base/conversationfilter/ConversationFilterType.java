/*
 * Declares an empty class; it carries no data or methods.
 */
package com.alibaba.android.dingtalkim.base.conversationfilter;

public class ConversationFilterType {
}
