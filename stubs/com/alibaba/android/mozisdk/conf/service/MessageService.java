// Stand-in for a piece of the meeting engine (the media engine is not rebuilt): see ConfEngine.
package com.alibaba.android.mozisdk.conf.service;

import unnamed.SystemMessage;

/** The meeting's messages: the server's system messages reach the listeners. */
public interface MessageService {
    void addMessageListener(MessageListener listener);

    void removeMessageListener(MessageListener listener);

    /** Hears the meeting server's system messages. */
    interface MessageListener {
        void onSystemMessage(SystemMessage systemMessage);

        /** Hears a notification that the meeting server pushes (a pop-up, a tip or a toast). */
        default void onPushMessage(unnamed.PushMessage pushMessage) {
        }
    }
}
