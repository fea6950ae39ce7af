package com.alibaba.lightapp.runtime;

/** The answer of a JS API action: its status and result, or a promise that the answer comes later. */
public class ActionResponse {
    public enum Status {
        OK,
        ERROR
    }

    public final Status status;
    public final Object result;
    private final boolean further;

    public ActionResponse(Status status) {
        this(status, null, false);
    }

    public ActionResponse(Status status, Object result) {
        this(status, result, false);
    }

    private ActionResponse(Status status, Object result, boolean further) {
        this.status = status;
        this.result = result;
        this.further = further;
    }

    /** The action answers later, through Plugin.callback with the request's callback id. */
    public static ActionResponse furtherResponse() {
        return new ActionResponse(Status.OK, null, true);
    }

    public boolean isFurther() {
        return further;
    }
}
