package com.alibaba.android.dingtalk.live.video.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.dingtalk.live.video.IVideoHost;
import com.alibaba.android.dingtalk.live.video.VideoInfo;

/** A part of a video page: shows its layout and reaches the page through its IVideoHost activity. */
public abstract class BaseVideoFragment extends Fragment {

    public abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    public IVideoHost getVideoHost() {
        return (IVideoHost) getActivity();
    }

    public VideoInfo getVideoInfo() {
        return getVideoHost().getVideoInfo();
    }

    /** The log tag of the page's parts. */
    public static final String TAG = "[ClipVideo]";
}
