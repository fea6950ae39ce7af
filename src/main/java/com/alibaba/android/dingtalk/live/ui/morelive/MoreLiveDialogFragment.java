package com.alibaba.android.dingtalk.live.ui.morelive;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.alibaba.android.dingtalk.live.idl.models.LiveInfoModel;
import com.alibaba.android.dingtalk.live.idl.models.room.GetRoomLiveRecordListReqModel;
import com.alibaba.android.dingtalk.live.idl.models.room.GetRoomLiveRecordListRspModel;
import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;
import com.alibaba.wukong.Callback;

import unnamed.LiveModelConverter;
import unnamed.LiveRpcCalls;

/**
 * The other lives of a live's room (its "more lives"), from the server: one row each, the room's
 * live on air opens as a live, an ended one as its replay.
 */
public class MoreLiveDialogFragment extends DialogFragment {

    /** Hears the live picked: one on air by its uuid, an ended one with its record. */
    public interface ClickLiveListener {
        void nav2PlayLive(@NonNull String uuid);

        void nav2Replay(@NonNull LiveInfoObject liveInfo);
    }

    private static final String ARG_LIVE_INFO = "live_info";
    private static final String ARG_LANDSCAPE = "landscape";

    private ClickLiveListener clickLiveListener;
    private LinearLayout list;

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
        list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(requireContext());
        scroll.addView(list);
        dialog.setContentView(scroll);
        LiveInfoObject current = (LiveInfoObject) requireArguments().getSerializable(ARG_LIVE_INFO);
        if (current != null) {
            load(current);
        }
        return dialog;
    }

    private void load(final LiveInfoObject current) {
        GetRoomLiveRecordListReqModel request = new GetRoomLiveRecordListReqModel();
        request.roomId = current.fromRoomId;
        LiveRpcCalls.getRoomLiveRecordList2(request, new Callback<GetRoomLiveRecordListRspModel>() {
            @Override
            public void onSuccess(GetRoomLiveRecordListRspModel response) {
                if (response == null || response.records == null || list == null) {
                    return;
                }
                for (LiveInfoModel record : response.records) {
                    if (record != null && !TextUtils.equals(record.liveUuid, current.liveUuid)) {
                        addRow(LiveModelConverter.toLiveInfoObject(record));
                    }
                }
            }

            @Override
            public void onException(String code, String reason) {
            }

            @Override
            public void onProgress(GetRoomLiveRecordListRspModel data, int progress) {
            }
        });
    }

    private void addRow(final LiveInfoObject live) {
        TextView row = new TextView(requireContext());
        row.setText(live.title);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        row.setOnClickListener((View v) -> {
            dismissAllowingStateLoss();
            if (clickLiveListener == null) {
                return;
            }
            if (live.status == 1) {
                clickLiveListener.nav2PlayLive(live.liveUuid);
            } else {
                clickLiveListener.nav2Replay(live);
            }
        });
        list.addView(row);
    }
}
