package unnamed;

import com.alibaba.android.user.idl.services.PhonebookMatchIService;
import com.alibaba.android.user.statistic.UserStatistics;
import com.selrovel.idl.client.BaseRequestHandler;

/** Turns the server's phone-book matching on or off. */
public final class PhonebookMatchManager {
    private static final PhonebookMatchManager INSTANCE = new PhonebookMatchManager();

    private PhonebookMatchManager() {
    }

    public static PhonebookMatchManager getInstance() {
        return INSTANCE;
    }

    /** Sends the switch; the statistic id (may be null) traces the change to the page that made it. */
    public void updatePhonebookMatch(boolean enable, String statisticId) {
        ServiceLocator.get(PhonebookMatchIService.class).updatePhonebookMatch(enable, statisticId, new BaseRequestHandler<Void>() {
            @Override
            public void onSuccess(Void result) {
                if (statisticId != null) {
                    UserStatistics.getInstance().commitSuccess(statisticId);
                }
            }

            @Override
            public void onException(String code, String reason) {
                Log2.v("match_contact", "updatePhonebookMatch failed, code=%s, reason=%s", code, reason);
                if (statisticId != null) {
                    UserStatistics.getInstance().commitFailed(statisticId, code, reason);
                }
            }
        });
    }
}
