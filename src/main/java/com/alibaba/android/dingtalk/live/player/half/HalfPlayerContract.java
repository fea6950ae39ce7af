/*
 * Groups the half player's callback, presenter and view types. View adds nothing to
 * IHalfPlayerView.
 */
package com.alibaba.android.dingtalk.live.player.half;

public interface HalfPlayerContract {
    public interface Callback {
        void onScreenFull(android.view.ViewParent viewParent);
    }
    public interface Presenter {
    }
    public interface View extends IHalfPlayerView {
    }
}
