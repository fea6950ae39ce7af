/*
 * Shows the live's watch count and current online count in one line of text. The counts can arrive
 * before or after the view exists. updateCount always stores them but writes the text only once
 * the view is built, and onCreateView replays the stored counts.
 */
package com.alibaba.android.dingtalk.live.anchor.onlinelist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.alibaba.android.dingtalk.live.interact.punch.anchor.IPunchAnchorPresenter;

import unnamed.NumberFormatter;
import unnamed.StringResIds;

/** The anchor's audience counts of the live: who watched and who watches now. */
public class WatchListDialogFragment extends DialogFragment {
    private String cid;
    private String liveUuid;
    private long watchCount;
    private long onlineCount;
    private IPunchAnchorPresenter presenter;
    private TextView countView;

    public static WatchListDialogFragment newInstance(boolean landscape) {
        WatchListDialogFragment fragment = new WatchListDialogFragment();
        Bundle args = new Bundle();
        // Kept in the arguments Bundle, which the framework restores when it recreates the
        // fragment.
        args.putBoolean("landscape", landscape);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * cid and liveUuid are only stored here; the counts go through updateCount, so an already
     * built view shows them at once.
     */
    public void setLiveInfo(String cid, String liveUuid, long watchCount, long onlineCount) {
        this.cid = cid;
        this.liveUuid = liveUuid;
        updateCount(watchCount, onlineCount);
    }

    public void setPresenter(IPunchAnchorPresenter presenter) {
        this.presenter = presenter;
    }

    public void updateCount(long watchCount, long onlineCount) {
        this.watchCount = watchCount;
        this.onlineCount = onlineCount;
        // Before onCreateView, countView is null and the counts are only stored.
        if (countView != null) {
            // Example: counts 1200 and 35 give the watching string with the formatted 1200, then "
            // / ", then the formatted 35.
            countView.setText(getString(StringResIds.dt_live_n_watching, NumberFormatter.format(watchCount))
                    + " / " + NumberFormatter.format(onlineCount));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        countView = new TextView(inflater.getContext());
        // These padding values are in pixels, not dp.
        countView.setPadding(32, 32, 32, 32);
        // Replays counts set before the view existed.
        updateCount(watchCount, onlineCount);
        return countView;
    }
}
