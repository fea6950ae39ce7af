package unnamed;

import android.app.Activity;

import com.alibaba.android.dingtalkim.IChatMsgView;

/** An item of the chat's + panel: a word under which a tap runs the item's action in the chat. */
public abstract class AddAppItem {
    protected final Activity context;
    protected final IChatMsgView chat;

    public AddAppItem(Activity context, IChatMsgView chat) {
        this.context = context;
        this.chat = chat;
    }

    public abstract CharSequence getTitle();

    public abstract void onClick();
}
