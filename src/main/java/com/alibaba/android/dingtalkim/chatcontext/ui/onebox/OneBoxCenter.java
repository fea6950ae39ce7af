package com.alibaba.android.dingtalkim.chatcontext.ui.onebox;

import android.view.View;

/** The strip of pinned cards at the top of a chat, as the chat screen holds it. */
public interface OneBoxCenter {
    View getView();
}
