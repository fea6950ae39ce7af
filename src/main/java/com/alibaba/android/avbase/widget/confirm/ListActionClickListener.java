package com.alibaba.android.avbase.widget.confirm;

/** Hears which action of a dialog's list was tapped. */
public interface ListActionClickListener {
    void onActionClick(int which);
}
