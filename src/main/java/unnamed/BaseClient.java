/*
 * Declares what a media client of a meeting exposes without implementing any of it. This includes
 * its conference and room ids, its local stream and stream provider, its publisher and screen
 * caster, its stream factory and switch provider, and its config and options. It also declares the
 * EGL context and pool, the media control and component manager, observer registration, event
 * firing and connection state.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.mozisdk.mozi.client.ClientSwitchProvider;
import com.alibaba.android.mozisdk.mozi.client.McsClientInterface;
import com.alibaba.android.mozisdk.mozi.client.McsStreamFactory;
import com.alibaba.android.mozisdk.mozi.client.MoziLocalStream;
import com.alibaba.android.mozisdk.mozi.client.publish.Publisher;
import com.alibaba.android.mozisdk.mozi.client.screencast.ScreenCaster;
import com.alibaba.android.mozisdk.mozi.client.stream.StreamProvider;

import org.webrtc.mozi.EglBase;
import org.webrtc.mozi.McsEvent;

import owt.base.OwtSessionConfig;
import owt.conference.egl.EglPool;

/** A media client of the engine: its room, its own streams, its components and its observers. */
public abstract class BaseClient implements McsClientInterface {
    /**
     * Conference id and room id are separate accessors, and each subclass decides what each one
     * returns.
     */
    public abstract String getConfId();

    public abstract MoziLocalStream getLocalStream();

    public abstract void grantAudioRecordPermission();

    /**
     * Observers are added and removed through these two methods; fireMcsEvent is the entry point
     * for engine events.
     */
    public abstract void addObserver(McsClientInterface.McsClientObserver observer);

    public abstract void removeObserver(McsClientInterface.McsClientObserver observer);

    public abstract void fireMcsEvent(McsEvent event);

    public abstract MediaControl2 getMediaControl();

    public abstract ComponentManager getComponentManager();

    public abstract OwtSessionConfig getConfig();

    public abstract Context getContext();

    public abstract EglBase.Context getEglContext();

    public abstract EglPool getEglPool();

    public abstract StreamProvider getLocalStreamProvider();

    public abstract BeautifyConfig getOptions();

    public abstract Publisher getPublisher();

    public abstract String getRoomId();

    public abstract ScreenCaster getScreenCaster();

    public abstract McsStreamFactory getStreamFactory();

    public abstract ClientSwitchProvider getSwitchProvider();

    public abstract boolean isConnected();

    public abstract boolean isOnePC();
}
