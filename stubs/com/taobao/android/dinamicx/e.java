// Stand-in for the DinamicX card engine's (outside code) engine configuration; its field a holds
// the widget that stands for unknown template nodes (the SDK's own short names are kept).
package com.taobao.android.dinamicx;

public class e {
    public Object a;
}
