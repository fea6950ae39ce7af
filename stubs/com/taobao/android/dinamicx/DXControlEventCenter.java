// Stand-in for the DinamicX engine (outside code): its control events' listeners by event name
// (the SDK's own short names c, add, and d, remove, are kept). No template engine runs here, so
// the engine posts no events of its own.
package com.taobao.android.dinamicx;

import com.taobao.android.dinamicx.widget.event.IDXControlEventListener;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class DXControlEventCenter {
    private final Map<String, List<IDXControlEventListener>> listeners = new ConcurrentHashMap<>();

    public void c(IDXControlEventListener listener, String eventName) {
        List<IDXControlEventListener> list = listeners.computeIfAbsent(eventName, key -> new CopyOnWriteArrayList<>());
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public void d(IDXControlEventListener listener, String eventName) {
        List<IDXControlEventListener> list = listeners.get(eventName);
        if (list != null) {
            list.remove(listener);
        }
    }
}
