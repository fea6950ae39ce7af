/*
 * Drives WebViewMonitorClient's onGeneralPermissionsShowPrompt and collects, in order, each answer
 * map its callback receives. With the feature switch unset, a camera request gets no answer. With
 * the switch set to "true", a null request gets allow=no. Once an activity runs and the app holds
 * the storage and camera permissions, the camera request gets allow=yes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A page's camera request through the web views' UC client: answered only with the switch on, and allowed once the permissions are held. */
@RunWith(RobolectricTestRunner.class)
public class WebViewMonitorClientTest {

    /**
     * The switch lives in the shared GaeaConfigInterface instance, so it is set back to null after
     * each test to keep it from reaching other tests.
     */
    @After
    public void clearSwitch() {
        GaeaConfigInterface.getInstance().update("feature_switch", "ga_6555x_h5_camera_permission_android", null);
    }

    @Test
    public void cameraPromptIsAnsweredWithTheSwitchAndAllowedWithThePermissions() {
        WebViewMonitorClient client = new WebViewMonitorClient.Builder().build();
        final List<Map<String, String>> answers = new ArrayList<>();
        Map<String, String> camera = new HashMap<>();
        camera.put("type", "camera");
        camera.put("origin", "http://localhost/page.html");

        client.onGeneralPermissionsShowPrompt(camera, answers::add);
        assertTrue("switch off: the page gets no answer", answers.isEmpty());

        GaeaConfigInterface.getInstance().update("feature_switch", "ga_6555x_h5_camera_permission_android", "true");
        // Answers are appended in call order, so index 0 is this null request's answer and index 1
        // the camera request's below.
        client.onGeneralPermissionsShowPrompt(null, answers::add);
        assertEquals("a prompt that names nothing is refused", "no", answers.get(0).get("allow"));

        ActivityController<FragmentActivity> activity = Robolectric.buildActivity(FragmentActivity.class).setup();
        // Grants the two storage permissions and the camera permission to the Application behind
        // AppContextHolder's context; the same camera request is then answered allow=yes.
        shadowOf((Application) AppContextHolder.getInstance().getContext().getApplicationContext()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        client.onGeneralPermissionsShowPrompt(camera, answers::add);
        assertEquals("yes", answers.get(1).get("allow"));
        activity.pause().stop().destroy();
    }
}
