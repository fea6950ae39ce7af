/*
 * Tests the app's home-screen widget providers by sending them the broadcasts a launcher would
 * send, then reading text from the widget views that the widget-manager shadow builds. A custom
 * shadow passes an update aimed at a whole provider on to every widget id of that provider.
 * Sign-in state is the profile saved in UserContext: each test sets it, and signOut clears it. The
 * cases cover the signed-in and signed-out layouts, a throttled custom update action, a toast
 * after pinning, and the OA to-do count fetched from the local server.
 */
package com.alibaba.android.smallwidgetsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.alibaba.android.smallwidgetsdk.checkin.CheckInWidgetProvider;
import com.alibaba.android.smallwidgetsdk.oa.OAWidgetProvider;

import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.OrgDetailObject;
import com.alibaba.android.dingtalk.userbase.model.OrgEmployeeExtensionObject;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The home-screen widgets as the launcher drives them: broadcasts to the app's providers. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppWidgetsTest.WidgetHost.class)
public class AppWidgetsTest {

    /** The launcher's side: an update of a provider reaches each of its widgets (Robolectric's shadow lacks it). */
    @Implements(AppWidgetManager.class)
    public static class WidgetHost extends ShadowAppWidgetManager {
        /**
         * Looks up the widget ids created for the provider and reuses the shadow's update by id,
         * so each of the provider's widgets gets the new RemoteViews.
         */
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            updateAppWidget(getAppWidgetIds(provider), views);
        }
    }

    /**
     * A custom update action, sent to the providers in place of the system's update action; the
     * throttling test compares the two.
     */
    private static final String CUSTOM_UPDATE = "dingtalk.appwidget.action.DINGTALK_APPWIDGET_UPDATE";
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * A uid of 0 stands for signed out and saves a null profile; any other uid saves a profile
     * that holds only that uid.
     */
    private void signIn(long uid) {
        UserProfileExtensionObject profile = null;
        if (uid != 0) {
            profile = new UserProfileExtensionObject();
            profile.uid = uid;
        }
        UserContext.getInstance().saveProfileExtension(profile);
    }

    @After
    public void signOut() {
        signIn(0);
    }

    /**
     * Creates a widget of the given provider, inflated from initialLayout, and returns the new
     * widget id that text() later reads.
     */
    private int addWidget(Class<? extends android.appwidget.AppWidgetProvider> provider, int initialLayout) {
        return shadowOf(AppWidgetManager.getInstance(context)).createWidget(provider, initialLayout);
    }

    /**
     * The explicit component sends the intent to that provider alone, and draining the main looper
     * lets the work it posts finish before the asserts.
     */
    private void broadcast(Class<?> provider, String action) {
        context.sendBroadcast(new Intent(action).setComponent(new ComponentName(context, provider)));
        ShadowLooper.idleMainLooper();
    }

    /**
     * getViewFor returns the widget's current view, so each call sees the latest update; the cast
     * fails if the id does not name a TextView.
     */
    private String text(int widgetId, int viewId) {
        View view = shadowOf(AppWidgetManager.getInstance(context)).getViewFor(widgetId);
        return ((TextView) view.findViewById(viewId)).getText().toString();
    }

    @Test
    public void checkInWidgetShowsAttendanceWhenSignedIn() {
        signIn(12345);
        int id = addWidget(CheckInWidgetProvider.class, R.layout.check_in_app_widget_layout_v2);
        broadcast(CheckInWidgetProvider.class, AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        assertEquals("Attendance", text(id, R.id.tv_title));
        assertEquals("Go to attendance", text(id, R.id.tv_attendance));
        // The date text changes with the current day, so the test only checks that it is not
        // blank.
        assertFalse(text(id, R.id.tv_date).trim().isEmpty());
    }

    @Test
    public void widgetsShowTheSignInViewWhenSignedOut() {
        // No profile is saved in this test, so both providers must render their signed-out views.
        int checkIn = addWidget(CheckInWidgetProvider.class, R.layout.check_in_app_widget_layout_v2);
        int oa = addWidget(OAWidgetProvider.class, R.layout.oa_app_widget_layout);
        broadcast(CheckInWidgetProvider.class, AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        broadcast(OAWidgetProvider.class, AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        assertEquals("Sign in to check in from your home screen", text(checkIn, R.id.tv_memo));
        assertEquals("Sign in to see your approvals to do", text(oa, R.id.tv_memo));
        assertEquals("Sign in", text(oa, R.id.tv_login_title));
    }

    @Test
    public void customUpdateIsThrottledForFifteenMinutes() {
        signIn(12345);
        int id = addWidget(CheckInWidgetProvider.class, R.layout.check_in_app_widget_layout_v2);
        broadcast(CheckInWidgetProvider.class, CUSTOM_UPDATE);
        assertEquals("Attendance", text(id, R.id.tv_title));
        // Signing out between the broadcasts makes any new render visible: a render would replace
        // the title with the sign-in memo.
        signIn(0);
        // a second custom update within 15 minutes changes nothing
        broadcast(CheckInWidgetProvider.class, CUSTOM_UPDATE);
        assertEquals("Attendance", text(id, R.id.tv_title));
        // the system's update is not throttled
        broadcast(CheckInWidgetProvider.class, AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        // The system's update action ignores the throttle and renders the signed-out memo straight
        // away.
        assertEquals("Sign in to check in from your home screen", text(id, R.id.tv_memo));
    }

    @Test
    public void pinnedWidgetShowsTheAddedToast() {
        // The intent names only the package and no component, so it reaches whichever receiver in
        // the app handles this action.
        context.sendBroadcast(new Intent("com.alibaba.android.calendar.intent.pinwidget").setPackage(context.getPackageName()));
        ShadowLooper.idleMainLooper();
        assertEquals("Widget added to the home screen", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void oaWidgetShowsTheServersToDoCountOfTheCurrentOrg() throws Exception {
        // the signed-in user's main org is 77, whose corp id sign-in keeps in the profile
        OrgEmployeeExtensionObject org = new OrgEmployeeExtensionObject();
        // The org id appears both on the employee entry and on its detail, and isMainOrg marks
        // this entry as the current org.
        org.orgId = 77L;
        org.isMainOrg = true;
        org.orgDetail = new OrgDetailObject();
        org.orgDetail.orgId = 77L;
        org.orgDetail.corpId = "ding_corp_77";
        UserProfileExtensionObject profile = new UserProfileExtensionObject();
        profile.uid = 12345;
        profile.orgEmployees = java.util.Collections.singletonList(org);
        UserContext.getInstance().saveProfileExtension(profile);
        LocalServer.getInstance().table("oa_wait_count").put("ding_corp_77:todo", 5);
        int id = addWidget(OAWidgetProvider.class, R.layout.oa_app_widget_layout);
        broadcast(OAWidgetProvider.class, AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        // the update waits by the uid's last digit (5 s), then asks the server off the main thread
        for (int i = 0; i < 50 && !text(id, R.id.tv_approval_title).equals("To do 5"); i++) {
            // Each pass moves the main looper forward 5 seconds and sleeps 20 ms of real time for
            // the background request; after 50 passes it stops, and the assert below reports the
            // failure.
            ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
            Thread.sleep(20);
        }
        assertEquals("To do 5", text(id, R.id.tv_approval_title));
        // The title is read only after the count arrives, so it checks the signed-in OA layout.
        assertEquals("Approvals", text(id, R.id.tv_title));
    }
}
