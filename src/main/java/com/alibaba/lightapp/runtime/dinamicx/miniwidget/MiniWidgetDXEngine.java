package com.alibaba.lightapp.runtime.dinamicx.miniwidget;

import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.DinamicXEngine;
import com.taobao.android.dinamicx.expression.event.DXEvent;
import com.taobao.android.dinamicx.h;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The mini widgets' DinamicX engine (getEngine), and who handles the events of each root view that
 * renders with it (bindEventHandler binds a root view to its handler, unbindEventHandler lets it go).
 */
public class MiniWidgetDXEngine {
    /** Hears the events that a rendered template raises. */
    public interface IEventHandler {
        void handleEvent(String eventName, DXEvent event, Object[] args, DXRuntimeContext eventContext);
    }

    private final DinamicXEngine engine = new DinamicXEngine();
    public final Map<h, IEventHandler> handlers = new ConcurrentHashMap<>();

    public DinamicXEngine getEngine() {
        return engine;
    }

    public void bindEventHandler(h root, IEventHandler handler) {
        if (root != null && handler != null) {
            handlers.put(root, handler);
        }
    }

    public void unbindEventHandler(h root) {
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
