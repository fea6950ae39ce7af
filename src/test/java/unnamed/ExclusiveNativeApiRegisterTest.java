package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.dingtalk.photoui.activitys.PicViewActivity;
import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.dingtalk.runtimebase.web.WebViewWrapper;
import com.alibaba.laiwang.photokit.browser.PhotoObject;
import com.alibaba.lightapp.runtime.home.HomeTabActivity;
import com.alibaba.lightapp.runtime.home.fragment.HomeH5Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A web page calls the open APIs that the start registers (the register's preview, screen-cast and upload APIs) through its JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class ExclusiveNativeApiRegisterTest {
    private HomeTabActivity home;
    private HomeH5Fragment tab;

    @Before
    public void setUp() {
        UserProfileExtensionObject me = new UserProfileExtensionObject();
        me.uid = 7L;
        UserContext.getInstance().saveProfileExtension(me);
        home = (HomeTabActivity) LauncherTest.open("Cards: home tab, web page");
        tab = (HomeH5Fragment) home.getSupportFragmentManager().getFragments().get(0);
    }

    @After
    public void tearDown() {
        tab.pluginManager.destroy();
        UserContext.getInstance().saveProfileExtension(null);
    }

    private String call(String api, String json) {
        WebViewWrapper.SecureBridge bridge = (WebViewWrapper.SecureBridge) shadowOf(tab.getWebView())
                .getJavascriptInterface(WebViewWrapper.BRIDGE_NAME);
        bridge.invoke(api, json);
        shadowOf(Looper.getMainLooper()).runOneTask();
        return shadowOf(tab.getWebView()).getLastEvaluatedJavascript();
    }

    @Test
    public void thePagesPreviewOpensTheViewerAndTheOtherApisAnswerThePage() {
        String answer = call("dd.util.previewImage", "{\"args\":{\"urls\":[\"https://a/1.png\",\"https://a/2.png\"],\"current\":1},\"callbackId\":\"3\"}");
        Intent viewer = shadowOf(home).getNextStartedActivity();
        assertEquals(PicViewActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("https://a/2.png", ((PhotoObject[]) viewer.getSerializableExtra("photoList"))[viewer.getIntExtra("index", -1)].url);
        assertTrue(answer, answer.contains("\"3\"") && answer.contains("OK"));

        answer = call("dd.conference.getScreenCastStatus", "{\"callbackId\":\"4\"}");
        assertTrue(answer, answer.contains("\"4\"") && answer.contains("isCasting") && answer.contains("OK"));

        answer = call("dd.biz.uploadImage", "{\"args\":{},\"callbackId\":\"5\"}");
        assertTrue(answer, answer.contains("\"5\"") && answer.contains("ERROR") && answer.contains("1004"));
    }
}
