/*
 * Declares an empty class that has no fields or methods.
 */
package com.alibaba.android.dingtalkim.base.fragments;

public class EmptyViewResourceInitListener {
}
