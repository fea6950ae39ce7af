// Stand-in for the DinamicX engine (outside code): a listener of the engine's control events.
package com.taobao.android.dinamicx.widget.event;

import unnamed.op3;

public interface IDXControlEventListener {
    void receivedControlEvent(op3 controlEvent);
}
