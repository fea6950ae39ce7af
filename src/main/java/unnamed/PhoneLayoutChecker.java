package unnamed;

import com.alibaba.android.mozisdk.conf.IConfSession;

/** The meeting screen uses the phone's layout: the screen's smallest width is under 600 dp. */
public final class PhoneLayoutChecker {
    private PhoneLayoutChecker() {
    }

    public static boolean isPhoneLayout(IConfSession session) {
        return AppContextHolder.getInstance().getContext().getResources().getConfiguration().smallestScreenWidthDp < 600;
    }
}
