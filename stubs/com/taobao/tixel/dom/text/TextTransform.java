// Stand-in for the tixel media kit's document model (outside code): how text case is changed.
package com.taobao.tixel.dom.text;

public enum TextTransform {
    NONE, CAPITALIZE, UPPERCASE
}
