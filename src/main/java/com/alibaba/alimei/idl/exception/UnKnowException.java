/*
 * Exception type whose constructor sets two inherited fields to constant strings.
 */
package com.alibaba.alimei.idl.exception;

import android.content.Context;

import unnamed.u94;

public class UnKnowException extends u94 {

    /**
     * 构造方法
     *
     */
    public UnKnowException(Context context) {
        a = "0";
        b = "未知错误";
    }
}
