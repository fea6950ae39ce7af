/*
 * Holds how a feed content reached the user, and copies it into the model form the server takes.
 */
package com.alibaba.android.dingtalk.circle.profession.idl.object;

import com.alibaba.android.dingtalk.circle.profession.idl.model.ContentDistTraceModel;

/**
 * How a feed content reached the user.
 */
public class ContentDistTraceObject {
    public String traceId;
    public String source;

    /**
     * Copies both fields into a new model; a null object gives null, not an empty model.
     */
    public static ContentDistTraceModel toModel(ContentDistTraceObject object) {
        if (object == null) {
            return null;
        }
        ContentDistTraceModel model = new ContentDistTraceModel();
        model.traceId = object.traceId;
        model.source = object.source;
        return model;
    }
}
