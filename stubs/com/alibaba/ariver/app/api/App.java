// Stand-in for the Ariver mini-app kernel (outside code, the host that loads the extensions): a running mini app.
package com.alibaba.ariver.app.api;

public interface App {
    String getAppId();

    /** The page shown now, or null. */
    Page getActivePage();
}
