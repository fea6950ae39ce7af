package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.alibaba.android.dingtalkim.IChatMsgView;

import java.util.List;

/** A plugin of the chat's + panel: the items it adds to the panel of the given chat. */
public abstract class BaseAddAppPlugin {
    public abstract List<AddAppItem> createAddAppItems(@NonNull Activity context, @NonNull IChatMsgView chat);
}
