/*
 * Shares the current clip to chats the user picks. Tapping share opens a picker page tagged with
 * this view's seed and registers a local broadcast receiver. When the picker broadcasts its
 * result, the receiver ignores results whose seed differs. Otherwise it turns the picked items
 * into user ID and conversation ID lists and passes them to sendClipCard, which sends the clip by
 * RPC and shows a toast on the outcome. The receiver field is the shared state: registering is
 * skipped while it is non-null, and it is cleared after a broadcast with a matching seed or when
 * the view is destroyed.
 */
package com.alibaba.android.dingtalk.live.video.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.dingtalk.live.idl.models.clip.SendClipCardReqModel;
import com.alibaba.android.dingtalk.live.idl.models.clip.SendClipCardRspModel;
import com.alibaba.android.dingtalk.live.video.utils.IMForwardUtils;
import com.alibaba.wukong.Callback;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityStack;
import unnamed.ActivityUtils;
import unnamed.CollectionUtils;
import unnamed.LayoutResIds;
import unnamed.LiveResIds;
import unnamed.LiveRpcClient;
import unnamed.Logger;
import unnamed.PraiseTracker;
import unnamed.StringResIds;
import unnamed.StringValidator;

/**
 * 切片更多
 */
public class ClipMoreFragment extends BaseVideoFragment {

    /**
     * Regenerated in each onViewCreated and handed to the picker; a broadcast carrying any other
     * seed is ignored.
     */
    public long seed;
    /**
     * Non-null exactly while registered with LocalBroadcastManager, so it doubles as the "already
     * registered" flag.
     */
    public BroadcastReceiver receiver;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops a still-waiting receiver so it does not outlive the view when the picker never
        // answered.
        unregisterReceiver2();
    }

    @Override
    public int getLayoutId() {
        return LayoutResIds.fragment_live_clip_more;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        seed = ActivityUtils.generateSeed();
        initView(view);
    }


    public final void initView(View view) {
        view.findViewById(LiveResIds.tv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityStack.checkClick(v);
                Logger.log(TAG, "onClickShare");
                navToSelectPeoplePage();
            }
        });
    }

    /**
     * 跳转到选人页面
     */
    public final void navToSelectPeoplePage() {
        // If the activity is gone, neither the picker is opened nor a receiver registered.
        if (!ActivityUtils.isActivityAlive(getActivity())) {
            Logger.log(TAG, "nav2selectPeoplePage, activity invalid");
            return;
        }

        Logger.log(TAG, "nav2selectPeoplePage");
        PraiseTracker.trackEvent("ShareClip");

        // The picker is opened before registering; on a repeated tap the picker opens again but
        // the existing receiver is kept.
        IMForwardUtils.openSelectPage(getActivity(), seed);
        registerReceiver2();
    }

    /**
     * 注册广播接收器
     */
    public final void registerReceiver2() {
        if (getActivity() == null) {
            Logger.log(TAG, "activity null");
            return;
        }

        if (receiver != null) {
            Logger.log(TAG, "registerBroadcastReceiver, has registered");
            return;
        }

        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null) {
                    return;
                }
                final String action = intent.getAction();
                // Broadcasts with another action, or arriving after the activity died, are ignored
                // and leave the receiver registered.
                if ("intent_action_forward_pick_data".equals(action) && ActivityUtils.isActivityAlive(getActivity())) {
                    long seed = intent.getLongExtra("intent_key_menu_seed", 0L);
                    // 结果不是本人生成的 过滤
                    Logger.log(TAG, "onGetSelectConvData received seed=", seed, ", mSeed=", ClipMoreFragment.this.seed);
                    // Returning here skips the unregister below, so the receiver keeps waiting for
                    // a result with its own seed.
                    if (seed != ClipMoreFragment.this.seed) {
                        return;
                    }
                    ArrayList wrappers = intent.getParcelableArrayListExtra("intent_key_forward_pick_data");
                    if (!CollectionUtils.isEmpty(wrappers)) {
                        // The callback receives the picked items split into user IDs (single
                        // chats) and conversation IDs (groups).
                        IMForwardUtils.explainForwardData(wrappers, new IMForwardUtils.ForwardExplainCallback() {
                            @Override
                            public void onResult(@NonNull List<Long> uidList, @NonNull List<String> cidList) {
                                // 给单聊/群聊发送切片卡片
                                sendClipCard(uidList, cidList);
                            }
                        });
                    } else {
                        // An empty pick sends nothing, but still falls through to the unregister
                        // below.
                        Logger.log(TAG, "onGetSelectConvData empty");
                    }
                    // 清理广播
                    unregisterReceiver2();
                }
            }
        };
        final IntentFilter filter = new IntentFilter();
        filter.addAction("intent_action_forward_pick_data");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, filter);
    }

    /**
     * 取消注册广播接收器
     */
    public final void unregisterReceiver2() {
        // With no activity there is no LocalBroadcastManager context, so the field is left as it
        // is.
        if (getActivity() == null) {
            return;
        }

        if (receiver == null) {
            return;
        }
        Logger.log(TAG, "unregisterBroadcastReceiver");
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
        // Clearing the field lets the next share tap register a fresh receiver.
        receiver = null;
    }

    /**
     * 给单聊/群聊发送切片卡片
     */
    public final void sendClipCard(List<Long> uidList, List<String> cidList) {
        // Returns only when both lists are empty; a pick of only users or only groups still sends.
        if (CollectionUtils.isEmpty(uidList) && CollectionUtils.isEmpty(cidList)) {
            Logger.log(TAG, "sendClipCard, uidList and cidList empty");
            return;
        }

        final SendClipCardReqModel model = new SendClipCardReqModel();
        // The card refers to the clip of the video this fragment shows.
        model.clipId = getVideoInfo().clipId;
        model.cidList = cidList;
        model.uidList = uidList;
        LiveRpcClient.sendClipCard2(model, new Callback<SendClipCardRspModel>() {
            @Override
            public void onSuccess(SendClipCardRspModel data) {
                ActivityUtils.showToast(StringResIds.dt_conf_mozi_share_success);
            }

            @Override
            public void onProgress(SendClipCardRspModel data, int progress) {

            }

            @Override
            public void onException(String code, String reason) {
                // A non-empty error code is shown through the RPC error display; otherwise a
                // generic share-failure toast is used.
                if (StringValidator.isValid(code)) {
                    ActivityUtils.showRpcError(code, reason);
                } else {
                    ActivityUtils.showToast(StringResIds.dt_conf_mozi_share_fail);
                }
            }
        });
    }

}
