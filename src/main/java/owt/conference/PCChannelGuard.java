package owt.conference;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/** Watches the video-only subscription channels, so that one left undisposed is found. */
public final class PCChannelGuard {
    private static final PCChannelGuard INSTANCE = new PCChannelGuard();
    private final Set<ConferencePeerConnectionChannel> channels = Collections.synchronizedSet(
            Collections.newSetFromMap(new WeakHashMap<>()));

    public static PCChannelGuard getInstance() {
        return INSTANCE;
    }

    public void watch(ConferencePeerConnectionChannel channel) {
        channels.add(channel);
    }

    /** The watched channels that are not disposed. */
    public int undisposed() {
        synchronized (channels) {
            int count = 0;
            for (ConferencePeerConnectionChannel channel : channels) {
                if (!channel.disposed) {
                    count++;
                }
            }
            return count;
        }
    }
}
