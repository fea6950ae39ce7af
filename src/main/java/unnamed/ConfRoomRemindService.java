package unnamed;

import com.alibaba.android.mozisdk.conf.IConfSession;

/** Reminds the user of the meeting's rooms and licence while it is attached to a meeting. */
public interface ConfRoomRemindService {
    void attach(IConfSession confSession);

    void detach();
}
