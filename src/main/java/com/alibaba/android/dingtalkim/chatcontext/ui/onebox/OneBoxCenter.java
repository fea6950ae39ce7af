package com.alibaba.android.dingtalkim.chatcontext.ui.onebox;

import android.view.View;

/** The strip of pinned cards at the top of a chat, as the chat screen holds it. */
public interface OneBoxCenter {
    View getView();

    /** The window of a live that stopped waits, suspended, until its live goes on. */
    void setSuspended(boolean suspended);

    /** The state of the live that the strip's window shows (0: none; else the live's view type). */
    void setSessionState(int state);

    /** The strip stops following the list of lives; with notify, its listeners hear of it. */
    void removeListChangeListener(boolean notify);

    /** Shows or hides the strip's window, expanded or not. */
    void viewStatus(boolean visible, boolean expanded);
}
