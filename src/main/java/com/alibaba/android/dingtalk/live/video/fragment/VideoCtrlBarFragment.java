/*
 * Connects a playback control bar to the host's player. After the activity is created it
 * subscribes to data-change events and calls bindPlayer. If the host has no player yet, a later
 * PlayerCreated event retries the bind. Binding sets up the bar with the video's duration and ID,
 * toggles play and pause on button taps, and tracks drags. On view destruction it unsubscribes,
 * releases the bar and clears playManager, so a new view binds again.
 */
package com.alibaba.android.dingtalk.live.video.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.dingtalk.live.video.listener.IVideoDataListener;
import com.alibaba.android.dingtalk.live.video.player.OnSeekListener;
import com.alibaba.android.dingtalk.live.video.player.VideoPlayControlBar;

import unnamed.ActivityStack;
import unnamed.ActivityUtils;
import unnamed.DataListenerComponent;
import unnamed.LayoutResIds;
import unnamed.LiveResIds;
import unnamed.Logger;
import unnamed.PlayManager;
import unnamed.PraiseTracker;
import unnamed.StringResIds;
import unnamed.ToastUtils;

/**
 * 视频回放控制栏
 */
public class VideoCtrlBarFragment extends BaseVideoFragment implements IVideoDataListener {

    /**
     * Looked up in onViewCreated, which runs before onActivityCreated, so it is set before
     * bindPlayer first uses it.
     */
    public VideoPlayControlBar controlBar;
    /**
     * Non-null once bound. bindPlayer returns early after that, so the control bar is set up only
     * once per view.
     */
    public PlayManager playManager;

    @Override
    public int getLayoutId() {
        return LayoutResIds.fragment_live_video_ctrl_bar;
    }


    public final void initView(View view) {
        controlBar = (VideoPlayControlBar) view.findViewById(LiveResIds.player_ctrl_bar);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getVideoHost().getComponentManager().getComponent(DataListenerComponent.class).addListener(this);
        bindPlayer();
    }

    @Override
    public void onDataChanged(DataChangeType changeType) {
        // Other change types are ignored; bindPlayer itself returns early once a player is bound.
        if (changeType == DataChangeType.PlayerCreated) {
            bindPlayer();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with addListener in onActivityCreated, so no events reach a fragment without a
        // view.
        getVideoHost().getComponentManager().getComponent(DataListenerComponent.class).removeListener(this);
        controlBar.release();
        playManager = null;
    }


    public final void bindPlayer() {
        if (playManager != null) {
            return;
        }
        // Assigned before the null check; if the host has no player, the field stays null and a
        // later call retries.
        playManager = getVideoHost().getPlayManager();
        if (playManager == null) {
            return;
        }
        // The bar starts with the video info's duration; setDuration at the end then applies the
        // player's own total duration.
        controlBar.init(getVideoInfo().getDuration(), getVideoInfo().getId());
        controlBar.setOnPlayButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityStack.checkClick(v);
                if (playManager.isPlaying()) {
                    playManager.pause();
                    PraiseTracker.trackEvent("Pause-Play", "pause");
                } else {
                    checkAndStartPlay();
                    PraiseTracker.trackEvent("Pause-Play", "play");
                }
            }
        });
        controlBar.setOnSeekListener(new OnSeekListener() {
            @Override
            public void onSeekTo(int progress) {
                // Only records the drag for tracking; this listener does not move the player.
                PraiseTracker.trackEvent("DragProgress");
            }
        });
        controlBar.setDuration(playManager.getTotalDuration());
    }

    public final void checkAndStartPlay() {
        if (playManager == null) {
            return;
        }
        // Without network, play is not attempted and a poor-network toast is shown instead.
        if (!ActivityUtils.isNetworkAvailable(getActivity())) {
            Logger.log("checkAndStartPlay: network not available");
            ToastUtils.show(StringResIds.dt_live_network_poor);
            return;
        }
        playManager.play();
    }
}
