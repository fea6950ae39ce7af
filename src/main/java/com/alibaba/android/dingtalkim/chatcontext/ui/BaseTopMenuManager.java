package com.alibaba.android.dingtalkim.chatcontext.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.dingtalkim.plugin.host.IChatMsgHost;
import com.alibaba.android.dingtalkim.plugin.host.IOneBoxHost;

/**
 * A menu at the top of the chat, fed with its data (T) by the chat screen. Its view is the screen's view whose id is
 * the menu's type; it lives as long as the screen (a lifecycle observer).
 */
public abstract class BaseTopMenuManager<T> implements LifecycleEventObserver {
    @NonNull
    public final IChatMsgHost chatMsgHost;
    @NonNull
    public final IOneBoxHost oneBoxHost;

    public BaseTopMenuManager(@NonNull IChatMsgHost chatMsgHost, @NonNull IOneBoxHost oneBoxHost) {
        this.chatMsgHost = chatMsgHost;
        this.oneBoxHost = oneBoxHost;
    }

    /** The menu's view: the screen's view of the menu's type (its id); null when the screen has none. */
    public View createView() {
        return chatMsgHost.getActivity().findViewById(getType());
    }

    public abstract void refresh();

    public abstract void hide();

    /** The id of the menu's view. */
    public abstract int getType();

    public boolean isExpanded() {
        return false;
    }

    public abstract void updateBoxes(T data);

    @Override
    public void onStateChanged(@NonNull LifecycleOwner owner, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            onDestroy(owner);
        }
    }

    /** The screen is destroyed: the menu lets go of what it holds. */
    public void onDestroy(@NonNull LifecycleOwner owner) {
    }
}
