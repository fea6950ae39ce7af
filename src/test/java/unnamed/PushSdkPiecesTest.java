/*
 * Tests four push-handling pieces separately. MessageIdDeduplicator remembers message ids per
 * registration in the "push_message_ids" shared preferences. StorageUtils2 is checked with
 * external storage removed. BannerNotificationBuilder sets a banner's remote views for a local
 * picture, but not for a remote URL or after stop(). AssembleTokenTask stores a token under its
 * push type only when the assembled string carries one.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;

import com.xiaomi.push.service.XMPushService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

/** The push service's message-id check keeps the last 25 ids per registration; the storage checks. */
@RunWith(RobolectricTestRunner.class)
public class PushSdkPiecesTest {

    @Test
    public void repeatedMessageIdsAreCaughtAndTheOldestForgotten() {
        // A service set up by Robolectric gives the deduplicator a context for its preferences.
        XMPushService service = Robolectric.setupService(XMPushService.class);
        // The first m1 under registration r is new and the second is a duplicate; under "other" m1
        // is new again, so ids are kept per registration key.
        assertFalse(MessageIdDeduplicator.isDuplicateMessage(service, "r", "m1"));
        assertTrue(MessageIdDeduplicator.isDuplicateMessage(service, "r", "m1"));
        assertFalse(MessageIdDeduplicator.isDuplicateMessage(service, "other", "m1"));
        // Adds m2 to m26, 25 more ids; with 25 kept, the list holds m2 to m26 and m1, the oldest,
        // has been dropped.
        for (int i = 2; i <= 26; i++) {
            MessageIdDeduplicator.isDuplicateMessage(service, "r", "m" + i);
        }
        // The kept ids are stored as one comma-separated string under the registration key.
        String kept = service.getSharedPreferences("push_message_ids", Context.MODE_PRIVATE).getString("r", "");
        assertEquals(25, kept.split(",").length);
        // Because m1 was dropped, it counts as new again.
        assertFalse(MessageIdDeduplicator.isDuplicateMessage(service, "r", "m1"));
    }

    @Test
    public void storageIsUnusableWhenNotMounted() {
        // With MEDIA_REMOVED every check reports unusable storage: removed, busy, zero available
        // bytes and low space.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        assertTrue(StorageUtils2.isStorageRemoved());
        assertTrue(StorageUtils2.isSdCardBusy());
        assertEquals(0, StorageUtils2.getAvailableExternalSize());
        assertTrue(StorageUtils2.isSpaceLow());
        assertFalse(StorageUtils2.isStorageUsable());
    }

    @Test
    public void bannerNotificationShowsLocalPicturesOnly() throws Exception {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // A 4 by 2 PNG written to the cache directory serves as the local picture.
        java.io.File picture = new java.io.File(app.getCacheDir(), "banner.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(4, 2, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        com.meizu.cloud.pushsdk.handler.MessageV3 message = new com.meizu.cloud.pushsdk.handler.MessageV3();
        // A remote banner URL leaves contentView null, so no banner view is built for it.
        message.notificationStyle.bannerImageUrl = "https://example.invalid/banner.png";
        android.app.Notification notification = new android.app.Notification();
        BannerNotificationBuilder builder = new BannerNotificationBuilder(app, new com.meizu.cloud.pushsdk.notification.PushNotificationBuilder());
        builder.applyRemoteViews(notification, message, null);
        assertEquals(null, notification.contentView);

        // With a local banner path and a file URI for the expanded picture in the
        // expandable-picture style, both the normal and the big content view use
        // push_banner_notification.
        message.notificationStyle.bannerImageUrl = picture.getPath();
        message.notificationStyle.expandableImageUrl = android.net.Uri.fromFile(picture).toString();
        message.notificationStyle.innerStyle = com.meizu.cloud.pushsdk.notification.model.styleenum.InnerStyleLayout.EXPANDABLE_PIC.getCode();
        builder.applyRemoteViews(notification, message, null);
        assertEquals(R.layout.push_banner_notification, notification.contentView.getLayoutId());
        assertEquals(R.layout.push_banner_notification, notification.bigContentView.getLayoutId());

        android.app.Notification stopped = new android.app.Notification();
        // After stop(), a fresh notification gets no content view even for the same message with
        // local pictures.
        builder.stop();
        builder.applyRemoteViews(stopped, message, null);
        assertEquals(null, stopped.contentView);
    }

    @Test
    public void anAssembledTokenIsKeptOnlyWhenItNamesOne() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // The e object carries the push type "hms", which becomes the preferences key.
        com.xiaomi.mipush.sdk.e hms = new com.xiaomi.mipush.sdk.e("hms");
        // The string splits on "~" into brand, token:xyz:1 and x; removing the "token:" prefix
        // from the middle part leaves "xyz:1", with its own colon kept.
        new AssembleTokenTask("brand~token:xyz:1~x", app, hms).run();
        assertEquals("xyz:1", PushRegistrar.tokens(app).getString("hms", null));
        com.xiaomi.mipush.sdk.e fcm = new com.xiaomi.mipush.sdk.e("fcm");
        // "tok:" is not the "token:" prefix, and "~token:" has an empty token, so neither stores
        // anything under "fcm".
        new AssembleTokenTask("brand~tok:abc", app, fcm).run();
        new AssembleTokenTask("~token:", app, fcm).run();
        assertFalse(PushRegistrar.tokens(app).contains("fcm"));
    }
}
