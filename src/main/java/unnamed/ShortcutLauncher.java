package unnamed;

import android.app.Activity;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.navigator.Navigator;

/**
 * Opens the page of a conversation shortcut through the app's links.
 */
public class ShortcutLauncher {
    public static void open(Activity activity, long shortcutId) {
        ((Navigator) Doraemon.getArtifact("NAVIGATOR")).from(activity)
                .to("dingtalk://dingtalkclient/page/conversation_shortcut?id=" + shortcutId, null);
    }
}
