// Stand-in for the DinamicX card template engine (outside code: a renderer, not rebuilt). It holds
// its control event center (the SDK's short field name l is kept); it holds and renders no template:
// g (the template it has for an item) answers null, e makes an empty root view, U renders nothing.
package com.taobao.android.dinamicx;

public class DinamicXEngine {
    public final DXControlEventCenter l = new DXControlEventCenter();

    /** The template the engine holds for the item: none. */
    public com.taobao.android.dinamicx.template.download.DXTemplateItem g(com.taobao.android.dinamicx.template.download.DXTemplateItem item) {
        return null;
    }

    /** An empty root view for the template (in the result's field a). */
    public e e(android.content.Context context, com.taobao.android.dinamicx.template.download.DXTemplateItem item) {
        e result = new e();
        result.a = new h(context);
        return result;
    }

    /** Renders the data into the root view: no template renders, so the result carries an error. */
    public unnamed.ow3 U(android.content.Context context, h root, com.taobao.android.dinamicx.template.download.DXTemplateItem item,
                         com.alibaba.fastjson.JSONObject data, int position, DXRenderOptions options) {
        return new unnamed.ow3(root, "no DinamicX template: " + (item == null ? null : item.c));
    }
}
