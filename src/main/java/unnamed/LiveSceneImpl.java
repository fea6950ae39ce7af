/*
 * Serves as its own data manager and plugin manager. Plugins sit in a map keyed by class, and
 * listeners sit in a copy-on-write list that publishEvent walks in order. Player data comes from
 * the attached session when that session has data, else from the scene's own PlayerData, so every
 * read and write goes through getPlayerData. setSession swaps the power message handler along with
 * the session, and onDestroy clears the session and listeners and detaches the BasePlugin2
 * plugins.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.avbase.data.ILiveDataManager;
import com.alibaba.android.avbase.data.LiveDetailObject;
import com.alibaba.android.avbase.data.PlayerData;
import com.alibaba.android.avbase.event.Event;
import com.alibaba.android.avbase.event.IEventListener;
import com.alibaba.android.avbase.scene.IFloatWindowBack2LargeViewStrategy;
import com.alibaba.android.avbase.scene.ILiveScene;
import com.alibaba.android.avbase.scene.ILiveSceneView;
import com.alibaba.android.avbase.scene.LiveSceneViewType;
import com.alibaba.android.dingtalk.live.player.ILivePlayer;
import com.alibaba.android.dingtalk.live.rpc.IntBoolValue;
import com.alibaba.android.avbase.plugin.interaction.InteractionPlugin;
import com.alibaba.wukong.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** The scene of a live: the plugins installed in it, its listeners and the data they share. */
public class LiveSceneImpl implements LiveScene, ILiveDataManager, PluginManager {
    /**
     * Copy-on-write, so a listener may add or remove listeners while publishEvent is walking the
     * list.
     */
    private final List<IEventListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Keyed by class: addPlugin(Object) uses the plugin's runtime class, and addPlugin(Class,
     * Object) uses the key it is given. getPlugin looks up the exact class asked for, so a plugin
     * stored under its own class is not found by asking for an interface it implements.
     */
    private final Map<Class<?>, Object> plugins = new HashMap<>();
    /**
     * Fallback data, used until a session with its own data is set.
     */
    private final PlayerData playerData = new PlayerData();
    private IFloatWindowBack2LargeViewStrategy windowJumpStrategy = new DefaultWindowJumpStrategy();
    private final com.alibaba.android.avbase.scene.LiveType type;
    private com.alibaba.android.dingtalk.live.player.ISession session;
    /**
     * Exists only while the session is an ILivePlaySession, and is released before each
     * replacement.
     */
    private LivePowerMessageHandler powerMessageHandler;

    public LiveSceneImpl() {
        // A scene made without a type is a group live's.
        this(com.alibaba.android.avbase.scene.LiveType.GROUP_LIVE);
    }

    public LiveSceneImpl(com.alibaba.android.avbase.scene.LiveType type) {
        this.type = type;
    }

    @Override
    public void onDataChanged() {
        // Every data change reaches listeners as a UI visibility change carrying the current
        // player data.
        publishEvent(Event.UI_VISIBILITY_CHANGE, getPlayerData());
    }

    @Override
    public ILiveDataManager getDataManager() {
        return this;
    }

    @Override
    public boolean needAutoPlay(boolean autoPlay) {
        return autoPlay;
    }

    /**
     * The scene view of a type: one a view plugin installed, else the audience room's own (portrait, and
     * the forecast of a live not started yet), controlled by the player.
     */
    @Override
    public ILiveSceneView getSceneViewByType(LiveSceneViewType type, Activity activity, View rootView, ViewGroup container,
            ILivePlayer livePlayer, Map<String, Object> extraParams) {
        // A view stored under ILiveSceneView wins for every type, before the player or root view
        // are looked at.
        Object view = plugins.get(ILiveSceneView.class);
        if (view instanceof ILiveSceneView) {
            return (ILiveSceneView) view;
        }
        // The player controls the view only when it also implements the controller interface;
        // otherwise the view gets a null controller.
        com.alibaba.android.avbase.scene.ILiveSceneViewController controller =
                livePlayer instanceof com.alibaba.android.avbase.scene.ILiveSceneViewController
                        ? (com.alibaba.android.avbase.scene.ILiveSceneViewController) livePlayer : null;
        // Portrait needs just a root view, and forecast also needs a container; any other type, or
        // a missing view, gives null.
        if (type == LiveSceneViewType.TYPE_PORTRAIT && rootView != null) {
            // the room's view stands over the player's video frame, which a player not started yet has still to make
            if (rootView.findViewById(R.id.live_video_view_container) == null
                    && livePlayer instanceof com.alibaba.android.dingtalk.live.player.BaseLivePlayer) {
                ((com.alibaba.android.dingtalk.live.player.BaseLivePlayer) livePlayer).initVideoFrame();
            }
            return new PortraitLiveView(activity, rootView, container, controller, this);
        }
        if (type == LiveSceneViewType.TYPE_FORECAST && rootView != null && container != null) {
            return new ForecastSceneView(activity, rootView, container, controller, this);
        }
        return null;
    }

    @Override
    public void addListener(IEventListener listener) {
        // Null and already-added listeners are ignored, so each listener hears each event once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public boolean useNewFull() {
        return false;
    }

    @Override
    public void removeListener(IEventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void requestLiveDetail(Callback<LiveDetailObject> callback) {
        // Uses the conversation and live uuid of the current player data, which is the session's
        // data once a session is set.
        LiveDetailLoader.load(getPlayerData().getCid(), getPlayerData().getLiveUuid(), callback);
    }

    @Override
    public void leaveRoom() {
        // Drops plugins without detaching them, unlike onDestroy and removePlugin.
        plugins.clear();
    }

    @Override
    public void onDestroy() {
        // Clearing the session first releases its power message handler before the plugins go.
        setSession(null);
        listeners.clear();
        // Copied before the loop, so a detach that changes the plugin map cannot disturb the
        // iteration.
        for (Object plugin : new ArrayList<>(plugins.values())) {
            if (plugin instanceof BasePlugin2) {
                ((BasePlugin2) plugin).detach();
            }
        }
        plugins.clear();
    }

    @Override
    public IFloatWindowBack2LargeViewStrategy getWindowJumpStrategy() {
        return windowJumpStrategy;
    }

    @Override
    public void publishEvent(Event event, Object data) {
        // Listeners are called synchronously, in the order they were added.
        for (IEventListener listener : listeners) {
            listener.onEvent(event, data);
        }
    }

    @Override
    public <T> T getPlugin(Class<T> pluginClass) {
        // A missing plugin is made through its no-argument constructor and cached, so later calls
        // return the same instance; it is not attached the way addPlugin(Class, Object) attaches
        // one. An interface, an abstract class, an inaccessible or missing constructor, or a
        // constructor that throws gives null and caches nothing.
        Object plugin = plugins.get(pluginClass);
        if (plugin == null) {
            try {
                plugin = pluginClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                return null;
            }
            plugins.put(pluginClass, plugin);
        }
        return pluginClass.cast(plugin);
    }

    /** The live's data: the session's, once the scene belongs to one. */
    @Override
    public PlayerData getPlayerData() {
        // Both the session and its data must be non-null; otherwise values are read from and
        // written to the scene's own PlayerData.
        return session != null && session.getData() != null ? session.getData() : playerData;
    }

    @Override
    public void updatePublicInfo(String publicUrl, String title, String coverUrl, IntBoolValue isPublic, boolean publicLive) {
        // Only the title and cover are copied, and only when a play object exists.
        if (getPlayerData().getLivePlayObject() != null) {
            getPlayerData().getLivePlayObject().title = title;
            getPlayerData().getLivePlayObject().coverUrl = coverUrl;
        }
    }

    @Override
    public void updateWatchCount(long watchCount) {
        getPlayerData().setWatchCount((int) watchCount);
    }
    
    @Override
    public void enterRoom(boolean reEnter, Callback<Boolean> callback) {
        // getPlugin may create the interaction plugin here. The callback answers true when a
        // plugin existed or could be made, whatever the result of entering.
        InteractionPlugin plugin = getPlugin(InteractionPlugin.class);
        if (plugin != null) {
            // A re-entry is sent as 1, a first entry as 0.
            plugin.enterRoom(getPlayerData().getCid(), getPlayerData().getLiveUuid(), reEnter ? 1 : 0);
        }
        if (callback != null) {
            callback.onSuccess(plugin != null);
        }
    }

    @Override
    public com.alibaba.android.avbase.scene.LiveType getType() {
        return type;
    }

    @Override
    public void setSession(com.alibaba.android.dingtalk.live.player.ISession session) {
        this.session = session;
        // the live's power messages go to the play session's events and data through its handler
        if (powerMessageHandler != null) {
            // The old handler is released first, so the old session's messages stop reaching it.
            powerMessageHandler.release();
            powerMessageHandler = null;
        }
        // A null session, or a session of another kind, leaves no handler.
        if (session instanceof com.alibaba.android.avbase.session.ILivePlaySession) {
            powerMessageHandler = new LivePowerMessageHandler((com.alibaba.android.avbase.session.ILivePlaySession) session);
        }
    }

    @Override
    public com.alibaba.android.avbase.session.ILivePlaySession getSession() {
        // A session that is not an ILivePlaySession reads as null here.
        return session instanceof com.alibaba.android.avbase.session.ILivePlaySession
                ? (com.alibaba.android.avbase.session.ILivePlaySession) session : null;
    }

    @Override
    public void setWindowJumpStrategy(IFloatWindowBack2LargeViewStrategy strategy) {
        this.windowJumpStrategy = strategy;
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public void addPlugin(Object plugin) {
        if (plugin != null) {
            // Stored under its runtime class and not attached, unlike addPlugin(Class, Object).
            plugins.put(plugin.getClass(), plugin);
        }
    }

    @Override
    public void interactionCutBackground(Callback<Boolean> callback) {
        // Without an interaction plugin, the callback hears false at once.
        InteractionPlugin plugin = getPlugin(InteractionPlugin.class);
        if (plugin != null) {
            plugin.cutBackground(getPlayerData().getLiveUuid(), callback);
        } else if (callback != null) {
            callback.onSuccess(false);
        }
    }

    /** The detail of a group's live, by the group and the live. */
    public static void getGroupLiveDetail(String cid, String liveUuid, Callback<LiveDetailObject> callback) {
        // Needs no scene instance; the request goes straight to the RPC client.
        LiveRpcClient.getLiveDetail2(cid, liveUuid, callback);
    }

    @Override
    public void addPlugin(Class<?> key, Object plugin) {
        if (key != null && plugin != null) {
            // A plugin already under the key is replaced without being detached.
            plugins.put(key, plugin);
            if (plugin instanceof BasePlugin2) {
                ((BasePlugin2) plugin).attach(this);
            }
        }
    }

    @Override
    public void removePlugin(Class<?> key) {
        // Only a BasePlugin2 is detached; an absent key does nothing.
        Object plugin = plugins.remove(key);
        if (plugin instanceof BasePlugin2) {
            ((BasePlugin2) plugin).detach();
        }
    }

    /** The live's settings and play object go to the scene's data, where its plugins read them. */
    @Override
    public void init(LiveSettingState settingState, com.alibaba.android.dingtalk.livebase.model.LivePlayObject liveInfo) {
        // Written to whichever data getPlayerData returns. A null settingState is stored as given,
        // while a null liveInfo keeps the old play object.
        getPlayerData().setLiveSettingState(settingState);
        if (liveInfo != null) {
            getPlayerData().setLivePlayObject(liveInfo);
        }
    }

    @Override
    public com.alibaba.android.dingtalk.livebase.model.LivePlayObject getLiveCreateData() {
        return getPlayerData().getLivePlayObject();
    }

    @Override
    public View getContentParentView(com.alibaba.android.avbase.scene.LiveSceneViewType type) {
        return null;
    }

    @Override
    public ViewGroup.LayoutParams getContentParentLayoutParams(com.alibaba.android.avbase.scene.LiveSceneViewType type) {
        return null;
    }
}
