// Stand-in for the sports-AI kit's permission manager (outside code): the screen that runs a permission request.
package com.alisports.ai.common.permission.manager;

public interface RequestHost {
    void execRequest(unnamed.PermissionRequest2 request);
}
