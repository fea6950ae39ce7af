// Stand-in for the DinamicX card engine (outside code): the context a template expression is evaluated in.
package com.taobao.android.dinamicx;

public class DXRuntimeContext {
}
