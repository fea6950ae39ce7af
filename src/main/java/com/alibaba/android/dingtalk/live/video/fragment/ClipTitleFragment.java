/*
 * Shows the clip title bar and routes its back button to the host activity's back handling.
 */
package com.alibaba.android.dingtalk.live.video.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.LayoutResIds;
import unnamed.LiveResIds;

/**
 * 切片标题
 */
public class ClipTitleFragment extends BaseVideoFragment {

    @Override
    public int getLayoutId() {
        return LayoutResIds.fragment_live_clip_title;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }


    public final void initView(View view) {
        // 返回
        view.findViewById(LiveResIds.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity returns null once the fragment is detached, so a late click does
                // nothing.
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });
    }
}
