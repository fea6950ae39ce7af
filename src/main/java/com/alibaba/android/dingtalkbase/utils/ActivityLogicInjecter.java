package com.alibaba.android.dingtalkbase.utils;

import android.app.Activity;

import java.io.Serializable;

/**
 * Logic that a caller hands to a page it opens (in the page's extras): the page runs it at its
 * moment with what it has made (e.g. the conversation it created), and drops it when it goes away.
 */
public interface ActivityLogicInjecter extends Serializable {
    void doLogic(Activity activity, Object[] args);

    void onDestroy();
}
