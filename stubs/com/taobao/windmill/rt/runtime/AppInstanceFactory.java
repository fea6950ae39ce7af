// Stand-in for the Windmill mini-app runtime (outside code): makes the app instances of one kind,
// for a page or without one.
package com.taobao.windmill.rt.runtime;

import android.content.Context;

import java.lang.ref.WeakReference;

public interface AppInstanceFactory {
    AppInstance createAppInstance(Context context);

    AppInstance createAppInstance(Context context, WeakReference<?> page);
}
