// Stand-in for the DinamicX card template engine (outside code: a renderer, not rebuilt): the root
// view that a template is rendered into (the SDK's short class name h).
package com.taobao.android.dinamicx;

import android.content.Context;
import android.widget.FrameLayout;

public class h extends FrameLayout {
    public h(Context context) {
        super(context);
    }
}
