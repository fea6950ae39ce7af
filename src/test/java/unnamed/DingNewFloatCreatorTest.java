/*
 * Checks the floating reminder card built by DingNewFloatCreator. It covers which rows and buttons
 * a meeting card, a DING card and a task card show, and which server calls their buttons record.
 * Each test resets the local server and signs in uid 1, restoring the previous profile afterwards.
 * Server calls are read back from local-server tables named after the method. openCard, cardOf and
 * button are public so ConversationOpenerTest can drive the same card.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import com.alibaba.android.ding.base.objects.ObjectDing;
import com.alibaba.android.ding.widget.floatingwindow.DingFloatActivity;
import com.alibaba.android.ding.widget.floatingwindow.FloatingWindowView;
import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.rimet.LauncherActivity;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Set;

/** The floating card of a DING reminder (DingNewFloatCreator): its rows and buttons, and what they send. */
@RunWith(RobolectricTestRunner.class)
public class DingNewFloatCreatorTest {
    /**
     * The profile signed in before the test, restored in tearDown.
     */
    private UserProfileExtensionObject signedIn;

    @Before
    public void setUp() {
        LocalServer.getInstance().reset();
        signedIn = UserContext.getInstance().getUserProfile();
        UserProfileExtensionObject me = new UserProfileExtensionObject();
        me.uid = 1L;
        UserContext.getInstance().saveProfileExtension(me);
    }

    @After
    public void tearDown() {
        UserContext.getInstance().saveProfileExtension(signedIn);
    }

    /**
     * The card's buttons are the children of its actions layout, indexed from 0.
     */
    public static Button button(FloatingWindowView view, int index) {
        return (Button) view.getActionsLayout().getChildAt(index);
    }

    /**
     * Reads the id set the local server recorded for a "ding."-prefixed method. It returns an
     * empty set when the method was never called, so equality checks against a singleton still
     * work.
     */
    @SuppressWarnings("unchecked")
    private static Set<Object> called(String method) {
        Set<Object> ids = (Set<Object>) LocalServer.getInstance().table("ding." + method).get("ids");
        return ids == null ? java.util.Collections.emptySet() : ids;
    }

    @Test
    public void aMeetingCardShowsItsTimeAndPlaceAndAcceptAnswersTheMeeting() {
        // The launcher's floating-card screen shows meeting reminder d1. The card view is the
        // first child of the content frame.
        Activity page = com.alibaba.android.rimet.LauncherTest.open("IM: DING floating card");
        FloatingWindowView view = (FloatingWindowView) ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(FloatViewManager.getInstance().isShowing("d1"));
        assertEquals("Design review", view.getTitle().toString());
        // The card has two detail rows, the second being the place. Its buttons are Later, Decline
        // and Accept, in that order.
        assertEquals(2, view.getDetailsLayout().getChildCount());
        assertEquals("Room 5", ((android.widget.TextView) view.getDetailsLayout().getChildAt(1)).getText().toString());
        assertEquals("Later", button(view, 0).getText().toString());
        assertEquals("Decline", button(view, 1).getText().toString());
        assertEquals("Accept", button(view, 2).getText().toString());

        // Accept stores answers under event id 31, and the first answer's operation is 4. The card
        // is then dismissed.
        button(view, 2).performClick();
        ShadowLooper.idleMainLooper();
        @SuppressWarnings("unchecked")
        java.util.List<EventOperationRequest> answers = (java.util.List<EventOperationRequest>) LocalServer.getInstance()
                .table("ding.eventAnswers").get(31L);
        assertEquals(4, answers.get(0).operation);
        assertTrue(view.isDismissed());
    }

    /** The launcher's DING floating card page (DingFloatActivity), opened over the launcher as its tap does, showing the given reminder in place of its meeting. */
    public static Activity openCard(FloatItemModel item) {
        // Sets up the launcher first, then searches its screen list for the floating-card label.
        // That screen's intent is copied, so the added extra does not change the launcher's own
        // intent.
        Robolectric.buildActivity(LauncherActivity.class).setup();
        Intent intent = null;
        for (LauncherActivity.Screen screen : LauncherActivity.screens(RuntimeEnvironment.getApplication())) {
            if (screen.label.equals("IM: DING floating card")) {
                intent = new Intent(screen.intent);
            }
        }
        intent.putExtra(DingFloatActivity.EXTRA_FLOAT_ITEM, item);
        return Robolectric.buildActivity(DingFloatActivity.class, intent).setup().get();
    }

    /**
     * The card is the first child of the page's content frame.
     */
    public static FloatingWindowView cardOf(Activity page) {
        return (FloatingWindowView) ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void aDingCardRepliesAtOnceOrPutsTheReminderOff() {
        // A DING card offers "Received" and "Handle now". "Received" records a fast reply for d2
        // and dismisses the card.
        FloatItemModel item = new FloatItemModel();
        item.kind = FloatItemModel.KIND_DING;
        item.dingId = "d2";
        item.title = "Please sign the contract";
        FloatingWindowView view = cardOf(openCard(item));
        assertEquals("Received", button(view, 0).getText().toString());
        assertEquals("Handle now", button(view, 1).getText().toString());
        button(view, 0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(java.util.Collections.singleton("d2"), called("fastReply"));
        assertTrue(view.isDismissed());

        // A task card's first button is "Later". It records a remind-later call for t3 and
        // dismisses the card.
        FloatItemModel task = new FloatItemModel();
        task.kind = FloatItemModel.KIND_TASK;
        task.dingId = "t3";
        task.title = "Weekly report";
        FloatingWindowView taskView = cardOf(openCard(task));
        assertEquals("Later", button(taskView, 0).getText().toString());
        button(taskView, 0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(java.util.Collections.singleton("t3"), called("remindLater"));
        assertTrue(taskView.isDismissed());
    }
}
