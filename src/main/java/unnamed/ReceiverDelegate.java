/*
 * Hands every broadcast, with its context and intent, unchanged to the BroadcastHandler given at
 * construction; the receiver keeps no other state.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * A helper class that forwards onReceive to a BroadcastHandler.
 */
public final class ReceiverDelegate extends BroadcastReceiver {
    public final BroadcastHandler delegate;

    public ReceiverDelegate(BroadcastHandler delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        delegate.onReceive(context, intent);
    }
}
