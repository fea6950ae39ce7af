// Stand-in for the Ariver mini-app kernel (outside code, the host that loads the extensions): a JS API extension, made and set up by the kernel.
package com.alibaba.ariver.kernel.api.extension.bridge;

import com.alibaba.ariver.kernel.api.security.Permission;

public interface BridgeExtension {
    /** The kernel made the extension: it sets up what it works with. */
    void onInitialized();

    /** The kernel drops the extension. */
    void onFinalized();

    /** The permission that the extension asks of the calling app, or null for none. */
    Permission permit();
}
