package com.alibaba.android.avbase.scene;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.avbase.data.ILiveDataManager;
import com.alibaba.android.avbase.data.LiveDetailObject;
import com.alibaba.android.avbase.event.Event;
import com.alibaba.android.avbase.event.IEventListener;
import com.alibaba.android.dingtalk.live.player.ILivePlayer;
import com.alibaba.wukong.Callback;

import java.util.Map;

/** One live's scene: its plugins, its data, its event listeners and the views it shows. */
public interface ILiveScene {
    void onDataChanged();

    ILiveDataManager getDataManager();

    boolean needAutoPlay(boolean autoPlay);

    ILiveSceneView getSceneViewByType(LiveSceneViewType type, Activity activity, View rootView, ViewGroup container,
            ILivePlayer livePlayer, Map<String, Object> extraParams);

    void addListener(IEventListener listener);

    boolean useNewFull();

    void removeListener(IEventListener listener);

    void requestLiveDetail(Callback<LiveDetailObject> callback);

    void leaveRoom();

    void onDestroy();

    IFloatWindowBack2LargeViewStrategy getWindowJumpStrategy();

    void publishEvent(Event event, Object data);

    <T> T getPlugin(Class<T> pluginClass);
    void enterRoom(boolean reEnter, Callback<Boolean> callback);

    LiveType getType();

    void setSession(com.alibaba.android.dingtalk.live.player.ISession session);

    void setWindowJumpStrategy(IFloatWindowBack2LargeViewStrategy strategy);

    unnamed.PluginManager getPluginManager();

    /** Tells the interaction room that the user left to the background; the callback hears whether it took it. */
    void interactionCutBackground(Callback<Boolean> callback);

    /** The play session the scene belongs to. */
    com.alibaba.android.avbase.session.ILivePlaySession getSession();

    com.alibaba.android.avbase.data.PlayerData getPlayerData();

    /** The play object of the live the scene shows. */
    com.alibaba.android.dingtalk.livebase.model.LivePlayObject getLiveCreateData();

    /** The view a scene view of the type moves the player's content into, and its layout; null when the scene keeps none. */
    View getContentParentView(LiveSceneViewType type);

    ViewGroup.LayoutParams getContentParentLayoutParams(LiveSceneViewType type);
}
