// Stand-in for the Ariver mini-app kernel (outside code, the host that loads the extensions): told that a page of the app went away.
package com.alibaba.ariver.app.api.point.page;

import com.alibaba.ariver.app.api.Page;

public interface PageDestroyPoint {
    void onPageDestroy(Page page);
}
