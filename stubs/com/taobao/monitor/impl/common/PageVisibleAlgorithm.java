// Stand-in for the APM SDK (outside code): the algorithms a page-visible check may use.
package com.taobao.monitor.impl.common;

public enum PageVisibleAlgorithm {
    CANVAS
}
