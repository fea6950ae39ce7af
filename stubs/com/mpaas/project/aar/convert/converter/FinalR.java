// Stand-in for the build converter's R lookup (outside code): finds a resource id by type and
// name in the app's resources at run time.
package com.mpaas.project.aar.convert.converter;

import android.content.Context;

import com.alibaba.doraemon.Doraemon;

public final class FinalR {
    private FinalR() {
    }

    /** The id of the resource, or 0 where there is none. */
    public static int invokeRInnerClassIntWithOutException(String type, String name) {
        Context context = Doraemon.getContext();
        if (context == null) {
            return 0;
        }
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
