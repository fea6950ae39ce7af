/*
 * Tests the feedback survey sheet shown from the calendar drawer's Feedback row. setUp stores in
 * LocalServer a survey config for business "19" with a title, thank-you tips, style 1 and five
 * options, "1 stars" to "5 stars", valued 1 to 5. It also saves a profile with uid 1 and opens the
 * drawer screen. sheet() opens the drawer, clicks the Feedback row, reaches the content fragment
 * inside the "feedback" container and lays out its list. pick() taps an option by adapter
 * position. Answers are read from the "feedback_answer" table, and the thank-you step from a
 * fragment tagged "feedback_end".
 */
package com.alibaba.dingtalk.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import android.widget.ListView;

import com.alibaba.android.calendar.manager.TipsManager;
import com.alibaba.android.calendar.setting.CalendarDrawerActivity;
import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.dingtalk.feedback.v2.FeedbackDataConfig;
import com.alibaba.dingtalk.feedback.v2.FeedbackDialogContainerFragment;
import com.alibaba.dingtalk.feedback.v2.FeedbackDialogFragmentV2;
import com.alibaba.dingtalk.feedback.v2.FeedbackEndDialogContainerFragment;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.FeedbackIds;
import unnamed.FeedbackOptionItem;
import unnamed.SettingViewHolder;
import com.alibaba.android.rimet.LauncherTest;

@RunWith(RobolectricTestRunner.class)
public class FeedbackSheetTest {
    /**
     * Collects the completion codes from showFeedback by enum name, for example "[Failed]".
     */
    private final List<String> completions = new ArrayList<>();
    private CalendarDrawerActivity screen;

    @Before
    public void setUp() {
        LocalServer.getInstance().reset();
        FeedbackDataConfig config = new FeedbackDataConfig();
        config.title = "How is the calendar?";
        config.submitTips = "Thanks for your feedback";
        // Style 1 hides the submit button until an option is picked. Tests change the style or
        // directSubmit on this stored object before calling sheet().
        config.styleConfig.style = 1;
        for (int i = 1; i <= 5; i++) {
            // Option i has value i, so adapter position 3 is "4 stars" with value 4.
            config.options.add(new FeedbackOptionItem(i + " stars", i));
        }
        LocalServer.getInstance().table("feedback_config").put("19", config);
        UserProfileExtensionObject profile = new UserProfileExtensionObject();
        // The profile is saved before launch. tearDown clears it and hides all tips so neither
        // carries into the next test.
        profile.uid = 1L;
        UserContext.getInstance().saveProfileExtension(profile);
        screen = (CalendarDrawerActivity) LauncherTest.open("Office: calendar drawer");
    }

    @After
    public void tearDown() {
        UserContext.getInstance().saveProfileExtension(null);
        TipsManager.getInstance().hideAllTips(false);
    }

    /** The calendar drawer's "Feedback" row ("Office: calendar drawer"), which asks for the survey of biz 19. */
    private View sheet() {
        screen.menuButton.performClick();
        // Advancing the looper 300 ms gives the drawer time to open before its rows are read.
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        ListView rows = screen.drawer.receiversList;
        // Rows start after the header views. Each row is built from the adapter without a recycled
        // view and matched by the title in its SettingViewHolder tag, and every row titled
        // "Feedback" is clicked.
        for (int i = rows.getHeaderViewsCount(); i < rows.getAdapter().getCount(); i++) {
            View row = rows.getAdapter().getView(i, null, rows);
            if (((SettingViewHolder) row.getTag()).titleView.getText().toString().equals("Feedback")) {
                rows.performItemClick(row, i, i);
            }
        }
        ShadowLooper.idleMainLooper();
        FeedbackDialogContainerFragment container =
                (FeedbackDialogContainerFragment) screen.getSupportFragmentManager().findFragmentByTag("feedback");
        // The sheet's content is the first child fragment of the container.
        FeedbackDialogFragmentV2 content = (FeedbackDialogFragmentV2) container.getChildFragmentManager().getFragments().get(0);
        View view = content.getView();
        RecyclerView list = view.findViewById(FeedbackIds.list_feedback_item);
        // Measures and lays out the list at 480 wide and up to 800 tall. RecyclerView creates view
        // holders only during layout, so without this step findViewHolderForAdapterPosition in
        // pick() would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 800);
        return view;
    }

    private void pick(View sheet, int position) {
        RecyclerView list = sheet.findViewById(FeedbackIds.list_feedback_item);
        // The position is an adapter position. A position with no laid-out holder would throw
        // here.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void pickingAndSubmittingSendsTheAnswerAndThanksTheUser() {
        View sheet = sheet();
        assertEquals("How is the calendar?", ((TextView) sheet.findViewById(FeedbackIds.txt_title)).getText().toString());
        assertEquals(View.GONE, sheet.findViewById(FeedbackIds.tv_feedback_submit).getVisibility());

        // Position 3 is "4 stars". Picking it makes the submit button appear.
        pick(sheet, 3);
        assertEquals(View.VISIBLE, sheet.findViewById(FeedbackIds.tv_feedback_submit).getVisibility());
        sheet.findViewById(FeedbackIds.tv_feedback_submit).performClick();
        ShadowLooper.idleMainLooper();

        // Reads the first stored answer, the only one after this single submit, and expects value
        // 4.
        Map<?, ?> answer = (Map<?, ?>) LocalServer.getInstance().table("feedback_answer").values().iterator().next();
        assertEquals(4, answer.get("value"));
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag("feedback_end"));
        assertTrue(FeedbackEndDialogContainerFragment.class.isInstance(screen.getSupportFragmentManager().findFragmentByTag("feedback_end")));
    }

    @Test
    public void closingSendsNothingAndADirectStyleSubmitsOnTheTopPick() {
        // Closing removes the container and writes no answer.
        sheet().findViewById(FeedbackIds.btn_tele_close_feedback_bg).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("feedback"));
        assertTrue(LocalServer.getInstance().table("feedback_answer").isEmpty());

        FeedbackDataConfig config = (FeedbackDataConfig) LocalServer.getInstance().table("feedback_config").get("19");
        // The stored config object is changed in place, so the next sheet() picks it up. Picking
        // position 4 then submits at once without the submit button, storing exactly one answer
        // and showing the end step.
        config.styleConfig.directSubmit = true;
        pick(sheet(), 4);
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag("feedback_end"));
        assertEquals(1, LocalServer.getInstance().table("feedback_answer").size());
    }

    @Test
    public void aBusinessWithoutSurveyShowsNothing() {
        // Business "99" has no stored config, so the callback gets Failed and no sheet is added.
        FeedbackInterface.getInstance().showFeedback("99", null, screen, (code, reason) -> completions.add(code.name()));
        ShadowLooper.idleMainLooper();
        assertEquals("[Failed]", completions.toString());
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("feedback"));
    }

    @Test
    public void aPlainSubmitStyleRefusesAnEmptyAnswer() {
        FeedbackDataConfig config = (FeedbackDataConfig) LocalServer.getInstance().table("feedback_config").get("19");
        // Style 5 shows the submit button from the start. Submitting with nothing picked shows a
        // toast and stores nothing.
        config.styleConfig.style = 5;
        View sheet = sheet();
        assertEquals(View.VISIBLE, sheet.findViewById(FeedbackIds.tv_feedback_submit).getVisibility());
        sheet.findViewById(FeedbackIds.tv_feedback_submit).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("Choose an option first", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(LocalServer.getInstance().table("feedback_answer").isEmpty());
    }
}
