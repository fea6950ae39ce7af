package com.alibaba.android.dingtalk.live.ui.morelive;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;

/**
 * The sheet of the other lives of a live's room: picking one tells the listener, which opens it as
 * a live or a replay. The room's list is not served here, so the sheet says there are no others.
 */
public class MoreLiveDialogFragment extends DialogFragment {

    public interface ClickLiveListener {
        void nav2Replay(@NonNull LiveInfoObject liveInfo);

        void nav2PlayLive(@NonNull String liveId);
    }

    public LiveInfoObject liveInfo;
    public boolean landscape;
    public ClickLiveListener clickLiveListener;

    public static MoreLiveDialogFragment newInstance(LiveInfoObject liveInfo, boolean landscape) {
        MoreLiveDialogFragment fragment = new MoreLiveDialogFragment();
        fragment.liveInfo = liveInfo;
        fragment.landscape = landscape;
        return fragment;
    }

    public void setClickLiveListener(ClickLiveListener listener) {
        this.clickLiveListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        TextView empty = new TextView(requireContext());
        empty.setPadding(48, 48, 48, 48);
        empty.setText(unnamed.R.string.dt_live_no_more_live);
        dialog.setContentView(empty);
        return dialog;
    }
}
