package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.mozisdk.conf.service.lazy.ServiceLoadRestrict;

/**
 * Joins the room reminder to each meeting: the meeting makes this service as it starts (PRE), which
 * asks the plugin "tele_conf_room_remind_plugin" for the reminder and attaches it to the meeting;
 * the meeting's end detaches it. The attach waits for the meeting to be made, as the meeting makes
 * its services while it is being made.
 */
@ServiceLoadRestrict(ServiceLoadRestrict.LoadScope.PRE)
public class ConfRoomRemindConfService extends BaseConfService {
    public ConfRoomRemindService reminder;
    private boolean destroyed;

    @Override
    public void init(Context context, final IConfSession session) {
        super.init(context, session);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    reminder = new TeleConfRoomRemindPlugin().call(null);
                    reminder.attach(session);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        destroyed = true;
        if (reminder != null) {
            reminder.detach();
        }
    }
}
