/*
 * Drives LiveManager through one meeting session against LocalServer's in-process tables. The main
 * looper is idled after each call so that posted server replies and callbacks run before the
 * assertions. setUp starts a session, gives it a title and registers an observer that appends
 * every status it hears to statuses. createdCallback appends "created" or "failed" for each create
 * attempt, and the tests compare both lists with the exact sequence expected. serverLive and the
 * conf_lives, conf_live_layouts and conf_live_refusals tables, all keyed by the conference id,
 * show what the server received or refuses.
 */
package com.alibaba.android.teleconf.mozi.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.mozisdk.conf.ConfSession;
import com.alibaba.android.mozisdk.conf.live.ConfLiveService;
import com.alibaba.android.mozisdk.conf.live.ConfLiveServiceImpl;
import com.alibaba.android.mozisdk.mozi.idl.models.live.MoziConfLiveLayoutSettingModel;
import com.alibaba.android.mozisdk.mozi.idl.models.live.MoziConfLiveModel;
import com.alibaba.android.mozisdk.utils.DDCallback;
import com.alibaba.android.teleconf.mozi.panel.settings.MoziVideoConfRunningLiveTitleContainerFragment;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.DDError;
import unnamed.DisplayMember;
import unnamed.LiveLayoutSettings;
import unnamed.R_id;

/** The meeting's live stream (LiveManager, the meeting's module) against the in-process server. */
@RunWith(RobolectricTestRunner.class)
public class LiveManagerTest {
    private ConfSession session;
    private LiveManager live;
    /**
     * Every status the observer hears, in order; the tests assert the whole list, so a repeated
     * notification would show up as an extra entry.
     */
    private final List<Integer> statuses = new ArrayList<>();
    /**
     * One entry per createLive callback, "created" or "failed", so an empty list means neither a
     * success nor a failure was reported.
     */
    private final List<String> created = new ArrayList<>();

    @Before
    public void setUp() {
        session = ConfEngine.getInstance().startSession(RuntimeEnvironment.getApplication());
        session.getConfInfo().title = "Weekly sync";
        live = LiveManager.getInstance(session);
        // The observer is added before any create or start, so the first status change is already
        // recorded.
        live.addLiveStatusChangeObserver(event -> statuses.add(event.status));
    }

    @After
    public void tearDown() {
        ConfEngine.getInstance().endSession();
    }

    /**
     * Records the outcome instead of asserting inside the callback, so the test checks it
     * afterward on the main thread, once the looper has been idled.
     */
    private DDCallback<String> createdCallback() {
        return new DDCallback<String>() {
            @Override
            public void onSuccess(String result) {
                created.add("created");
            }

            @Override
            public void onFail(DDError error) {
                created.add("failed");
            }
        };
    }

    /**
     * Builds a "speech" layout with one display member per user id, plus a trailing "screen" entry
     * marked IGNORED_SOURCE_TYPE. speech("u1", "u2") holds three members, but the layout test
     * expects two panels on the server, so the ignored entry is not counted among the panels that
     * are sent.
     */
    private static LiveLayoutSettings speech(String... userIds) {
        List<DisplayMember> members = new ArrayList<>();
        for (String userId : userIds) {
            members.add(new DisplayMember(userId, 0));
        }
        members.add(new DisplayMember("screen", DisplayMember.IGNORED_SOURCE_TYPE));
        return new LiveLayoutSettings("speech", 0, new ArrayList<>(members));
    }

    /**
     * Reads the live record the in-process server stores under this conference id; null means
     * nothing was created on the server.
     */
    private MoziConfLiveModel serverLive() {
        return (MoziConfLiveModel) LocalServer.getInstance().table("conf_lives").get(session.getConfId());
    }

    @Test
    public void createStartRetitleAndStopTheMeetingsLiveStream() {
        // Creation alone should leave the stream idle and titled after the meeting, with no status
        // pushed yet.
        live.createLive(RuntimeEnvironment.getApplication(), createdCallback());
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("created"), created);
        assertTrue(live.isLiveIdle());
        assertEquals("Weekly sync", live.getLiveTitle());

        // Starting pushes a single status 1 to the observer; the test pairs it with isLiveActive
        // and with the same status stored on the server.
        live.startLive(speech("u1", "u2"));
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(1), statuses);
        assertTrue(live.isLiveActive());
        assertEquals(Integer.valueOf(1), Integer.valueOf(serverLive().status));

        // The title sheet (from the launcher, over the running meeting) shows the title and keeps what the user types.
        List<String> titles = new ArrayList<>();
        live.setTitleChangeListener(titles::add);
        // The session is marked Running before the launcher opens the title sheet over it.
        session.setState(com.alibaba.android.mozisdk.conf.IConfSession.ConfState.Running);
        AppCompatActivity screen = (AppCompatActivity) com.alibaba.android.rimet.LauncherTest.open("Teleconf: live title of the meeting");
        ShadowLooper.idleMainLooper();
        MoziVideoConfRunningLiveTitleContainerFragment sheet = (MoziVideoConfRunningLiveTitleContainerFragment)
                screen.getSupportFragmentManager().findFragmentByTag("MoziVideoConfRunningLiveTitleContainerFragment");
        EditText title = sheet.getDialog().findViewById(R_id.conf_live_title_edit_text);
        assertEquals("Weekly sync", title.getText().toString());
        title.setText("Quarterly review");
        // Confirming should hand the typed text to the title listener, store it as the live title
        // and dismiss the sheet, which is why the tag lookup below returns null.
        sheet.getDialog().findViewById(R_id.conf_live_title_edit_confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("Quarterly review"), titles);
        assertEquals("Quarterly review", live.getLiveTitle());
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("MoziVideoConfRunningLiveTitleContainerFragment"));

        // Stopping appends status 100 after 1, makes isLiveEnded true and shows the ended toast.
        live.stopLive();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(1, 100), statuses);
        assertTrue(live.isLiveEnded());
        assertEquals("The live stream has ended.", ShadowToast.getTextOfLatestToast());

        // Asking the server again finds the same status: no observer hears it twice.
        live.refreshLiveInfo();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(1, 100), statuses);
    }

    @Test
    public void refusalsAskForRealNameOrExplainWhyAndNothingIsCreated() {
        // Each refusal code is put under the conference id before createLive, and each gets its
        // own reaction: a dialog whose positive button opens the real-name URL, a mainland-only
        // toast and a generic retry toast.
        LocalServer.getInstance().table("conf_live_refusals").put(session.getConfId(), "50702");
        // A real activity is used here instead of the application context, so that the dialog and
        // the started intent have an activity to attach to.
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        live.createLive(screen, createdCallback());
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Pressing the positive button should start an ACTION_VIEW intent whose data is the
        // real-name auth URL string from resources.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(screen.getString(unnamed.R.string.dt_conf_real_name_auth_url), opened.getDataString());

        LocalServer.getInstance().table("conf_live_refusals").put(session.getConfId(), "50703");
        live.createLive(screen, createdCallback());
        ShadowLooper.idleMainLooper();
        assertEquals("Live streaming is not available for accounts outside the mainland.", ShadowToast.getTextOfLatestToast());

        LocalServer.getInstance().table("conf_live_refusals").put(session.getConfId(), "40000");
        live.createLive(screen, createdCallback());
        ShadowLooper.idleMainLooper();
        assertEquals("The live stream could not be created. Try again later.", ShadowToast.getTextOfLatestToast());

        // After three refusals no callback reported success or failure, the server holds no live
        // record and the manager never became idle.
        assertTrue(created.isEmpty());
        assertNull(serverLive());
        assertFalse(live.isLiveIdle());
    }

    @Test
    public void whileLiveSettingsAndLayoutsGoToTheServerOnlyWhenAllowedAndChanged() {
        // This call comes before any live exists; the server value is only checked after the
        // second call, made while the stream runs.
        live.updateChatEnabled(false);
        live.createLive(RuntimeEnvironment.getApplication(), createdCallback());
        ShadowLooper.idleMainLooper();
        live.startLive(speech("u1"));
        ShadowLooper.idleMainLooper();

        live.updateChatEnabled(false);
        ShadowLooper.idleMainLooper();
        assertEquals(Boolean.FALSE, serverLive().liveSetting.enableChat);

        // A member who is not a host may not change the layout of a running stream.
        live.updateLayout(speech("u1", "u2"));
        ShadowLooper.idleMainLooper();
        MoziConfLiveLayoutSettingModel started = (MoziConfLiveLayoutSettingModel)
                LocalServer.getInstance().table("conf_live_layouts").get(session.getConfId());
        assertEquals(1, started.panelList.size());
        assertEquals("relative_top", started.smallWindowPosition);

        // Once the user is host, the same update is sent and replaces the stored layout with two
        // panels.
        session.getSelf().setHost(true);
        live.updateLayout(speech("u1", "u2"));
        ShadowLooper.idleMainLooper();
        MoziConfLiveLayoutSettingModel sent = (MoziConfLiveLayoutSettingModel)
                LocalServer.getInstance().table("conf_live_layouts").get(session.getConfId());
        assertEquals(2, sent.panelList.size());
        // The same layout again is not sent.
        LocalServer.getInstance().table("conf_live_layouts").remove(session.getConfId());
        live.updateLayout(speech("u1", "u2"));
        ShadowLooper.idleMainLooper();
        assertNull(LocalServer.getInstance().table("conf_live_layouts").get(session.getConfId()));

        // Pushed statuses: an invalid or repeated one is dropped, a new one reaches the observers.
        live.updateLiveStatus(-1);
        live.updateLiveStatus(1);
        live.updateLiveStatus(100);
        assertEquals(Arrays.asList(1, 100), statuses);
        ((ConfLiveServiceImpl) session.getAPI(ConfLiveService.class)).onLiveStatusPush(1);
        assertTrue(live.isLiveActive());
        assertNotNull(live.getPlayUrl());
    }
}
