/*
 * Builds the clip's VideoInfo from the intent and adds the three fragments. It then creates the
 * videokit player, attaches its view and wraps it in a PlayManager. Finally it tells
 * DataListenerComponent listeners that the player exists. The fragments reach the page through
 * IVideoHost.
 */
package com.alibaba.android.dingtalk.live.video;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.dingtalk.live.video.fragment.ClipMoreFragment;
import com.alibaba.android.dingtalk.live.video.fragment.ClipTitleFragment;
import com.alibaba.android.dingtalk.live.video.fragment.VideoCtrlBarFragment;
import com.alibaba.android.dingtalk.live.video.listener.IVideoDataListener;
import com.alibaba.android.dingtalk.videokit.base.IVideoKit;
import com.alibaba.android.dingtalk.videokit.base.VideoKitInterface;

import unnamed.ComponentManager;
import unnamed.DataListenerComponent;
import unnamed.LayoutResIds;
import unnamed.LiveNavigator;
import unnamed.LiveResIds;
import unnamed.PlayManager;

/**
 * The clip (video slice) page that LiveNavigator.navToPlayClipVideo opens: the clip plays in a
 * player of the videokit module, under the title bar and above the control bar.
 */
public class ClipVideoActivity extends FragmentActivity implements IVideoHost {
    private final ComponentManager componentManager = new ComponentManager();
    private VideoInfo videoInfo;
    private IVideoKit videoKit;
    private PlayManager playManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent carries no length, so the duration is 0 here.
        videoInfo = new VideoInfo(getIntent().getStringExtra(LiveNavigator.EXTRA_CLIP_ID),
                getIntent().getStringExtra(LiveNavigator.EXTRA_PLAY_URL), 0);
        setContentView(LayoutResIds.activity_live_clip_video);
        // On re-creation the fragment manager restores the fragments itself, so adding them again
        // would duplicate them.
        if (savedInstanceState == null) {
            // commitNow attaches the fragments synchronously, so they are in place before the
            // PlayerCreated notice below.
            getSupportFragmentManager().beginTransaction()
                    .add(LiveResIds.clip_title_container, new ClipTitleFragment())
                    .add(LiveResIds.clip_ctrl_bar_container, new VideoCtrlBarFragment())
                    .add(LiveResIds.clip_more_container, new ClipMoreFragment())
                    .commitNow();
        }
        VideoKitInterface module = VideoKitInterface.getInterface();
        // Without the videokit module, videoKit and playManager stay null. getPlayManager then
        // returns null, and onDestroy skips the destroy.
        if (module == null) {
            return;
        }
        videoKit = module.createVideoKitByName(this, "dingtalk_live_clip");
        videoKit.setVideoPath(videoInfo.getUrl());
        ((android.view.ViewGroup) findViewById(LiveResIds.clip_video_container)).addView(videoKit.getView());
        playManager = new PlayManager(videoKit);
        // This is sent only after playManager is assigned, so a listener that calls getPlayManager
        // on this notice gets the player.
        componentManager.getComponent(DataListenerComponent.class)
                .notifyDataChanged(IVideoDataListener.DataChangeType.PlayerCreated);
    }

    @Override
    protected void onDestroy() {
        // The player is released after the fragments' own teardown in super.onDestroy.
        super.onDestroy();
        if (videoKit != null) {
            videoKit.destroy();
        }
    }

    @Override
    public ComponentManager getComponentManager() {
        return componentManager;
    }

    @Override
    public PlayManager getPlayManager() {
        return playManager;
    }

    @Override
    public VideoInfo getVideoInfo() {
        return videoInfo;
    }
}
