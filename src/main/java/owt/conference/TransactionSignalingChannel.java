package owt.conference;

import org.webrtc.mozi.McsConfigHelper;

import owt.base.OwtSessionConfig;
import owt.conference.statistics.ConferenceEventTracker;
import owt.conference.statistics.ISignQualityTracker;
import unnamed.TrackingFacade;

/**
 * The signalling channel for servers that take transactions. The engine's config here never asks
 * for them (SignalConfig), and the stand-in server answers each message once, so it signals as the
 * plain channel does.
 */
public class TransactionSignalingChannel extends SignalingChannel {
    public TransactionSignalingChannel(OwtSessionConfig sessionConfig, String token, SignalingChannelObserver observer,
                                       ConferenceEventTracker eventTracker, TrackingFacade trackingFacade,
                                       ISignQualityTracker signQualityTracker, McsConfigHelper mcsConfigHelper) {
        super(sessionConfig, token, observer, eventTracker, trackingFacade, signQualityTracker, mcsConfigHelper);
    }
}
