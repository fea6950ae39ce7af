package com.alibaba.android.dingtalk.circle.profession.idl.object;

import com.alibaba.android.dingtalk.circle.profession.idl.model.ContentDisplayStyleModel;

/** How a feed tab lays its contents out (its style code). */
public class ContentDisplayStyleObject {
    public int style;

    /** The style as the server takes it; null for null. */
    public static ContentDisplayStyleModel fromObject(ContentDisplayStyleObject object) {
        if (object == null) {
            return null;
        }
        ContentDisplayStyleModel model = new ContentDisplayStyleModel();
        model.style = object.style;
        return model;
    }
}
