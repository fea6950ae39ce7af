/*
 * Socket.IO listener that forwards the arguments of any event it is registered for to
 * SignalingChannel's disconnect handler for the channel it holds.
 */
package unnamed;

import io.socket.emitter.Emitter;

import owt.conference.SignalingChannel;

public final class SignalingEventListener implements Emitter.Listener {
    public final SignalingChannel channel;

    public SignalingEventListener(SignalingChannel channel) {
        this.channel = channel;
    }

    public static Emitter.Listener create(SignalingChannel channel) {
        return new SignalingEventListener(channel);
    }

    @Override
    public void call(Object... args) {
        // Every event delivered to this listener is handled as a disconnect, whatever arguments it
        // carries.
        SignalingChannel.onSocketDisconnected(this.channel, args);
    }
}
