package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Map;

/** Back from the float window to the page the live was opened from (a classroom's source URL). */
public class AlternateWindowJumpStrategy extends DefaultWindowJumpStrategy {
    @Override
    public void back2LargeView(String cid, String sourceUrl, Map<String, Object> extra) {
        Activity activity = ActivityStack.getTopActivity();
        if (activity == null || TextUtils.isEmpty(sourceUrl)) {
            super.back2LargeView(cid, sourceUrl, extra);
            return;
        }
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(sourceUrl)).setPackage(activity.getPackageName()));
    }
}
