/*
 * Stores the activity, cid and message given at construction in final fields for subclasses to
 * read while answering three questions about each link of the message; each link is asked
 * separately.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import com.alibaba.android.dingtalkim.base.model.SystemLinkDo;
import com.alibaba.android.dingtalkim.base.model.SystemLinkElementDo;
import com.alibaba.wukong.im.Message;

/** How the links of a system message look: colour, icon and whether a tap opens them. */
public abstract class BaseLinkStyle {
    public final Activity activity;
    public final long cid;
    public final Message message;

    public BaseLinkStyle(Activity activity, long cid, Message message) {
        this.activity = activity;
        this.cid = cid;
        this.message = message;
    }

    /**
     * Gets both the whole link and one element of it, so one link's elements can be coloured
     * differently.
     */
    public abstract int getLinkColor(SystemLinkDo systemLinkDo, SystemLinkElementDo element);

    public abstract Drawable getLinkDrawable(SystemLinkDo systemLinkDo);

    public abstract boolean isLinkClickable(SystemLinkDo systemLinkDo);
}
