/*
 * Declares an empty class with no members or behaviour at all.
 */
package com.alibaba.android.dingtalkim.base.groupcheck;

public class CreateCheckListener {
}
