package unnamed;

import io.socket.emitter.Emitter;

import owt.conference.SignalingChannel;

public final class SignalingChannelListener implements Emitter.Listener {
    public final SignalingChannel channel;

    public SignalingChannelListener(SignalingChannel channel) {
        this.channel = channel;
    }

    public static Emitter.Listener forChannel(SignalingChannel channel) {
        return new SignalingChannelListener(channel);
    }

    @Override
    public void call(Object[] args) {
        // Hands the raw event arguments unchanged to SignalingChannel.onSocketConnected together with the bound
        // channel.
        SignalingChannel.onSocketConnected(channel, args);
    }
}
