package com.alibaba.android.calendar.setting.object;

/** A row of the calendar drawer's list. */
public interface ISetting {
    /** What the row stands for, e.g. a folder id or "help_doc". */
    String getBizId();

    /** The row's text. */
    String getTitle();
}
