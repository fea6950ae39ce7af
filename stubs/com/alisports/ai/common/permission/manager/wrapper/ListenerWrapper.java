// Stand-in for the sports-AI kit's permission manager (outside code): the listeners of a permission request.
package com.alisports.ai.common.permission.manager.wrapper;

public class ListenerWrapper {
    public interface PermissionRequestListener {
        void onResult(String[] granted, String[] denied);
    }

    public interface PermissionRationaleListener {
        void onRationale(String[] permissions);
    }
}
