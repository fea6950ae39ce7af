package com.alibaba.android.dingtalkbase.nest;

/** A module of the Nest engine: built when the engine's instance starts, released when it stops. */
public abstract class NestModuleBase {
    /** Joins the engine; an engine already started builds the module at once. */
    public void register() {
        DDNestManager.getInstance().registerModule(this);
    }

    public abstract void initModule(long nestHandle);

    public abstract void releaseModule(long nestHandle);
}
