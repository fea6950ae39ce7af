// Stand-in for the DinamicX card engine (outside code): the context a template expression is evaluated in.
package com.taobao.android.dinamicx;

public class DXRuntimeContext {
    private android.content.Context context;

    public DXRuntimeContext(android.content.Context context) {
        this.context = context;
    }

    public DXRuntimeContext() {
    }

    /** The context the template renders in (the SDK's short name f). */
    public android.content.Context f() {
        return context;
    }
}
