package com.alibaba.android.dingtalk.classroom.base;

import unnamed.ServiceManager;

/**
 * The classroom module's API. The classroom module is not part of this app: without a registered
 * implementation, no class is ever running.
 */
public class ClassroomInterface {
    private static final ClassroomInterface NONE = new ClassroomInterface();

    public static ClassroomInterface getInterfaceImpl() {
        ClassroomInterface registered = ServiceManager.getInstance().getService(ClassroomInterface.class);
        return registered != null ? registered : NONE;
    }

    /** True while the user attends a live class. */
    public boolean isInClass() {
        return false;
    }

    public static ClassroomInterface getInstance() {
        return getInterfaceImpl();
    }

    public boolean isClassroomRunning() {
        return isInClass();
    }
}
