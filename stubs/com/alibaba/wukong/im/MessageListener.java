// Stand-in for the IM SDK (outside code): told when messages are added, changed or removed.
package com.alibaba.wukong.im;

import java.util.List;

public interface MessageListener {
    /** Where added messages come from. */
    enum DataType {
        NORMAL, SYNC, SEND
    }

    void onAdded(List<Message> messages, DataType dataType);

    void onChanged(List<Message> messages);

    void onRemoved(List<Message> messages);
}
