package unnamed;

import android.app.Activity;

import com.alibaba.wukong.im.Conversation;

/** Tells the user that a forward went out. */
public final class ForwardToastHelper {
    private ForwardToastHelper() {
    }

    public static void showForwardSuccess(Activity activity, boolean batch, Conversation to, int count) {
        ActivityUtils.showToast(StringRes4.dt_forward_success);
    }
}
