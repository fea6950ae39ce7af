package unnamed;

import com.alibaba.android.dingtalk.live.im.model.LiveMessageObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The live's text messages (comments) that reached the anchor's session, in the order they came. */
public class LiveMessageHandler extends AnchorComponent {
    private final List<LiveMessageObject> messages = new CopyOnWriteArrayList<>();

    public void onMessage(LiveMessageObject message) {
        messages.add(message);
    }

    @Override
    public void onDestroy() {
        messages.clear();
    }
}
