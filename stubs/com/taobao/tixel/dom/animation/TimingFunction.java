// Stand-in for the tixel media kit's document model (outside code): maps animation progress to eased progress.
package com.taobao.tixel.dom.animation;

public interface TimingFunction {
    float apply(float t);
}
