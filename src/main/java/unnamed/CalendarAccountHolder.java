package unnamed;

import com.alibaba.wukong.auth.AuthService;

/** The calendar's account: the signed-in user of the IM SDK. */
public final class CalendarAccountHolder {
    private static final CalendarAccountHolder INSTANCE = new CalendarAccountHolder();

    private CalendarAccountHolder() {
    }

    public static CalendarAccountHolder getInstance() {
        return INSTANCE;
    }

    public boolean isLoggedIn() {
        return AuthService.getInstance().getOpenId() != 0;
    }
}
