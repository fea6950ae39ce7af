package unnamed;

import com.alibaba.android.dingtalk.livebase.LiveInterface;

/** The live module that plays lives, once the app has registered it; null before. */
public final class PlayerHolder {
    private PlayerHolder() {
    }

    public static LiveInterface current() {
        return LiveInterface.getInstance();
    }
}
