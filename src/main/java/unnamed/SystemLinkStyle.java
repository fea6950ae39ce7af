/*
 * Styles system link elements in a message. Elements whose action equals 10009 get a transparent
 * color, and all others get the common blue resource color. getLinkDrawable always returns null,
 * and isLinkClickable always returns true whatever SystemLinkDo is passed.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.alibaba.android.dingtalkim.base.model.SystemLinkDo;
import com.alibaba.android.dingtalkim.base.model.SystemLinkElementDo;
import com.alibaba.wukong.im.Message;

public class SystemLinkStyle extends BaseLinkStyle {


    public SystemLinkStyle(Activity activity, long cid, Message message) {
        super(activity, cid, message);
    }

    @Override
    public int getLinkColor(SystemLinkDo systemLinkDo, SystemLinkElementDo element) {
        if (element.action == 10009) {
            return Color.TRANSPARENT;
        }
        return this.activity.getResources().getColor(ResColor.ui_common_blue1_color);
    }

    @Override
    public Drawable getLinkDrawable(SystemLinkDo systemLinkDo) {
        return null;
    }

    @Override
    public boolean isLinkClickable(SystemLinkDo systemLinkDo) {
        return true;
    }
}
