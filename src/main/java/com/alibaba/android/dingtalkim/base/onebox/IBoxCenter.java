/*
 * Declares an empty class that defines no members or state.
 */
package com.alibaba.android.dingtalkim.base.onebox;

public class IBoxCenter {
}
