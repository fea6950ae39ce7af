// Stand-in for the Ariver mini-app kernel (outside code, the host that loads the extensions): an extension told the node (the app) it serves.
package com.alibaba.ariver.kernel.api.node;

import java.lang.ref.WeakReference;

public interface NodeAware<T> {
    void setNode(WeakReference<T> node);

    Class<T> getNodeType();
}
