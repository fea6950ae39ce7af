/*
 * Declares an empty class that has no fields or methods.
 */
package com.alibaba.android.dingtalkim.base.session;

public class SessionListener {
}
