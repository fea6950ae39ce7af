/*
 * Declares an empty public class with no fields or methods.
 */
package com.alibaba.android.dingtalkim.msgprocessor;

public class IChatMessageProcessorManager {
}
