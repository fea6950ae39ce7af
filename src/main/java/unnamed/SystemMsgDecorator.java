package unnamed;

import android.app.Activity;
import android.text.SpannableStringBuilder;

import com.alibaba.wukong.im.Message;

/** Decorates a system message's text for the screen that shows it; no decoration is defined yet. */
public final class SystemMsgDecorator {
    public static final SystemMsgDecorator INSTANCE = new SystemMsgDecorator();

    private SystemMsgDecorator() {
    }

    public void decorate(Activity activity, Message message, SpannableStringBuilder text) {
    }
}
