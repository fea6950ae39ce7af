// Stand-in for the base framework's (outside code) memory health listener.
package com.alibaba.doraemon.impl.health.Statistics.memory;

import java.util.List;

public interface OnOverBitmapListener {
    void onOverBitmap(ErrorInfo errorInfo);

    void onBitmapLeaked(List<ErrorInfo> list);
}
