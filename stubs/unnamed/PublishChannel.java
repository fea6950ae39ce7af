// Stand-in for a piece of the streaming engine (the media engine is not rebuilt): see RtmpClient.
package unnamed;

import com.alibaba.android.mozisdk.conf.config.PublishConfig;
import com.alibaba.android.mozisdk.mozi.client.publish.PublishObserver;
import com.alibaba.android.mozisdk.utils.DDCallback;

import java.util.UUID;

import owt.base.MediaConstraints;
import owt.base.VideoCapturer;
import owt.conference.api.OwtClientInterface;

/**
 * One published source of a client ("camera", "screen-cast"): published at once, as no media
 * server is here; it keeps its tracks' states, publication ids, audio role and bitrate.
 */
public class PublishChannel {
    public final OwtClientInterface client;
    public final BeautifyConfig options;
    public final VideoCapturer capturer;
    private PublishObserver observer;
    private PublishConfig publishConfig;
    private String key;
    private volatile boolean publishing;
    private volatile boolean audioPublishing;
    private volatile boolean videoPublishing;
    private volatile boolean audioMuted;
    private volatile boolean videoMuted;
    private volatile boolean videoEnabled = true;
    private volatile boolean released;
    private String audioPublicationId = "";
    private String videoPublicationId = "";
    private String audioStreamRole;
    private Integer videoMaxBitrate;

    public PublishChannel(OwtClientInterface client, BeautifyConfig options, VideoCapturer capturer) {
        this.client = client;
        this.options = options;
        this.capturer = capturer;
        if (capturer instanceof CapturerAdapter) {
            key = ((CapturerAdapter) capturer).capturer.getCaptureKey();
        }
    }

    public void setPublishObserver(PublishObserver observer) {
        this.observer = observer;
    }

    public void applyPublishConfig(PublishConfig config) {
        publishConfig = config;
    }

    public void publish(boolean useAudio, boolean useVideo, DDCallback callback) {
        if (released) {
            if (observer != null) {
                observer.onPublishFailed(key);
            }
            DDCallbackUtils.invokeFailure(callback, DDError.of("publish channel released"));
            return;
        }
        if (observer != null) {
            observer.onPublishStart(key);
        }
        publishing = true;
        audioPublishing = useAudio;
        videoPublishing = useVideo;
        // These ids are random UUIDs made here, where a media server would give them. A kind left
        // out keeps the empty id, so getPublicationId falls back to the audio id only when video
        // was not published.
        audioPublicationId = useAudio ? UUID.randomUUID().toString() : "";
        videoPublicationId = useVideo ? UUID.randomUUID().toString() : "";
        if (observer != null) {
            observer.onPublishSuccess(key);
        }
        DDCallbackUtils.invokeSuccess(callback, this);
    }

    public void unpublish() {
        if (publishing) {
            publishing = false;
            audioPublishing = false;
            videoPublishing = false;
            if (observer != null) {
                observer.onPublishStop(key);
            }
        }
    }

    public void release() {
        unpublish();
        released = true;
    }

    public boolean isPublishing() {
        return publishing;
    }

    public boolean isTrackPublishing(MediaConstraints.TrackKind kind) {
        return kind == MediaConstraints.TrackKind.AUDIO ? audioPublishing && !audioMuted : videoPublishing && !videoMuted && videoEnabled;
    }

    public void mute(boolean value, MediaConstraints.TrackKind track, DDCallback callback) {
        if (track == MediaConstraints.TrackKind.AUDIO) {
            // Only the flag changes and success is reported at once; isTrackPublishing then counts
            // the muted track as not publishing.
            audioMuted = value;
        } else {
            videoMuted = value;
        }
        DDCallbackUtils.invokeSuccess(callback, null);
    }

    public void enableVideoTrack(boolean enable) {
        videoEnabled = enable;
    }

    public boolean setVideoMaxBitrate(Integer value) {
        if (!videoPublishing) {
            return false;
        }
        videoMaxBitrate = value;
        return true;
    }

    public void setAudioStreamRole(String role, DDCallback callback) {
        audioStreamRole = role;
        DDCallbackUtils.invokeSuccess(callback, null);
    }

    /** The channel's publication: its video's, else its audio's; empty while not published. */
    public String getPublicationId() {
        return videoPublicationId.isEmpty() ? audioPublicationId : videoPublicationId;
    }

    public String getAudioPublicationId() {
        return audioPublicationId;
    }

    public String getVideoPublicationId() {
        return videoPublicationId;
    }
}
