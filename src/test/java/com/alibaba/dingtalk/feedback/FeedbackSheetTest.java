package com.alibaba.dingtalk.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.dingtalk.feedback.v2.FeedbackDataConfig;
import com.alibaba.dingtalk.feedback.v2.FeedbackDialogContainerFragment;
import com.alibaba.dingtalk.feedback.v2.FeedbackDialogFragmentV2;
import com.alibaba.dingtalk.feedback.v2.FeedbackEndDialogContainerFragment;
import com.selrovel.idl.server.LocalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import unnamed.FeedbackIds;
import unnamed.FeedbackOptionItem;
import com.alibaba.android.rimet.LauncherTest;

@RunWith(RobolectricTestRunner.class)
public class FeedbackSheetTest {
    private final List<String> completions = new ArrayList<>();
    private FragmentActivity screen;

    @Before
    public void setUp() {
        LocalServer.getInstance().reset();
        FeedbackDataConfig config = new FeedbackDataConfig();
        config.title = "How is the calendar?";
        config.submitTips = "Thanks for your feedback";
        config.styleConfig.style = 1;
        for (int i = 1; i <= 5; i++) {
            config.options.add(new FeedbackOptionItem(i + " stars", i));
        }
        LocalServer.getInstance().table("feedback_config").put("19", config);
        screen = (FragmentActivity) LauncherTest.open("Office: wallet pay code");
    }

    private View sheet() {
        FeedbackInterface.getInstance().showFeedback("19", Collections.singletonMap("from", "calendar"), screen,
                (code, reason) -> completions.add(code.name()));
        ShadowLooper.idleMainLooper();
        FeedbackDialogContainerFragment container =
                (FeedbackDialogContainerFragment) screen.getSupportFragmentManager().findFragmentByTag("feedback");
        FeedbackDialogFragmentV2 content = (FeedbackDialogFragmentV2) container.getChildFragmentManager().getFragments().get(0);
        View view = content.getView();
        RecyclerView list = view.findViewById(FeedbackIds.list_feedback_item);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 800);
        return view;
    }

    private void pick(View sheet, int position) {
        RecyclerView list = sheet.findViewById(FeedbackIds.list_feedback_item);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void pickingAndSubmittingSendsTheAnswerAndThanksTheUser() {
        View sheet = sheet();
        assertEquals("How is the calendar?", ((TextView) sheet.findViewById(FeedbackIds.txt_title)).getText().toString());
        assertEquals(View.GONE, sheet.findViewById(FeedbackIds.tv_feedback_submit).getVisibility());

        pick(sheet, 3);
        assertEquals(View.VISIBLE, sheet.findViewById(FeedbackIds.tv_feedback_submit).getVisibility());
        sheet.findViewById(FeedbackIds.tv_feedback_submit).performClick();
        ShadowLooper.idleMainLooper();

        Map<?, ?> answer = (Map<?, ?>) LocalServer.getInstance().table("feedback_answer").values().iterator().next();
        assertEquals(4, answer.get("value"));
        assertEquals("calendar", answer.get("from"));
        assertEquals("[Submitted]", completions.toString());
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag("feedback_end"));
        assertTrue(FeedbackEndDialogContainerFragment.class.isInstance(screen.getSupportFragmentManager().findFragmentByTag("feedback_end")));
    }

    @Test
    public void closingSendsNothingAndADirectStyleSubmitsOnTheTopPick() {
        sheet().findViewById(FeedbackIds.btn_tele_close_feedback_bg).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("[Closed]", completions.toString());
        assertTrue(LocalServer.getInstance().table("feedback_answer").isEmpty());

        FeedbackDataConfig config = (FeedbackDataConfig) LocalServer.getInstance().table("feedback_config").get("19");
        config.styleConfig.directSubmit = true;
        pick(sheet(), 4);
        assertEquals("[Closed, Submitted]", completions.toString());
        assertEquals(1, LocalServer.getInstance().table("feedback_answer").size());
    }

    @Test
    public void aBusinessWithoutSurveyShowsNothing() {
        FeedbackInterface.getInstance().showFeedback("99", null, screen, (code, reason) -> completions.add(code.name()));
        ShadowLooper.idleMainLooper();
        assertEquals("[Failed]", completions.toString());
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("feedback"));
    }

    @Test
    public void aPlainSubmitStyleRefusesAnEmptyAnswer() {
        FeedbackDataConfig config = (FeedbackDataConfig) LocalServer.getInstance().table("feedback_config").get("19");
        config.styleConfig.style = 5;
        View sheet = sheet();
        assertEquals(View.VISIBLE, sheet.findViewById(FeedbackIds.tv_feedback_submit).getVisibility());
        sheet.findViewById(FeedbackIds.tv_feedback_submit).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("Choose an option first", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(completions.isEmpty());
        assertTrue(LocalServer.getInstance().table("feedback_answer").isEmpty());
    }
}
