// Stand-in for the IM SDK (outside code): why a message is translated.
package com.alibaba.wukong.im.translate;

public enum TranslateBizType {
    MANUAL, MANUAL_AUTO, AUTO
}
