/*
 * Declares an empty class that holds no fields or methods.
 */
package com.alibaba.android.dingtalkim.base;

public class SendRichTextParam {
}
