// Stand-in for the base framework's user-tracking (UT) statistics uploader (the maker's outside
// code): no upload; each click event is kept in memory, newest last.
package com.alibaba.doraemon.impl.statistics.ut;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class DoraemonUT {
    private static final List<String> CLICKS = Collections.synchronizedList(new ArrayList<>());

    private DoraemonUT() {
    }

    /** Logs a click on a view under its control name, with the page's spm "D" part. */
    public static void uploadClickPropsWithSpmD(View view, String controlName, Map<String, String> props, String spmD) {
        CLICKS.add(controlName);
    }

    /** The control names of the clicks logged so far. */
    public static List<String> getClicks() {
        return new ArrayList<>(CLICKS);
    }

    private static final List<String> PAGES = Collections.synchronizedList(new ArrayList<>());

    /** Logs that a page was entered. */
    public static void trackPageEnter(Object page, String pageName, android.os.Bundle extras, boolean skipIfRepeated) {
        PAGES.add(pageName);
    }

    /** Sets the spm "B" part of the page's later events. */
    public static void updatePageSpmCnt(Object page, String spmCnt, Map<String, String> args) {
    }

    /** Logs a click on a control of a web page, by its control name. */
    public static void ctrlClicked(String controlName, Map<String, String> args) {
        CLICKS.add(controlName);
    }
    /** Logs a click on a control of the page named. */
    public static void ctrlClicked(String pageName, String controlName, Map<String, String> args) {
        CLICKS.add(controlName);
    }
}
