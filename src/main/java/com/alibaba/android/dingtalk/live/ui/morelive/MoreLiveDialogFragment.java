/*
 * Creates a dialog holding a RecyclerView over a GroupLiveListAdapter, then asks the server for
 * the records of the current live's room and appends every record except the current live. The
 * current live travels in the fragment arguments, so recreation can read it again. A row click and
 * the replay listener's action 1 both go through pick, which dismisses the dialog and routes by
 * status. Any other action shares the live's landing page. The adapter is told of onDestroy.
 */
package com.alibaba.android.dingtalk.live.ui.morelive;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.alibaba.android.dingtalk.live.idl.models.LiveInfoModel;
import com.alibaba.android.dingtalk.live.idl.models.room.GetRoomLiveRecordListReqModel;
import com.alibaba.android.dingtalk.live.idl.models.room.GetRoomLiveRecordListRspModel;
import com.alibaba.android.dingtalk.live.ui.replay.GroupLiveListAdapter;
import com.alibaba.android.dingtalk.live.ui.replay.LiveReplayListener;
import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;
import com.alibaba.wukong.Callback;

import unnamed.LiveModelConverter;
import unnamed.LiveRpcCalls;
import unnamed.LiveUtils;

/**
 * The other lives of a live's room (its "more lives"), from the server, in the group's live list
 * (GroupLiveListAdapter: lives, then replays): the room's live on air opens as a live, an ended one
 * as its replay; "forward" shares the live's page.
 */
public class MoreLiveDialogFragment extends DialogFragment {

    /** Hears the live picked: one on air by its uuid, an ended one with its record. */
    public interface ClickLiveListener {
        void nav2PlayLive(@NonNull String uuid);

        void nav2Replay(@NonNull LiveInfoObject liveInfo);
    }

    private static final String ARG_LIVE_INFO = "live_info";
    private static final String ARG_LANDSCAPE = "landscape";

    /**
     * Not kept in the arguments, so after recreation it is null until set again; until then, picks
     * only dismiss the dialog.
     */
    private ClickLiveListener clickLiveListener;
    private GroupLiveListAdapter list;

    public static MoreLiveDialogFragment newInstance(LiveInfoObject liveInfo, boolean landscape) {
        MoreLiveDialogFragment fragment = new MoreLiveDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_LIVE_INFO, liveInfo);
        args.putBoolean(ARG_LANDSCAPE, landscape);
        fragment.setArguments(args);
        return fragment;
    }

    public void setClickLiveListener(ClickLiveListener listener) {
        this.clickLiveListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        RecyclerView lives = new RecyclerView(requireContext());
        lives.setLayoutManager(new LinearLayoutManager(requireContext()));
        list = new GroupLiveListAdapter(requireContext());
        // The row position is ignored; only the live matters.
        list.setItemClickListener((position, live) -> pick(live));
        list.setReplayListener(new LiveReplayListener() {
            @Override
            public void onLiveClick(int action, LiveInfoObject live) {
                if (action == 1) {
                    pick(live);
                } else {
                    // Passes the landing url, title and cover; the last argument is true whenever
                    // the status is not 1.
                    LiveUtils.shareLiveNoSubContent(requireActivity(), live.publicLandingUrl, live.title, live.coverUrl, false, live.status != 1);
                }
            }

            @Override
            public void addAdapterCallback(IAdapterCallback callback) {
            }

            @Override
            public void removeAdapterCallback(IAdapterCallback callback) {
            }
        });
        lives.setAdapter(list);
        dialog.setContentView(lives);
        // With no live argument, no request is made and the list stays empty.
        LiveInfoObject current = (LiveInfoObject) requireArguments().getSerializable(ARG_LIVE_INFO);
        if (current != null) {
            load(current);
        }
        return dialog;
    }

    private void load(final LiveInfoObject current) {
        GetRoomLiveRecordListReqModel request = new GetRoomLiveRecordListReqModel();
        // Only the room id is sent; the current live is filtered out after the response arrives.
        request.roomId = current.fromRoomId;
        LiveRpcCalls.getRoomLiveRecordList2(request, new Callback<GetRoomLiveRecordListRspModel>() {
            @Override
            public void onSuccess(GetRoomLiveRecordListRspModel response) {
                // A null response or record list leaves the list as it was.
                if (response == null || response.records == null || list == null) {
                    return;
                }
                java.util.List<LiveInfoObject> others = new java.util.ArrayList<>();
                for (LiveInfoModel record : response.records) {
                    // Null records are dropped, and TextUtils.equals treats two null uuids as
                    // equal. For example, records A, B (the current live) and null append only A;
                    // if the current uuid is null, records without a uuid are dropped too.
                    if (record != null && !TextUtils.equals(record.liveUuid, current.liveUuid)) {
                        others.add(LiveModelConverter.toLiveInfoObject(record));
                    }
                }
                // Appends rather than replaces, so each load adds to the rows already shown.
                list.appendLives(others);
            }

            @Override
            public void onException(String code, String reason) {
            }

            @Override
            public void onProgress(GetRoomLiveRecordListRspModel data, int progress) {
            }
        });
    }

    private void pick(final LiveInfoObject live) {
        // Dismissed first, so the dialog closes even when no listener is set.
        dismissAllowingStateLoss();
        if (clickLiveListener == null) {
            return;
        }
        // Status 1 goes to nav2PlayLive with just the uuid; any other status goes to nav2Replay
        // with the whole record.
        if (live.status == 1) {
            clickLiveListener.nav2PlayLive(live.liveUuid);
        } else {
            clickLiveListener.nav2Replay(live);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (list != null) {
            // Guarded because the adapter exists only once onCreateDialog has run.
            list.onDestroy();
        }
    }
}
