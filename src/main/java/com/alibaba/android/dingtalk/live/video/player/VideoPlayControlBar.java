/*
 * Builds a play button and a stretching seek bar in code. The owner sets the bar up per video with
 * init. It receives button clicks through setOnPlayButtonClick and drag results through an
 * OnSeekListener. release drops both.
 */
package com.alibaba.android.dingtalk.live.video.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import unnamed.StringResIds;

/** The control bar of a video page: a play/pause button and a progress bar that can be dragged. */
public class VideoPlayControlBar extends LinearLayout {
    private final Button playButton;
    private final SeekBar seekBar;
    private OnSeekListener onSeekListener;

    public VideoPlayControlBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        playButton = new Button(context);
        playButton.setText(StringResIds.dt_live_video_play_pause);
        addView(playButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        seekBar = new SeekBar(context);
        addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        // Only onStopTrackingTouch reports, so a drag reports once, on release, with the final
        // position. Progress set in code never reaches the seek listener.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                if (onSeekListener != null) {
                    onSeekListener.onSeekTo(bar.getProgress());
                }
            }
        });
    }

    /** Sets the bar up for one video: its length in milliseconds and its id. */
    public void init(int duration, String id) {
        // The video's id is stored as the bar's content description.
        setContentDescription(id);
        setDuration(duration);
        // Progress goes back to 0 for the new video, after the new max is set.
        seekBar.setProgress(0);
    }

    public void setDuration(int duration) {
        // A negative length is clamped. For example, -1 gives a max of 0, and 0 from a VideoInfo
        // without a length does the same.
        seekBar.setMax(Math.max(duration, 0));
    }

    public void setOnPlayButtonClick(OnClickListener listener) {
        playButton.setOnClickListener(listener);
    }

    public void setOnSeekListener(OnSeekListener listener) {
        onSeekListener = listener;
    }

    public void release() {
        // The seek bar's own listener stays attached. It finds onSeekListener null and reports
        // nothing.
        playButton.setOnClickListener(null);
        onSeekListener = null;
    }
}
