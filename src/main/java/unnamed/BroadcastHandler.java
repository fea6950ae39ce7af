package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Receives the broadcasts that a ReceiverDelegate passes on.
 */
public interface BroadcastHandler {
    void onReceive(Context context, Intent intent);
}
