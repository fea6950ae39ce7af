// Stand-in for the Meizu push SDK (outside code): a push message, its notification style and its ad option.
package com.meizu.cloud.pushsdk.handler;

public class MessageV3 {
    /** How the notification looks: its inner layout and its banner and expanded pictures. */
    public static class NotificationStyle {
        public int innerStyle;
        public String bannerImageUrl;
        public String expandableImageUrl;

        public int getInnerStyle() {
            return innerStyle;
        }

        public String getBannerImageUrl() {
            return bannerImageUrl;
        }

        public String getExpandableImageUrl() {
            return expandableImageUrl;
        }
    }

    /** The app that an ad notification offers to install. */
    public static class AdvertisementOption {
        public String adInstallPackage;

        public String getAdInstallPackage() {
            return adInstallPackage;
        }
    }

    public NotificationStyle notificationStyle = new NotificationStyle();
    public AdvertisementOption advertisementOption;

    public NotificationStyle getNotificationStyle() {
        return notificationStyle;
    }

    public AdvertisementOption getAdvertisementOption() {
        return advertisementOption;
    }
}
