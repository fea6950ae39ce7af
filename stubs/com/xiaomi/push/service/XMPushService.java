// Stand-in for the Xiaomi push SDK's service (outside code): the Android service that runs the
// push connection. No push server stands behind it here; it only gives the SDK pieces a Context.
package com.xiaomi.push.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class XMPushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
