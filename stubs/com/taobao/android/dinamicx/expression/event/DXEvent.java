// Stand-in for the DinamicX card template engine (outside code): an event that a template raises.
package com.taobao.android.dinamicx.expression.event;

public class DXEvent {
}
