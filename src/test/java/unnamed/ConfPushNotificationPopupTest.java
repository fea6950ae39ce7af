package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.mozisdk.conf.ConfSession;
import com.alibaba.android.teleconf.data.TeleRemindItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/** Server-pushed meeting notices: in the meeting's tips area, or as a tooltip by the anchor. */
@RunWith(RobolectricTestRunner.class)
public class ConfPushNotificationPopupTest {
    private static final String PUSH =
            "{\"content\":\"Your plan ends soon\",\"buttonName\":\"Renew\",\"schema\":\"https://qr.app.example/page/permissionGrant\"}";
    private AppCompatActivity screen;
    private ConfSession session;

    @Before
    public void setUp() {
        session = ConfEngine.getInstance().startSession(RuntimeEnvironment.getApplication());
        screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ConfPushNotificationPopup.Companion.setAnchorViewRef(null);
    }

    @After
    public void tearDown() {
        TeleRemindHandler.instance.unregister(session);
        ConfEngine.getInstance().endSession();
        GaeaConfigInterface.getInstance().update("tele_conf", "conf_push_remind", null);
        GaeaConfigInterface.getInstance().update("tele_conf", "remind_action", null);
    }

    @Test
    public void pushGoesToTheTipsAreaAsABottomTipWhoseActionOpensTheLink() {
        GaeaConfigInterface.getInstance().update("tele_conf", "conf_push_remind", "true");
        GaeaConfigInterface.getInstance().update("tele_conf", "remind_action", "true");
        List<TeleRemindItem> tips = new ArrayList<>();
        TeleRemindHandler.instance.register(session, item -> tips.add(item));

        assertFalse(ConfPushNotificationPopup.showPopup(screen, session, "not json"));
        assertFalse(ConfPushNotificationPopup.showPopup(screen, null, PUSH));
        assertTrue(ConfPushNotificationPopup.showPopup(screen, session, PUSH));
        TeleRemindItem tip = tips.get(0);
        assertEquals(TeleRemindItem.Style.BottomTip, tip.style);
        assertEquals(-1L, tip.duration);
        assertEquals("Renew", tip.buttonText);
        assertTrue(tip.actionEnabled);

        tip.action.run();
        assertEquals("https://qr.app.example/page/permissionGrant",
                shadowOf(screen).getNextStartedActivity().getDataString());

        assertTrue(ConfPushNotificationPopup.showPopup(screen, session, "{\"content\":\"Recording started\"}"));
        assertEquals(TeleRemindItem.Style.Snack, tips.get(1).style);
    }

    @Test
    public void withoutTheTipsAreaTheTooltipShowsByTheAnchorAndOpensOnlyWebOrAppLinks() {
        GaeaConfigInterface.getInstance().update("tele_conf", "conf_push_remind", "false");
        assertFalse(ConfPushNotificationPopup.showPopup(screen, session, PUSH));

        View anchor = new View(screen);
        screen.setContentView(anchor);
        ConfPushNotificationPopup.Companion.setAnchorViewRef(new WeakReference<>(anchor));
        assertTrue(ConfPushNotificationPopup.showPopup(screen, session, PUSH));
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TextView action = window.getContentView().findViewById(unnamed.R.id.tool_tip_action);
        assertEquals("Renew", action.getText().toString());
        assertEquals("Your plan ends soon",
                ((TextView) window.getContentView().findViewById(unnamed.R.id.tool_tip_text)).getText().toString());
        action.performClick();
        assertEquals("https://qr.app.example/page/permissionGrant",
                shadowOf(screen).getNextStartedActivity().getDataString());

        ConfPushNotificationPopup.Companion.openScheme(screen, "ftp://files.example/a");
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
