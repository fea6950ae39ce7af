// Stand-in for the Meizu push SDK (outside code): the app's notification settings (icon).
package com.meizu.cloud.pushsdk.notification;

public class PushNotificationBuilder {
    public int smallIcon;
}
