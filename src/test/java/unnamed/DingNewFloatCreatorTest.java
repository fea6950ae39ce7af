package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Button;

import com.alibaba.android.ding.base.objects.ObjectDing;
import com.alibaba.android.ding.widget.floatingwindow.FloatInfo;
import com.alibaba.android.ding.widget.floatingwindow.FloatingWindowView;
import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Set;

/** The floating card of a DING reminder (DingNewFloatCreator): its rows and buttons, and what they send. */
@RunWith(RobolectricTestRunner.class)
public class DingNewFloatCreatorTest {
    private UserProfileExtensionObject signedIn;
    private Activity activity;

    @Before
    public void setUp() {
        LocalServer.getInstance().reset();
        signedIn = UserContext.getInstance().getUserProfile();
        UserProfileExtensionObject me = new UserProfileExtensionObject();
        me.uid = 1L;
        UserContext.getInstance().saveProfileExtension(me);
        org.robolectric.android.controller.ActivityController<androidx.appcompat.app.AppCompatActivity> controller =
                Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        activity = controller.setup().get();
    }

    @After
    public void tearDown() {
        UserContext.getInstance().saveProfileExtension(signedIn);
    }

    private static Button button(FloatingWindowView view, int index) {
        return (Button) view.getActionsLayout().getChildAt(index);
    }

    @SuppressWarnings("unchecked")
    private static Set<Object> called(String method) {
        Set<Object> ids = (Set<Object>) LocalServer.getInstance().table("ding." + method).get("ids");
        return ids == null ? java.util.Collections.emptySet() : ids;
    }

    @Test
    public void aMeetingCardShowsItsTimeAndPlaceAndAcceptAnswersTheMeeting() {
        Activity page = com.alibaba.android.rimet.LauncherTest.open("IM: DING floating card");
        FloatingWindowView view = (FloatingWindowView) ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(FloatViewManager.getInstance().isShowing("d1"));
        assertEquals("Design review", view.getTitle().toString());
        assertEquals(2, view.getDetailsLayout().getChildCount());
        assertEquals("Room 5", ((android.widget.TextView) view.getDetailsLayout().getChildAt(1)).getText().toString());
        assertEquals("Later", button(view, 0).getText().toString());
        assertEquals("Decline", button(view, 1).getText().toString());
        assertEquals("Accept", button(view, 2).getText().toString());

        button(view, 2).performClick();
        ShadowLooper.idleMainLooper();
        @SuppressWarnings("unchecked")
        java.util.List<EventOperationRequest> answers = (java.util.List<EventOperationRequest>) LocalServer.getInstance()
                .table("ding.eventAnswers").get(31L);
        assertEquals(4, answers.get(0).operation);
        assertTrue(view.isDismissed());
    }

    @Test
    public void aDingCardRepliesAtOnceOrPutsTheReminderOff() {
        FloatItemModel item = new FloatItemModel();
        item.kind = FloatItemModel.KIND_DING;
        item.dingId = "d2";
        item.title = "Please sign the contract";
        FloatInfo info = new DingNewFloatCreator(item).createFloatInfo();
        assertEquals("Received", info.getActions().get(0).getText().toString());
        assertEquals("Handle now", info.getActions().get(1).getText().toString());

        FloatingWindowView view = (FloatingWindowView) new DingNewFloatCreator(item).createFloatView(activity);
        FloatViewManager.getInstance().show("d2", view);
        button(view, 0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(java.util.Collections.singleton("d2"), called("fastReply"));
        assertTrue(view.isDismissed());

        FloatItemModel task = new FloatItemModel();
        task.kind = FloatItemModel.KIND_TASK;
        task.dingId = "t3";
        task.title = "Weekly report";
        FloatingWindowView taskView = (FloatingWindowView) new DingNewFloatCreator(task).createFloatView(activity);
        FloatViewManager.getInstance().show("t3", taskView);
        assertEquals("Later", button(taskView, 0).getText().toString());
        button(taskView, 0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(java.util.Collections.singleton("t3"), called("remindLater"));
        assertTrue(taskView.isDismissed());
    }
}
