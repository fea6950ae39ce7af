/*
 * Declares an empty class with no members, data or behaviour.
 */
package com.alibaba.android.dingtalkim.base.msgsearch;

public class IMsgModel {
}
