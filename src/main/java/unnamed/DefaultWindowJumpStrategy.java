/*
 * Reopens the live room from the float window. It takes the top activity from ActivityStack and
 * calls LiveNavigator with the conversation id and the extras. It returns without acting when
 * there is no activity or the cid is empty. A null extra map passes a null Bundle.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.avbase.scene.IFloatWindowBack2LargeViewStrategy;

import java.io.Serializable;
import java.util.Map;

/** Back from the float window into the live room of the live's conversation. */
public class DefaultWindowJumpStrategy implements IFloatWindowBack2LargeViewStrategy {
    @Override
    public void back2LargeView(String cid, String sourceUrl, Map<String, Object> extra) {
        Activity activity = ActivityStack.getTopActivity();
        if (activity == null || TextUtils.isEmpty(cid)) {
            return;
        }
        Bundle extras = null;
        if (extra != null) {
            extras = new Bundle();
            for (Map.Entry<String, Object> entry : extra.entrySet()) {
                // Only Serializable values fit the Bundle. Other values, and nulls (for which
                // instanceof is false), are left out without notice.
                if (entry.getValue() instanceof Serializable) {
                    extras.putSerializable(entry.getKey(), (Serializable) entry.getValue());
                }
            }
        }
        LiveNavigator.openLiveRoom(activity, cid, null, extras);
    }
}
