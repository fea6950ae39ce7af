/*
 * Declares an empty class with no fields, methods or data.
 */
package com.alibaba.android.dingtalkim.base.parameter;

public class TaopaiUIParameter {
}
