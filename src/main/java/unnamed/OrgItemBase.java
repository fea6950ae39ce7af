package unnamed;

import android.app.Activity;

import com.alibaba.android.dingtalk.userbase.model.OrgNodeItemObject;
import com.alibaba.android.dingtalk.userbase.model.UserIdentityObject;

/**
 * A row of the organization picker: the person it shows (userIdentity), and the listener that takes
 * the one chosen in single-choice mode.
 */
public abstract class OrgItemBase {
    /** Takes the person chosen in single-choice mode. */
    public interface SingleChooseListener {
        void onSingleChoose(UserIdentityObject user);
    }

    public final Activity activity;
    public UserIdentityObject userIdentity;
    public SingleChooseListener singleChooseListener;

    public OrgItemBase(Activity activity) {
        this.activity = activity;
    }

    public abstract int getItemType();

    public abstract void onNodeClick(OrgNodeItemObject node, int position);
}
