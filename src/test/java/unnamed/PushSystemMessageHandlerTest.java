package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Dialog;
import android.widget.TextView;

import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.android.teleconf.sdk.observers.ConfMessageCenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** System messages pushed to the launcher's running meeting: toasts, dialogs shown once per msgId, the close countdown. */
@RunWith(RobolectricTestRunner.class)
public class PushSystemMessageHandlerTest {

    @Before
    public void signIn() {
        UserProfileExtensionObject profile = new UserProfileExtensionObject();
        profile.uid = 1L;
        UserContext.getInstance().saveProfileExtension(profile);
        LauncherTest.open("Teleconf: video call");
        ShadowLooper.idleMainLooper();
    }

    @After
    public void end() {
        ConfEngine.getInstance().endSession();
        ConfPushNotificationPopup.setAnchorView(null);
        UserContext.getInstance().saveProfileExtension(null);
    }

    private static void push(int type, String msg) {
        ConfMessageCenter.getInstance().dispatchPush(1, new PushMessage(type, msg), 0, null);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void toastDialogOnceAndCountdown() {
        push(8, "{\"content\":\"hi\"}");
        assertEquals("hi", ShadowToast.getTextOfLatestToast());

        String dialog = "{\"msgId\":\"m1\",\"content\":\"The meeting ends soon\",\"attributes\":{\"closeConfCountdown\":\"30\"}}";
        push(3, dialog);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertEquals("The meeting ends soon", ((TextView) shown.findViewById(android.R.id.message)).getText().toString());
        shown.dismiss();
        push(3, dialog);
        assertSame(shown, ShadowDialog.getLatestDialog());

        // The countdown runs out: the meeting closes.
        ShadowLooper.idleMainLooper(29, TimeUnit.SECONDS);
        assertNotNull(ConfEngine.getInstance().getCurrentSession());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(ConfEngine.getInstance().getCurrentSession());
    }

    @Test
    public void attributesTypeStartsOnlyAPositiveCountdown() {
        int toasts = ShadowToast.shownToastCount();
        push(10, "{\"type\":1,\"systemAttributes\":{\"closeConfCountdown\":\"0\"}}");
        push(5, "{\"content\":\"x\"}");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNotNull(ConfEngine.getInstance().getCurrentSession());
        assertEquals(toasts, ShadowToast.shownToastCount());
        push(10, "{\"type\":1,\"systemAttributes\":{\"closeConfCountdown\":\"12\"}}");
        ShadowLooper.idleMainLooper(13, TimeUnit.SECONDS);
        assertNull(ConfEngine.getInstance().getCurrentSession());
    }
}
