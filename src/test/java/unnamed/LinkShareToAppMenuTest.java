package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.dingtalk.cspace.menus.SpaceMenuParamModel;
import com.alibaba.dingtalk.cspace.model.SpaceLinkShareModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LinkShareToAppMenuTest {

    private static SpaceMenuParamModel linkOf(int dentryType, String name) {
        SpaceLinkShareModel link = new SpaceLinkShareModel();
        link.dentryType = dentryType;
        link.shareName = name;
        link.shareUrl = "https://space.example/s/abc";
        link.password = "x7k2";
        link.fileLength = 2048;
        SpaceMenuParamModel param = new SpaceMenuParamModel();
        param.linkShareModel = link;
        return param;
    }

    private static String sharedText(Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void tapSharesTheLinkWithItsPasswordAndTypeToAnotherApp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinkShareToAppMenu menu = new LinkShareToAppMenu();

        menu.onClick(activity, linkOf(1, "Plans"), null);
        String folder = sharedText(activity);
        assertTrue(folder, folder.contains("https://space.example/s/abc"));
        assertTrue(folder, folder.contains("Plans (folder,"));
        assertTrue(folder, folder.contains("Password: x7k2"));

        menu.onClick(activity, linkOf(0, "Report.PDF"), null);
        assertTrue(sharedText(activity).contains("Report.PDF (pdf,"));
    }

    @Test
    public void availableOnlyForTheLinkMenuAndSilentWithoutAnActivity() {
        LinkShareToAppMenu menu = new LinkShareToAppMenu();
        assertTrue(menu.isAvailable(1030, null));
        assertFalse(menu.isAvailable(1031, null));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        menu.onClick(RuntimeEnvironment.getApplication(), linkOf(0, "a.txt"), null);
        menu.onClick(activity, new SpaceMenuParamModel(), null);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
