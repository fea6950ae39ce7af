package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.dingtalkui.actionsheet.DtActionSheetItemBuilder;
import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.ConfSession;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The meeting's member action-sheet entries: recalling one who left, and the focus notice. */
@RunWith(RobolectricTestRunner.class)
public class ConfActionSheetItemsTest {

    @After
    public void end() {
        ConfEngine.getInstance().endSession();
    }

    @Test
    public void recallShowsForAnAttendeeWhoLeftAndCallsThemAgain() {
        ConfSession session = ConfEngine.getInstance().startSession(RuntimeEnvironment.getApplication());
        ConfMember left = new ConfMember();
        left.setUser("42", "Alice");
        left.setAttendState(ConfMember.AttendState.Leaved);
        session.getSessionMembers().add(left);
        ActionSheetParam param = new ActionSheetParam(session, left);
        ConfRecallAction recall = new ConfRecallAction(param);

        assertTrue(recall.isVisible(param));
        assertEquals(7, recall.getOrder());
        DtActionSheetItemBuilder builder = new DtActionSheetItemBuilder(RuntimeEnvironment.getApplication());
        recall.buildItem(builder, param);
        assertEquals("Call again", builder.contentText);
        assertTrue(builder.clickable);

        recall.onClick(param);
        assertEquals(ConfMember.AttendState.Inviting, left.getAttendState());
        left.setAttendState(ConfMember.AttendState.Active);
        assertFalse(recall.isVisible(param));
        assertFalse(recall.isVisible(new ActionSheetParam(session, session.getSelf())));
    }

    @Test
    public void focusEntryTellsWhoIsInFocusAndCannotBeTapped() {
        ConfSession session = ConfEngine.getInstance().startSession(RuntimeEnvironment.getApplication());
        ActionSheetParam param = new ActionSheetParam(session, null);
        param.focusUser = new ConfMember();
        param.focusUser.setUser("7", "Bob");
        FocusMenuItem item = new FocusMenuItem(param);
        DtActionSheetItemBuilder builder = new DtActionSheetItemBuilder(RuntimeEnvironment.getApplication());
        item.buildItem(builder, param);
        assertEquals("Focus on Bob", builder.contentText);
        assertFalse(builder.clickable);
        param.focusText = "Everyone sees the host";
        item.buildItem(builder, param);
        assertEquals("Everyone sees the host", builder.contentText);
    }
}
