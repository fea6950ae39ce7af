package com.alibaba.lightapp.runtime.dinamicx.miniwidget;

import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.DinamicXEngine;
import com.taobao.android.dinamicx.expression.event.DXEvent;
import com.taobao.android.dinamicx.h;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The mini widgets' DinamicX engine (c), and who handles the events of each root view that renders
 * with it (k binds a root view to its handler, m lets it go).
 */
public class MiniWidgetDXEngine {
    /** Hears the events that a rendered template raises. */
    public interface IEventHandler {
        void handleEvent(String eventName, DXEvent event, Object[] args, DXRuntimeContext eventContext);
    }

    private final DinamicXEngine engine = new DinamicXEngine();
    public final Map<h, IEventHandler> handlers = new ConcurrentHashMap<>();

    public DinamicXEngine c() {
        return engine;
    }

    public void k(h root, IEventHandler handler) {
        if (root != null && handler != null) {
            handlers.put(root, handler);
        }
    }

    public void m(h root) {
        if (root != null) {
            handlers.remove(root);
        }
    }

    /** An event raised in a root view goes to its handler. */
    public void dispatchEvent(h root, String eventName, DXEvent event, Object[] args, DXRuntimeContext eventContext) {
        IEventHandler handler = root == null ? null : handlers.get(root);
        if (handler != null) {
            handler.handleEvent(eventName, event, args, eventContext);
        }
    }
}
