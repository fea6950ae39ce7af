/*
 * Asks the conference home service for schedules and call records, and hands each answer to the
 * view it holds. The view is the only state. The answer callbacks check it for null, so once
 * onDestroy clears it, answers that arrive later reach no view. The other three lifecycle hooks
 * have empty bodies.
 */
package unnamed;

import com.alibaba.android.teleconf.data.ConfRecordItem;
import com.alibaba.android.teleplugin.home.video.IConfHomeView;
import com.selrovel.idl.client.RequestHandler;

import java.util.List;

/** Loads the meetings home's schedules and history from the server into its view. */
public class HomePresenter {
    private IConfHomeView view;

    public HomePresenter(IConfHomeView view) {
        this.view = view;
    }

    public void refreshSchedules() {
        // The service is looked up again on every refresh, and the answer arrives later through
        // the handler.
        ServiceLocator.get(ConfHomeIService.class).listSchedules(new RequestHandler<List<ScheduleItem>>() {
            @Override
            public void onSuccess(List<ScheduleItem> result) {
                if (view != null) {
                    view.refreshScheduleList(result);
                }
            }

            @Override
            public void onException(String code, String reason) {
                ConfLogger.log("HomePresenter", "list schedules failed " + code + " " + reason);
                if (view != null) {
                    // A failure hands the view null, so refreshScheduleList must accept null as
                    // well as a list.
                    view.refreshScheduleList(null);
                }
            }
        });
    }

    public void refreshHistory() {
        ServiceLocator.get(ConfHomeIService.class).listRecords(new RequestHandler<List<ConfRecordItem>>() {
            @Override
            public void onSuccess(List<ConfRecordItem> result) {
                // the calls this device missed are tracked
                MissedCallNotifier.getInstance().handleCallRecords(result);
                if (view != null) {
                    view.refreshHistoryList(result);
                }
            }

            @Override
            public void onException(String code, String reason) {
                // A failed history load is only logged. The view keeps whatever list it showed
                // before, unlike a failed schedule load.
                ConfLogger.log("HomePresenter", "list records failed " + code + " " + reason);
            }
        });
    }

    public void onActivityCreated() {
    }

    public void onResume() {
    }

    public void onStop() {
    }

    /** Answers that come after this are dropped. */
    public void onDestroy() {
        view = null;
    }
}
