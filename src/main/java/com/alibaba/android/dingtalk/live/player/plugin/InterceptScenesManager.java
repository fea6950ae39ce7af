package com.alibaba.android.dingtalk.live.player.plugin;

import com.alibaba.android.avbase.scene.IFloatWindowBack2LargeViewStrategy;
import com.alibaba.android.avbase.scene.LiveType;
import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;
import com.alibaba.android.dingtalk.videokit.base.IVideoKit;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Map;

import unnamed.UrlInfo;

/**
 * The scenes that take over a live of some type from the player (a classroom, for one): each
 * type may have one registered; a type without one is played by the player itself.
 */
public class InterceptScenesManager {
    public interface IScenes {
        /** Told when the scene refreshes the live (a LiveInfoObject, for one). */
        interface IScenesCallback {
            <T> void onRefresh(T extraObj);
        }

        void onRefresh(LiveInfoObject liveInfo);

        /** True when the scene plays the live itself. */
        boolean play(IVideoKit videoKit, ArrayList<UrlInfo> urlInfos);

        IFloatWindowBack2LargeViewStrategy getWindowBack2LiveStrategy();

        void setOnScenesCallback(IScenesCallback callback);
    }

    private static final InterceptScenesManager INSTANCE = new InterceptScenesManager();

    private final Map<LiveType, IScenes> scenes = new EnumMap<>(LiveType.class);

    public static InterceptScenesManager getInstance() {
        return INSTANCE;
    }

    public synchronized void register(LiveType type, IScenes scene) {
        scenes.put(type, scene);
    }

    public synchronized void unregister(LiveType type) {
        scenes.remove(type);
    }

    public synchronized IScenes getScenes(LiveType type) {
        return type == null ? null : scenes.get(type);
    }

    /** At start no scene is registered. */
    public synchronized void init() {
        scenes.clear();
    }
}
