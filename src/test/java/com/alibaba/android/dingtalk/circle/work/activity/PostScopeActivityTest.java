/*
 * Tests the page that picks who can see a circle post. launcherIntent() copies the launcher's "IM:
 * circle post scope" intent so extras added by one test don't change the shared screen intent.
 * item() wraps a found view as a PostVisibleScopeItemView so its state can be read. The tests
 * cover the default choice and the broadcast it sends, choices brought back from extras, and the
 * page finishing with a result after a chooser answer or a multi-org choice.
 */
package com.alibaba.android.dingtalk.circle.work.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.dingtalk.circle.common.PersonSelector;
import com.alibaba.android.dingtalk.userbase.model.OrgDeptObject;
import com.alibaba.android.dingtalk.userbase.model.UserIdentityObject;
import com.alibaba.android.rimet.LauncherActivity;
import com.alibaba.android.rimet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The chooser of who can see a circle post, opened from the launcher for an org. */
@RunWith(RobolectricTestRunner.class)
public class PostScopeActivityTest {

    /**
     * Copying the intent keeps the launcher's own Intent free of the extras added later; a missing
     * entry fails with an AssertionError rather than a NullPointerException.
     */
    private static Intent launcherIntent() {
        for (LauncherActivity.Screen screen : LauncherActivity.screens(RuntimeEnvironment.getApplication())) {
            if (screen.label.equals("IM: circle post scope")) {
                return new Intent(screen.intent);
            }
        }
        throw new AssertionError("no launcher entry");
    }

    private static PostVisibleScope item(Activity page, int id) {
        // The cast throws ClassCastException if the id belongs to a different kind of view.
        return new PostVisibleScope(page.findViewById(id));
    }

    /** Reads an item's state. */
    private static final class PostVisibleScope {
        final com.alibaba.android.dingtalk.circle.widget.PostVisibleScopeItemView view;

        PostVisibleScope(View view) {
            this.view = (com.alibaba.android.dingtalk.circle.widget.PostVisibleScopeItemView) view;
        }
    }

    @Test
    public void everyoneInTheOrgIsChosenFirstAndTappingItTellsTheComposer() {
        final List<Intent> sent = new ArrayList<>();
        Context context = RuntimeEnvironment.getApplication();
        // The receiver is registered on the application's local broadcast manager, so it hears
        // what the page broadcasts locally.
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                sent.add(intent);
            }
        }, new IntentFilter("circle_on_public_org_select"));

        PostScopeActivity page = Robolectric.buildActivity(PostScopeActivity.class, launcherIntent()).setup().get();

        // With no extras, everyone in the org is chosen, the department item is not, and the
        // department-manager item is hidden.
        assertTrue(item(page, R.id.circle_post_scope_public_item).view.getItemSelected());
        assertFalse(item(page, R.id.circle_post_scope_department_item).view.getItemSelected());
        assertEquals(View.GONE, page.findViewById(R.id.circle_post_scope_dept_manager_item).getVisibility());
        page.findViewById(R.id.circle_post_scope_public_item).performClick();
        // LocalBroadcastManager.sendBroadcast delivers through a main-thread handler, so the
        // receiver only fires once the looper is drained.
        ShadowLooper.idleMainLooper();
        // The broadcast carries the org's corp id, which is 100 for this launcher entry.
        assertEquals(100L, sent.get(0).getLongExtra("extra_circle_corp_id", -1));
    }

    @Test
    public void chosenDepartmentsAndPeopleAreShownAgain() {
        OrgDeptObject dept = new OrgDeptObject();
        UserIdentityObject one = new UserIdentityObject();
        UserIdentityObject two = new UserIdentityObject();
        // Choices go in as ArrayList extras, one department and two people, as they would come
        // back from an earlier pick.
        Intent intent = launcherIntent()
                .putExtra("extra_circle_selected_department", new ArrayList<>(Arrays.asList(dept)))
                .putExtra("extra_circle_selected_people", new ArrayList<>(Arrays.asList(one, two)));

        PostScopeActivity page = Robolectric.buildActivity(PostScopeActivity.class, intent).setup().get();

        // Chosen departments or people select the department item instead of everyone.
        assertTrue(item(page, R.id.circle_post_scope_department_item).view.getItemSelected());
        assertFalse(item(page, R.id.circle_post_scope_public_item).view.getItemSelected());
        // The summary joins the two counts with a comma and no space, and does not make
        // "departments" singular for 1.
        assertEquals("1 departments,2 people",
                item(page, R.id.circle_post_scope_department_item).view.getActionContent().toString());
    }

    @Test
    public void theChoosersAnswerAndAMultiOrgChoiceReturnToTheComposer() {
        PostScopeActivity page = Robolectric.buildActivity(PostScopeActivity.class, launcherIntent()).setup().get();
        // Tapping the department item opens the person chooser by its URL.
        page.findViewById(R.id.circle_post_scope_department_item).performClick();
        assertTrue(shadowOf(page).getNextStartedActivity().getDataString().startsWith(PersonSelector.CHOOSER_URL));

        // This stands in for the chooser's answer: a local broadcast of the result action with the
        // department-manager flag set.
        LocalBroadcastManager.getInstance(page).sendBroadcast(new Intent(PersonSelector.ACTION_RESULT)
                .putExtra(PersonSelector.EXTRA_DEPT_MANAGER, true));
        ShadowLooper.idleMainLooper();

        ShadowActivity shadow = shadowOf(page);
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The page finishes with RESULT_OK, and the flag comes back in the result intent under its
        // own key.
        assertTrue(shadow.getResultIntent().getBooleanExtra("extra_circle_selected_department_only_ismanager", false));

        // A second page checks that a multi-org broadcast also finishes the page with RESULT_OK.
        PostScopeActivity second = Robolectric.buildActivity(PostScopeActivity.class, launcherIntent()).setup().get();
        LocalBroadcastManager.getInstance(second).sendBroadcast(new Intent("circle_on_multi_org_select"));
        ShadowLooper.idleMainLooper();
        assertTrue(second.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(second).getResultCode());
    }
}
