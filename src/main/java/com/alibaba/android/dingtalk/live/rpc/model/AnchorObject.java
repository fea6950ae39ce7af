/*
 * Converts service anchor models into local objects, one by one or as a list.
 */
package com.alibaba.android.dingtalk.live.rpc.model;

/** A live object as the live module keeps it. */
public class AnchorObject {

    public static AnchorObject fromIdl(com.alibaba.android.dingtalk.live.idl.models.AnchorModel model) {
        if (model == null) {
            return null;
        }
        // No fields are copied from the model, so every non-null model gives an empty object.
        AnchorObject result = new AnchorObject();
        return result;
    }

    /**
     * A null list gives null; otherwise size and order are kept, and null elements stay null.
     * Example: [m, null] becomes [object, null].
     */
    public static java.util.List<AnchorObject> fromIdl(java.util.List<com.alibaba.android.dingtalk.live.idl.models.AnchorModel> models) {
        if (models == null) {
            return null;
        }
        java.util.List<AnchorObject> result = new java.util.ArrayList<>();
        for (com.alibaba.android.dingtalk.live.idl.models.AnchorModel model : models) {
            result.add(fromIdl(model));
        }
        return result;
    }
}
