package unnamed;

import android.app.Activity;

import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.mozisdk.utils.DDCallback;
import com.alibaba.android.mozisdk.utils.Filter;
import com.alibaba.dingtalk.telebase.TelConfInterface;
import com.alibaba.dingtalk.telebase.models.ConfRoomObject;
import com.selrovel.idl.client.RequestHandler;

import java.util.ArrayList;
import java.util.List;

/** Opens the meeting's pages, and asks the server for the org's meeting rooms. */
public final class ConfNavigator {
    private ConfNavigator() {
    }

    /** The org's rooms that the filter keeps; the callback hears the server's failure. */
    public static void queryRooms(DDCallback<List<ConfRoomObject>> callback, Filter<ConfRoomObject> filter) {
        ServiceLocator.get(ConfRoomIService.class).queryRooms(new RequestHandler<List<ConfRoomObject>>() {
            @Override
            public void onSuccess(List<ConfRoomObject> rooms) {
                List<ConfRoomObject> kept = new ArrayList<>();
                if (rooms != null) {
                    for (ConfRoomObject room : rooms) {
                        if (filter == null || filter.filter(room)) {
                            kept.add(room);
                        }
                    }
                }
                callback.onSuccess(kept);
            }

            @Override
            public void onException(String code, String reason) {
                callback.onFail(new DDError(code, reason));
            }
        });
    }

    /** Back to the meeting's page. */
    public static void navigate(Activity activity, IConfSession session) {
        if (activity != null && session != null) {
            TelConfInterface.getInstance().openConfPage(activity, null);
        }
    }

    /** To the page where the user joins a room of the meeting. */
    public static void navigateToRooms(Activity activity, IConfSession session) {
        if (activity != null && session != null) {
            TelConfInterface.getInstance().navToJoinConfRoomCode(activity, null, null);
        }
    }
}
