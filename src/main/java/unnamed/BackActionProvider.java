package unnamed;

import com.alibaba.android.teleconf.mozi.v3.conf.running.IBackAction;

/** The running meeting's Back action, one for the app. */
public final class BackActionProvider implements IBackAction {
    public static final BackActionProvider INSTANCE = new BackActionProvider();

    private BackActionProvider() {
    }
}
