// Stand-in for the Ariver mini-app kernel's page type (outside code); the kernel is not in this build.
package com.alibaba.ariver.app.api;

public interface Page {

    /** The view that draws the page. */
    com.alibaba.ariver.engine.api.Render getRender();
}
