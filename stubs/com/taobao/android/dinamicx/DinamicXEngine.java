// Stand-in for the DinamicX card template engine (outside code: a renderer, not rebuilt). It holds
// its control event center (the SDK's short field name l is kept); it renders no template.
package com.taobao.android.dinamicx;

public class DinamicXEngine {
    public final DXControlEventCenter l = new DXControlEventCenter();
}
