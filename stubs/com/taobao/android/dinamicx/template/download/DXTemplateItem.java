// Stand-in for the DinamicX card template engine (outside code): a template by the SDK's short
// field names: a its version, b its URL, c its name.
package com.taobao.android.dinamicx.template.download;

public class DXTemplateItem {
    public long a;
    public String b;
    public String c;
}
