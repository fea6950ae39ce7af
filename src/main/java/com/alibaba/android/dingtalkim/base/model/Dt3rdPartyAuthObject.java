/*
 * Declares an empty class that carries no data or methods.
 */
package com.alibaba.android.dingtalkim.base.model;

public class Dt3rdPartyAuthObject {
}
