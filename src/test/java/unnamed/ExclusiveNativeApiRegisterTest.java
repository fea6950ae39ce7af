/*
 * Drives the JS bridge of the home tab's web page the way a page script would. call() invokes the
 * SecureBridge registered on the tab's WebView, runs one main-looper task, and reads the last
 * JavaScript the WebView evaluated as the page's answer. Each test checks that answer for its
 * callbackId and for OK, or for ERROR with a code; preview tests also read the intent started for
 * PicViewActivity. setUp saves a profile and opens the home tab, and tearDown destroys the tab's
 * plugin manager and signs out. Screen-cast tests swap the registered TelConfInterface and put the
 * one found at the start back in a finally block.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.dingtalk.photoui.activitys.PicViewActivity;
import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.android.rimet.extension.api.Conference;
import com.alibaba.dingtalk.telebase.TelConfInterface;
import com.alibaba.dingtalk.telebase.api.ScreenShareObserver;
import com.alibaba.dingtalk.telebase.api.ScreenShareState;
import com.alibaba.dingtalk.runtimebase.web.WebViewWrapper;
import com.alibaba.laiwang.photokit.browser.PhotoObject;
import com.alibaba.lightapp.runtime.home.HomeTabActivity;
import com.alibaba.lightapp.runtime.home.fragment.HomeH5Fragment;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A web page calls the open APIs that the start registers (the register's preview, screen-cast and upload APIs) through its JS bridge, and their rules. */
@RunWith(RobolectricTestRunner.class)
public class ExclusiveNativeApiRegisterTest {
    private HomeTabActivity home;
    private HomeH5Fragment tab;

    @Before
    public void setUp() {
        UserProfileExtensionObject me = new UserProfileExtensionObject();
        me.uid = 7L;
        UserContext.getInstance().saveProfileExtension(me);
        // The launcher opens the home tab, whose first fragment is the web page under test.
        home = (HomeTabActivity) LauncherTest.open("Cards: home tab, web page");
        tab = (HomeH5Fragment) home.getSupportFragmentManager().getFragments().get(0);
    }

    @After
    public void tearDown() {
        tab.pluginManager.destroy();
        UserContext.getInstance().saveProfileExtension(null);
    }

    private String call(String api, String json) {
        // The bridge object is found among the JavaScript interfaces added to the shadow WebView,
        // under WebViewWrapper.BRIDGE_NAME.
        WebViewWrapper.SecureBridge bridge = (WebViewWrapper.SecureBridge) shadowOf(tab.getWebView())
                .getJavascriptInterface(WebViewWrapper.BRIDGE_NAME);
        bridge.invoke(api, json);
        // Only one queued task runs here. Work an API posts later is still pending when the answer
        // is read; the upload test idles the looper and reads the answer again to see its final
        // reply.
        shadowOf(Looper.getMainLooper()).runOneTask();
        return answer();
    }

    /** The page's last answer, its JSON unescaped. */
    private String answer() {
        String js = shadowOf(tab.getWebView()).getLastEvaluatedJavascript();
        // A null result means nothing was evaluated yet and becomes an empty string. Removing
        // backslashes turns an escaped \"3\" into "3", so the contains checks can match quoted
        // ids.
        return js == null ? "" : js.replace("\\", "");
    }

    private PhotoObject[] previewed(Intent viewer) {
        // The viewer gets its pictures as a serialized PhotoObject array under "photoList".
        return (PhotoObject[]) viewer.getSerializableExtra("photoList");
    }

    @Test
    public void thePagesPreviewOpensTheViewerAndTheOtherApisAnswerThePage() {
        String answer = call("dd.util.previewImage", "{\"args\":{\"urls\":[\"https://a/1.png\",\"https://a/2.png\"],\"current\":1},\"callbackId\":\"3\"}");
        Intent viewer = shadowOf(home).getNextStartedActivity();
        assertEquals(PicViewActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("https://a/2.png", ((PhotoObject[]) viewer.getSerializableExtra("photoList"))[viewer.getIntExtra("index", -1)].url);
        assertTrue(answer, answer.contains("\"3\"") && answer.contains("OK"));

        answer = call("dd.conference.getScreenCastStatus", "{\"callbackId\":\"4\"}");
        // The status answer carries an isCasting field with OK.
        assertTrue(answer, answer.contains("\"4\"") && answer.contains("isCasting") && answer.contains("OK"));

        answer = call("dd.biz.uploadImage", "{\"args\":{},\"callbackId\":\"5\"}");
        // An upload with no image argument is refused with ERROR 1004.
        assertTrue(answer, answer.contains("\"5\"") && answer.contains("ERROR") && answer.contains("1004"));
    }

    @Test
    public void thePreviewOpensAtTheCurrentLinkElseTheFirstAndRefusesNoLinks() {
        // With current 2 and showDownload true, the viewer opens at the third link. The first
        // photo is marked all_enters_hide, has no save_to_phone_enter_hide mark, and the list
        // button is hidden.
        call("dd.util.previewImage", "{\"args\":{\"urls\":[\"https://a/1.png\",\"https://a/2.png\",\"https://a/3.png\"],"
                + "\"current\":2,\"showDownload\":true},\"callbackId\":\"6\"}");
        Intent viewer = shadowOf(home).getNextStartedActivity();
        PhotoObject[] photos = previewed(viewer);
        assertEquals("https://a/3.png", photos[viewer.getIntExtra("index", -1)].url);
        assertEquals("true", photos[0].extension.get("all_enters_hide"));
        assertNull(photos[0].extension.get("save_to_phone_enter_hide"));
        assertTrue(viewer.getBooleanExtra("hide_list_button", false));

        // current 5 is out of range for two links, so the index falls back to 0. Without
        // showDownload, the first photo gets save_to_phone_enter_hide instead.
        call("dd.util.previewImage", "{\"args\":{\"urls\":[\"https://a/1.png\",\"https://a/2.png\"],\"current\":5},\"callbackId\":\"7\"}");
        viewer = shadowOf(home).getNextStartedActivity();
        assertEquals(0, viewer.getIntExtra("index", -1));
        assertEquals("true", previewed(viewer)[0].extension.get("save_to_phone_enter_hide"));

        // An empty link list starts no viewer and answers ERROR 1004.
        String answer = call("dd.util.previewImage", "{\"args\":{\"urls\":[]},\"callbackId\":\"8\"}");
        assertNull(shadowOf(home).getNextStartedActivity());
        assertTrue(answer, answer.contains("\"8\"") && answer.contains("ERROR") && answer.contains("1004"));
    }

    @Test
    public void anUploadSendsAPictureOfTheDeviceAndRefusesAMissingOne() throws Exception {
        // Resetting the local server empties its media table, so the only stored file is the one
        // this test uploads.
        LocalServer.getInstance().reset();
        java.io.File picture = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "p.png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});

        call("dd.biz.uploadImage", "{\"args\":{\"image\":\"file://" + picture.getPath() + "\"},\"callbackId\":\"9\"}");
        // Idling lets the upload run to its final answer, which answer() then reads.
        ShadowLooper.idleMainLooper();
        String answer = answer();
        // The returned link is cut out of the answer and mapped by MediaUrlResolver.toMediaId to
        // the key under which media.files holds the uploaded bytes.
        Matcher link = Pattern.compile("http://localhost/media/[^\"]+").matcher(answer);
        assertTrue(answer, answer.contains("\"9\"") && answer.contains("OK") && link.find());
        assertArrayEquals(new byte[]{1, 2, 3}, (byte[]) LocalServer.getInstance().table("media.files").get(MediaUrlResolver.toMediaId(link.group())));

        // The ".gone" suffix names a file that does not exist, which is expected to answer ERROR
        // 1002.
        call("dd.biz.uploadImage", "{\"args\":{\"image\":\"" + picture.getPath() + ".gone\"},\"callbackId\":\"10\"}");
        ShadowLooper.idleMainLooper();
        answer = answer();
        assertTrue(answer, answer.contains("\"10\"") && answer.contains("ERROR") && answer.contains("1002"));
    }

    @Test
    public void theScreenCastStatusFollowsTheMeetingsSharingAndEachChangeIsPosted() {
        List<ScreenShareObserver> observers = new ArrayList<>();
        TelConfInterface started = TelConfInterface.getInstance();
        // The replacement service records each observer the register adds, so the test can fire
        // share changes itself.
        ServiceManager.getInstance().registerService(TelConfInterface.class, new TelConfInterface() {
            @Override
            public void addScreenShareObserver(ScreenShareObserver observer) {
                observers.add(observer);
            }
        });
        List<Intent> events = new ArrayList<>();
        BroadcastReceiver changes = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                events.add(intent);
            }
        };
        LocalBroadcastManager.getInstance(home).registerReceiver(changes, new IntentFilter(Conference.EVENT_SCREENCAST_CHANGE));
        try {

            // Before any change the status is "0". The second query still leaves one observer, so
            // the register adds it only once, not on every query.
            assertTrue(call("dd.conference.getScreenCastStatus", "{\"callbackId\":\"11\"}").contains("\"0\""));
            call("dd.conference.getScreenCastStatus", "{\"callbackId\":\"12\"}");
            assertEquals(1, observers.size());

            // Simulates the meeting starting to share. After idling, the change is posted as a
            // local broadcast with isCasting "1", and the next query reports "1" too.
            observers.get(0).onScreeShareStateChange(ScreenShareState.Sharing);
            ShadowLooper.idleMainLooper();
            assertEquals("1", events.get(0).getStringExtra("isCasting"));
            assertTrue(call("dd.conference.getScreenCastStatus", "{\"callbackId\":\"13\"}").contains("\"1\""));
        } finally {
            // Unregistering and restoring the started service keeps later tests from seeing the
            // stub.
            LocalBroadcastManager.getInstance(home).unregisterReceiver(changes);
            ServiceManager.getInstance().registerService(TelConfInterface.class, started);
        }
    }

    @Test
    public void theFirstScreenCastQueryReportsASharingStartedBeforeIt() {
        TelConfInterface started = TelConfInterface.getInstance();
        // The stub reports Sharing from the start and never calls an observer. The first query
        // must therefore read the current state itself to answer "1".
        ServiceManager.getInstance().registerService(TelConfInterface.class, new TelConfInterface() {
            @Override
            public ScreenShareState getScreenShareState() {
                return ScreenShareState.Sharing;
            }
        });
        try {
            assertTrue(call("dd.conference.getScreenCastStatus", "{\"callbackId\":\"14\"}").contains("\"1\""));
        } finally {
            ServiceManager.getInstance().registerService(TelConfInterface.class, started);
        }
    }
}
